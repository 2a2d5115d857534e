package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.ChildProportionDbStructure;

/**
 * "Your baby is as big as ..." texts of each pregnancy week.
 */
@Dao
public interface ChildProportionsDao {

    /**
     * Blocking; read on a background thread.
     */
    @Query("SELECT * FROM child_proportions WHERE period_id = :periodId AND lang = :lang LIMIT 1")
    ChildProportionDbStructure getProportion(int periodId, String lang);
}
