package com.ralvidor.babyinside.platform

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.mvp.presenter.MainPresenter
import com.ralvidor.babyinside.platform.intertitial.InterstitialLoaderHelper
import com.ralvidor.babyinside.platform.intertitial.InterstitialLoaderHelper.InterstitialState
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.yandex.mobile.ads.banner.BannerAdView
import java.io.File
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
        // Waits until the adapter holds more than three rows.
        AppDriver.waitFor { list.adapter?.itemCount?.takeIf { it > 3 } }
        return list
    }

    /** The banner slot among the first rows of the list, scrolled into view, or null when there is none. */
    private fun bannerSlot(list: RecyclerView): FrameLayout? {
        // Only the first ten rows are searched, or fewer when the list is shorter.
        for (position in 0 until minOf(list.adapter!!.itemCount, 10)) {
            // Rows off screen have no view holder, so each position is scrolled to before it is
            // looked up.
            list.scrollToPosition(position)
            AppDriver.idle(300)
            // A position whose holder is still missing is skipped, not failed.
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            row.findViewById<FrameLayout>(R.id.flArticleBanner)?.let { return it }
        }
        return null
    }

    /** The app's interstitial loader, as the main screen's presenter holds it. */
    private fun interstitialLoader(main: MainActivity): InterstitialLoaderHelper {
        // The provider sits in a private field of the presenter and is read by reflection;
        // renaming that field breaks these tests.
        val provider = MainPresenter::class.java.getDeclaredField("intertitialLoaderProvider").apply { isAccessible = true }
        return (provider.get(main.presenter) as IntertitialLoaderProvider).get()
    }

    @Test
    fun theInterstitialOfTheStartIsAskedOfUnityThroughTheAdapterAndEndsNotLoaded() {
        AppDriver.confirmPregnancy()
        val loader = interstitialLoader(AppDriver.launch().get())
        // waitFor yields the state only once it is NotLoaded, so the test fails if the loader
        // never gets there.
        assertEquals(InterstitialState.NotLoaded, AppDriver.waitFor { loader.state?.takeIf { it == InterstitialState.NotLoaded } })
        // The loader logs the error that it got: Unity's "no fill" for the placement it was asked for.
        val log = AppDriver.waitFor { File(AppDriver.app.cacheDir, "logger/Interstitial").takeIf { it.exists() }?.readText() }
        assertTrue(log!!.contains("onLoadError, error[No fill for placement R-M-5585514-2]"))
    }

    @Test
    fun aFailedInterstitialIsAskedForAgainAfterTheReloadTimeout() {
        AppDriver.confirmPregnancy()
        val loader = interstitialLoader(AppDriver.launch().get())
        AppDriver.waitFor { loader.state?.takeIf { it == InterstitialState.NotLoaded } }
        val states = mutableListOf<InterstitialState>()
        // The expected list starts with NotLoaded, the state at subscribing, before the retry's
        // Loading.
        loader.stateObservable.subscribe { states += it }
        // Fifteen seconds of idle time cover the reload timeout and the answer to the retry.
        AppDriver.idle(15_000)
        // The retry's request is answered: its "no fill" brings the loader back to NotLoaded.
        assertEquals(listOf(InterstitialState.NotLoaded, InterstitialState.Loading, InterstitialState.NotLoaded), states.take(3))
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
        // With no fill, the banner view stays in the slot but has nothing inside it.
        assertEquals(0, banner.childCount)
    }

    @Test
    fun aUserWhoBoughtNoAdsOutsideRussiaGetsNoAdSlot() {
        AppDriver.confirmPregnancy()
        // Set before the app is launched, so the list is built with ads already bought.
        RepositoryPreferences(AppDriver.app).disableAdsPurchased = true
        assertNull(bannerSlot(todayList()))
    }
}
