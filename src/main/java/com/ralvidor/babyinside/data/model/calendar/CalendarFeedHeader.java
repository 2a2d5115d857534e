/*
 * Carries no state: every instance equals every other, and all report the same fixed feed id,
 * which also serves as the hash code.
 */
package com.ralvidor.babyinside.data.model.calendar;

public class CalendarFeedHeader implements CalendarFeed {

    private static final int FEED_ID = 58205;

    @Override
    public int hashCode() {
        // Narrowing is lossless because FEED_ID fits in an int.
        return (int) getFeedId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarFeedHeader)) return false;
        CalendarFeedHeader that = (CalendarFeedHeader) o;
        return that.getFeedId() == getFeedId();
    }

    @Override
    public long getFeedId() {
        return FEED_ID;
    }
}
