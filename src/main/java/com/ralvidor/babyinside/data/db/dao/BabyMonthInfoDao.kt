package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvidor.babyinside.data.db.model.BabyMonthInfoDbStructure

/**
 * Texts for each day of the baby's first year, by month and day of the month.
 */
@Dao
interface BabyMonthInfoDao {

    /**
     * Null when the day has no text in this language. LIMIT 1 takes one row if several match.
     */
    @Query("SELECT * FROM baby_month_info WHERE month = :month AND day = :day AND lang = :lang LIMIT 1")
    suspend fun getMonthInfo(month: Int, day: Int, lang: String): BabyMonthInfoDbStructure?
}
