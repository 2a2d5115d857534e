package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvidor.babyinside.data.db.model.BabyChecklistDbStructure

/**
 * The baby checklist: items for each week (isMonth 0) or month (isMonth 1) of the baby's life.
 */
@Dao
interface BabyChecklistDao {

    /**
     * One row for each period that has items.
     */
    @Query("SELECT * FROM baby_checklist WHERE lang = :lang GROUP BY period, isMonth ORDER BY isMonth, period")
    suspend fun getChecklistPeriods(lang: String): List<BabyChecklistDbStructure>

    /**
     * Room binds isMonth as 1 or 0, matching the stored column. Returns an empty list when the
     * period has no items in this language.
     */
    @Query("SELECT * FROM baby_checklist WHERE period = :period AND isMonth = :isMonth AND lang = :lang ORDER BY id")
    suspend fun getChecklistInfoList(period: Int, isMonth: Boolean, lang: String): List<BabyChecklistDbStructure>
}
