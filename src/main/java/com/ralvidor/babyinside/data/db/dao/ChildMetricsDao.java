package com.ralvidor.babyinside.data.db.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.ChildMetricsDbStructure;

import io.reactivex.Single;

/**
 * Size, weight and other measures of the baby in each pregnancy week.
 */
@Dao
public interface ChildMetricsDao {

    /**
     * Blocking; null when the week has no measures.
     */
    @Nullable
    @Query("SELECT * FROM child_metrics WHERE period_id = :periodId")
    ChildMetricsDbStructure getChildMetrics(int periodId);

    /**
     * Unlike getChildMetrics, this Single fails with EmptyResultSetException when the week has no
     * row.
     */
    @Query("SELECT * FROM child_metrics WHERE period_id = :periodId")
    Single<ChildMetricsDbStructure> getRxChildMetrics(int periodId);
}
