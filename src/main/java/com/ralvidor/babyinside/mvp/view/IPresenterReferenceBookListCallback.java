package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.ReferenceBookArticle;

import java.util.List;

/**
 * Интерфейс коллбэка для презентера списка названий группы статей книги.
 */

public interface IPresenterReferenceBookListCallback {
    /**
     * Receives the category titles before any articles are loaded.
     */
    void showTitles(List<String> titles);
    /**
     * Receives the articles of one category and replaces what is shown.
     */
    void showArticles(List<ReferenceBookArticle> articles);
}
