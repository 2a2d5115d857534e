/*
 * A feed item identified only by its banner id. Equality, hashing and the feed id all derive from
 * that one string, so two banners with the same id share one feed id.
 */
package com.ralvidor.babyinside.data.model.calendar;

import java.util.Objects;

public class CalendarFeedBanner implements CalendarFeed {

    private final String bannerId;

    public CalendarFeedBanner(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    @Override
    public long getFeedId() {
        // The id is the hash of bannerId, so it can repeat for different ids.
        return hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarFeedBanner)) return false;
        CalendarFeedBanner that = (CalendarFeedBanner) o;
        return Objects.equals(bannerId, that.bannerId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bannerId);
    }
}
