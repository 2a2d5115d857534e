/*
 * Common contract for calendar feed items: each supplies a numeric feed id.
 */
package com.ralvidor.babyinside.data.model.calendar;

public interface CalendarFeed {

    long getFeedId();
}
