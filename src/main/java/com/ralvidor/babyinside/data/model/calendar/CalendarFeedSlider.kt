/*
 * Calendar feed whose fixed id is also public on its companion.
 */
package com.ralvidor.babyinside.data.model.calendar

class CalendarFeedSlider : CalendarFeed {
    override fun getFeedId(): Long = FEED_ID

    companion object {
        const val FEED_ID = 2949622L
    }
}
