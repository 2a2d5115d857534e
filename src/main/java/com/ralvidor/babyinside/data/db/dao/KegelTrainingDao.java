package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.KegelTrainingDbStructure;

import io.reactivex.Single;

/**
 * The Kegel training plan: one row for each day of each level.
 */
@Dao
public interface KegelTrainingDao {

    /**
     * Fails with EmptyResultSetException when no row has this day and level.
     */
    @Query("SELECT * FROM kegel_trainings WHERE day = :day AND level = :level LIMIT 1")
    Single<KegelTrainingDbStructure> getKegelTraining(int day, int level);
}
