package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.AdvicesDbStructure;

import java.util.List;

/**
 * Advices of each pregnancy week; read on a background thread.
 */
@Dao
public interface AdvicesDao {

    /**
     * Blocking. Room rejects the call on the main thread unless the builder allows it. Returns an
     * empty list when nothing matches.
     */
    @Query("SELECT * FROM advices WHERE period_id = :periodId AND lang = :lang ORDER BY id")
    List<AdvicesDbStructure> getAdvices(int periodId, String lang);
}
