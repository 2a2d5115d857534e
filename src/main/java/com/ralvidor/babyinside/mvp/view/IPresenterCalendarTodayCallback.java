/*
 * Passes calendar-day data to an implementer: article entries, tab titles with the current index,
 * the everyday article, and visibility flags for several sections.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.ArticleEntry;
import com.ralvidor.babyinside.data.model.EveryDayArticle;

import java.util.List;

public interface IPresenterCalendarTodayCallback {
    void setArticleEntries(List<ArticleEntry> data);

    void setTabs(List<String> tabs, int currentTab);

    void setEveryDayArticle(EveryDayArticle everyDayArticle);

    void changeAppRatingVisibility(boolean isVisible);

    void changeReferenceBookVisibility(boolean isVisible);

    void updateEveryDayArticleVisibility(boolean visible);
}
