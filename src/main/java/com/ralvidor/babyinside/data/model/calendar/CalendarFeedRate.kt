/*
 * Calendar feed entry with a constant id; equals and hashCode both go by feedId, so any two
 * instances are equal.
 */
package com.ralvidor.babyinside.data.model.calendar

class CalendarFeedRate : CalendarFeed {
    override fun getFeedId(): Long = FEED_ID

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null or a different class returns false before ids are compared.
        if (javaClass != other?.javaClass) {
            return false
        }
        return (other as? CalendarFeedRate)?.feedId == feedId
    }

    override fun hashCode(): Int {
        return feedId.toInt()
    }

    private companion object {
        private const val FEED_ID = 58206L
    }
}
