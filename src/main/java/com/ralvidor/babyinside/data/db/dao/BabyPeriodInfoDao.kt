package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvidor.babyinside.data.db.model.BabyPeriodInfoDbStructure

/**
 * The text of each month of the baby calendar.
 */
@Dao
interface BabyPeriodInfoDao {

    /**
     * The return type is non-null, so a missing row makes the call fail rather than return null.
     */
    @Query("SELECT * FROM baby_period_info WHERE period = :month AND lang = :lang LIMIT 1")
    suspend fun getPeriodInfo(month: Int, lang: String): BabyPeriodInfoDbStructure
}
