package com.ralvidor.babyinside.platform

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** The today list of the calendar, once its feed has loaded. */
    private fun todayList(): RecyclerView {
        val main = AppDriver.launch().get()
        val today = AppDriver.shown<CalendarTodayFragment>(main)!!
        val list = today.requireView().findViewById<RecyclerView>(R.id.rvCalendarFeeds)
        AppDriver.waitFor { list.adapter?.itemCount?.takeIf { it > 3 } }
        return list
    }

    /** The banner slot among the first rows of the list, scrolled into view, or null when there is none. */
    private fun bannerSlot(list: RecyclerView): FrameLayout? {
        for (position in 0 until minOf(list.adapter!!.itemCount, 10)) {
            list.scrollToPosition(position)
            AppDriver.idle(300)
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            row.findViewById<FrameLayout>(R.id.flArticleBanner)?.let { return it }
        }
        return null
    }

    @Test
    fun theAdSlotOfTheTodayListAsksForTheAppsFallbackBannerAndStaysEmptyWithNoFill() {
        AppDriver.confirmPregnancy()
        val slot = bannerSlot(todayList())!!
        AppDriver.idle()
        val banner = slot.getChildAt(0) as BannerAdView
        // The slot names no ad unit: the creator falls back to the app's unit for 320-wide banners.
        val unit = BannerAdView::class.java.getDeclaredField("adUnitId").apply { isAccessible = true }.get(banner)
        assertEquals("R-M-5585514-1", unit)
        assertEquals(1, slot.childCount)
        assertEquals(0, banner.childCount)
    }

    @Test
    fun aUserWhoBoughtNoAdsOutsideRussiaGetsNoAdSlot() {
        AppDriver.confirmPregnancy()
        RepositoryPreferences(AppDriver.app).disableAdsPurchased = true
        assertNull(bannerSlot(todayList()))
    }
}
