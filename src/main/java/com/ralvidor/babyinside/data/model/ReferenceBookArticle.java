package com.ralvidor.babyinside.data.model;

import java.io.Serializable;

/**
 * Reference book article of one category; data is the article body that the item screen renders.
 */
public class ReferenceBookArticle implements Serializable {

    private final String category;
    private final String title;
    private final String data;

    /**
     * Every field is a final String, so Java serialization writes the whole article.
     */
    public ReferenceBookArticle(String category, String title, String data) {
        this.category = category;
        this.title = title;
        this.data = data;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}
