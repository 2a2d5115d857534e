/*
 * Wraps an EveryDayArticle with a date string and a formatted day, and renders the article's HTML
 * description once, at construction, through StringUtil.formatHtmlData. Equality extends the
 * parent's check with date and formattedDay. The derived description is left out of equality and
 * hashing. The feed id is built from both hash codes, so equal articles report equal ids.
 */
package com.ralvidor.babyinside.data.model.calendar;

import android.text.Spanned;

import com.ralvidor.babyinside.data.model.EveryDayArticle;
import com.ralvidor.babyinside.platform.StringUtil;

import java.util.Objects;

public class CalendarFeedArticle extends EveryDayArticle implements CalendarFeed {

    private final String date;
    private final Spanned formattedDescription;
    private final String formattedDay;

    public CalendarFeedArticle(EveryDayArticle article, String date, String formattedDay) {
        super(article);
        this.date = date;
        // Formatted once here, so getFormattedDescription returns the same Spanned each time
        // without parsing again.
        formattedDescription = StringUtil.formatHtmlData(article.getDescription());
        this.formattedDay = formattedDay;
    }

    public String getDate() {
        return date;
    }

    public String getFormattedDay() {
        return formattedDay;
    }

    public Spanned getFormattedDescription() {
        return formattedDescription;
    }

    @Override
    public long getFeedId() {
        // The overridden hashCode already mixes in super.hashCode(), and the parent hash is added
        // once more. The sum is computed in int arithmetic and then widened to long.
        return hashCode() + super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarFeedArticle)) return false;
        // The parent's fields are checked first, so two wrappers of different articles never
        // match, even on the same date.
        if (!super.equals(o)) return false;
        CalendarFeedArticle that = (CalendarFeedArticle) o;
        return Objects.equals(date, that.date) &&
                Objects.equals(formattedDay, that.formattedDay);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), date, formattedDay);
    }
}
