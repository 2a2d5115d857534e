package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.WeightControlDbStructure;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * The weights the user has entered.
 */
@Dao
public interface WeightControlDao {

    /**
     * With no conflict strategy, Room's default ABORT fails the Completable when the row's key
     * already exists.
     */
    @Insert
    Completable insert(WeightControlDbStructure weightControl);

    /**
     * Removes the entries made at this time (milliseconds).
     */
    @Query("DELETE FROM weight_control WHERE time = :time")
    Completable delete(long time);

    /**
     * Oldest first; an empty list when nothing has been entered.
     */
    @Query("SELECT * FROM weight_control ORDER BY time")
    Single<List<WeightControlDbStructure>> getItems();

    /**
     * Completes empty when no weight has been entered.
     */
    @Query("SELECT * FROM weight_control ORDER BY time DESC LIMIT 1")
    Maybe<WeightControlDbStructure> getLastItem();
}
