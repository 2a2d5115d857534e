/*
 * Room DAO over reference_book_articles; both queries filter by lang and return RxJava Singles.
 */
package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.ReferenceBookArticleDbStructure;

import java.util.List;

import io.reactivex.Single;

/**
 * Reference book articles, grouped by category.
 */
@Dao
public interface ReferenceBookArticleDao {

    /**
     * DISTINCT yields each category once, in SQLite's text order, and each value can be passed
     * straight to getArticlesByCategory.
     */
    @Query("SELECT DISTINCT category FROM reference_book_articles WHERE lang = :lang ORDER BY category")
    Single<List<String>> getCategories(String lang);

    @Query("SELECT * FROM reference_book_articles WHERE category = :category AND lang = :lang ORDER BY id")
    Single<List<ReferenceBookArticleDbStructure>> getArticlesByCategory(String category, String lang);
}
