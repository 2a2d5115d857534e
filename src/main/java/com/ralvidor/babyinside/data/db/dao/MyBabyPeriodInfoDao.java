package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.MyBabyPeriodInfoDbStructure;

import io.reactivex.Single;

/**
 * "My baby" texts of the pregnancy days.
 */
@Dao
public interface MyBabyPeriodInfoDao {

    /**
     * Fails with EmptyResultSetException when the day has no text in this language.
     */
    @Query("SELECT * FROM my_baby_period_info WHERE period_id = :periodId AND lang = :lang LIMIT 1")
    Single<MyBabyPeriodInfoDbStructure> getPeriodInfo(int periodId, String lang);
}
