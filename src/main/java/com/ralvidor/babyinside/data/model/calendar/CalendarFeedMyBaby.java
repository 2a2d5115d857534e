/*
 * A feed item for a period, holding a title and a description. Equality and hashing use periodId
 * and description only, so items that differ only in title count as equal. Every instance reports
 * the same constant feed id, so the id never tells two of them apart.
 */
package com.ralvidor.babyinside.data.model.calendar;

import java.util.Objects;

public class CalendarFeedMyBaby implements CalendarFeed {

    private static final long FEED_ID = 3491L;

    private final int periodId;
    private final String title;
    private final String description;

    public CalendarFeedMyBaby(int periodId, String title, String description) {
        this.periodId = periodId;
        this.title = title;
        this.description = description;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass is never equal to this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        CalendarFeedMyBaby that = (CalendarFeedMyBaby) o;
        return periodId == that.periodId &&
                Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodId, description);
    }

    @Override
    public long getFeedId() {
        return FEED_ID;
    }
}
