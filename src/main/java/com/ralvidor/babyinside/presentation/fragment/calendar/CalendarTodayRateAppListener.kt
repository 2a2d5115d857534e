/*
 * Relays the rate-app card's open, close and title callbacks from the feed adapter to the calendar
 * fragment's presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds

internal class CalendarTodayRateAppListener(
    private val fragment: CalendarTodayFragment
) : AdapterCalendarFeeds.RateAppListener {

    override fun onClickRate() {
        fragment.presenter.onClickOpenRate()
    }

    override fun onClickCloseRate() {
        fragment.presenter.onClickCloseRate()
    }

    /**
     * The presenter, not the adapter, decides whether the card uses its default title.
     */
    override fun isUseDefaultTitle() = fragment.presenter.isUseDefaultTitleForRate()
}
