/*
 * Room entity for reference_book_articles: each row is one article with a category, title, body
 * data and language, and it converts to the ReferenceBookArticle model.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.ReferenceBookArticle;

@Entity(tableName = "reference_book_articles")
public class ReferenceBookArticleDbStructure {

    @PrimaryKey
    private final long id;

    @NonNull
    private final String category;

    @NonNull
    private final String title;

    @NonNull
    private final String data;

    @NonNull
    private final String lang;

    public ReferenceBookArticleDbStructure(long id, @NonNull String category,
                                           @NonNull String title, @NonNull String data,
                                           @NonNull String lang) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.data = data;
        this.lang = lang;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getData() {
        return data;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    /**
     * Only category, title and data reach the model; id and lang stay in the entity, so any
     * filtering by lang has to happen before conversion.
     */
    public ReferenceBookArticle toModel() {
        return new ReferenceBookArticle(category, title, data);
    }
}
