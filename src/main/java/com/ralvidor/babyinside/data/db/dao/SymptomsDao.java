package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.SymptomDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * Pregnancy symptoms and what to do about them.
 */
@Dao
public interface SymptomsDao {

    /**
     * Only the titles, in the same order as getSymptoms for the same language.
     */
    @Query("SELECT title FROM symptoms WHERE lang = :lang ORDER BY title")
    Single<List<String>> getSymptomTitles(String lang);

    @Query("SELECT * FROM symptoms WHERE lang = :lang ORDER BY title")
    Single<List<SymptomDbStructure>> getSymptoms(String lang);

    /**
     * When no symptom of this language has the title, Room fails the Single with
     * EmptyResultSetException instead of emitting null.
     */
    @Query("SELECT * FROM symptoms WHERE lang = :lang AND title = :title LIMIT 1")
    Single<SymptomDbStructure> getSymptom(String lang, String title);

    /**
     * Symptoms whose title or text contains the query, case-insensitively for Latin letters.
     */
    @Query("SELECT * FROM symptoms WHERE lang = :lang AND (title LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%') ORDER BY title")
    Single<List<SymptomDbStructure>> getSymptoms(String lang, String query);
}
