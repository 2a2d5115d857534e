/*
 * Room DAO with one suspend query that returns a month's skills in one language, ordered by id, or
 * an empty list.
 */
package com.ralvidor.babyinside.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.ralvidor.babyinside.data.db.model.BabySkillDbStructure

/**
 * What the baby learns in each month.
 */
@Dao
interface BabySkillDao {

    @Query("SELECT * FROM baby_skills WHERE period = :month AND lang = :lang ORDER BY id")
    suspend fun getSkillsInfoList(month: Int, lang: String): List<BabySkillDbStructure>
}
