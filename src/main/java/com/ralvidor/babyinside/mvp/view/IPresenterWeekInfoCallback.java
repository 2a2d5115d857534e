/*
 * Passes article entries, tab titles with a selected position, and an app-rating visibility flag.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.ArticleEntry;

import java.util.List;

public interface IPresenterWeekInfoCallback {
    void setArticleEntries(List<ArticleEntry> data);

    void setTabs(List<String> tabs, int tabPosition);

    void updateChangeAppRatingVisibility(boolean visible);
}
