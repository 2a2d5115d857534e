/*
 * Calendar feed entry with a fixed id; equality checks the class, then compares feedId, so
 * separate instances compare equal.
 */
package com.ralvidor.babyinside.data.model.calendar

class CalendarFeedMyBabyBern : CalendarFeed {
    override fun getFeedId(): Long = FEED_ID

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        return (other as? CalendarFeedMyBabyBern)?.feedId == feedId
    }

    /**
     * Narrows the Long id to Int for hashing.
     */
    override fun hashCode(): Int {
        return feedId.toInt()
    }

    private companion object {
        private const val FEED_ID = 48281L
    }
}
