package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.PeriodInfoDbStructure;

import io.reactivex.Single;

/**
 * Week texts of the pregnancy calendar.
 */
@Dao
public interface PeriodInfoDao {

    /**
     * Fails with EmptyResultSetException when the week has no row in this language.
     */
    @Query("SELECT * FROM period_info WHERE period_id = :periodId AND lang = :lang LIMIT 1")
    Single<PeriodInfoDbStructure> getPeriodInfo(int periodId, String lang);
}
