package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.EveryDayArticleDbStructure;

import io.reactivex.Single;

/**
 * Daily articles bundled with the app; description holds the page blocks as JSON.
 */
@Dao
public interface EveryDayArticleDao {

    /**
     * Fails with EmptyResultSetException when the day has no article in this language.
     */
    @Query("SELECT * FROM every_day_articles WHERE day = :day AND lang = :lang LIMIT 1")
    Single<EveryDayArticleDbStructure> getArticleByDay(int day, String lang);
}
