package com.ralvidor.babyinside.data.model.calendar;

import android.text.Spanned;

import java.util.Objects;

/**
 * A feed item for one week, holding formatted text and a viewed flag. Equality and hashing use the
 * week and the text, so the same week read and unread compare equal. Every instance returns the
 * public FEED_ID constant as its feed id.
 */
public class CalendarFeedWeek implements CalendarFeed {

    public static final int FEED_ID = 594929;

    private final int week;
    private final Spanned data;
    private final boolean isViewed;

    public CalendarFeedWeek(int week, Spanned data, boolean isViewed) {
        this.week = week;
        this.data = data;
        this.isViewed = isViewed;
    }

    public int getWeek() {
        return week;
    }

    public Spanned getData() {
        return data;
    }

    public boolean isViewed() {
        return isViewed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalendarFeedWeek that = (CalendarFeedWeek) o;
        // isViewed is deliberately excluded here and in hashCode.
        return week == that.week &&
                Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(week, data);
    }

    @Override
    public long getFeedId() {
        return FEED_ID;
    }
}
