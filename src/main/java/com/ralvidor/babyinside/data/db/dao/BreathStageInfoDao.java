package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.BreathStageInfoDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * Descriptions of the stages of labor; type holds the stage number.
 */
@Dao
public interface BreathStageInfoDao {

    /**
     * The Single emits an empty list, not an error, when nothing matches. Room runs the query on
     * subscription.
     */
    @Query("SELECT * FROM breath_stage_info WHERE type = :stage AND lang = :lang ORDER BY id")
    Single<List<BreathStageInfoDbStructure>> getList(int stage, String lang);
}
