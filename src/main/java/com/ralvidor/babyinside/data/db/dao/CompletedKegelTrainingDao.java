/*
 * Room DAO for the completed_kegel_trainings table of UserDatabase; its RxJava results do their
 * work only when subscribed.
 */
package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.CompletedKegelTrainingDbStructure;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Kegel trainings the user has finished.
 */
@Dao
public interface CompletedKegelTrainingDao {

    /**
     * REPLACE means inserting a training whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(CompletedKegelTrainingDbStructure training);

    /**
     * Fails with EmptyResultSetException before the first training is finished.
     */
    @Query("SELECT * FROM completed_kegel_trainings ORDER BY timestamp DESC LIMIT 1")
    Single<CompletedKegelTrainingDbStructure> getLastItem();

    /**
     * Oldest first by timestamp, the reverse of getLastItem; an empty table gives an empty list
     * rather than an error.
     */
    @Query("SELECT * FROM completed_kegel_trainings ORDER BY timestamp")
    Single<List<CompletedKegelTrainingDbStructure>> getItems();
}
