/*
 * Calendar feed entry whose getFeedId returns one private constant id.
 */
package com.ralvidor.babyinside.data.model.calendar

class CalendarFeedSymptoms : CalendarFeed {
    override fun getFeedId(): Long = FEED_ID

    companion object {
        private const val FEED_ID = 3923L
    }
}
