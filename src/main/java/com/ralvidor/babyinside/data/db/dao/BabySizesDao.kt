package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvidor.babyinside.data.db.model.BabySizesDbStructure

/**
 * Typical height, weight and head size of a baby by month; gender is the Gender ordinal.
 */
@Dao
interface BabySizesDao {

    /**
     * Reordering Gender changes which rows match. With no matching row the call fails, because the
     * return type is non-null.
     */
    @Query("SELECT * FROM baby_sizes WHERE period_id = :month AND gender = :gender LIMIT 1")
    suspend fun getSizes(month: Int, gender: Int): BabySizesDbStructure
}
