/*
 * Covers the pregnancy-mode screens reached from the today screen: the week header and info cards,
 * picking another week, the week article and images, the video player, the daily article from the
 * server or its bundled fallback, the advice checklist, the trimester calendar, fetus size info,
 * symptoms and the baby notification day. Each test starts with openToday, which stores a
 * pregnancy of the given days and launches the app. Rows are located with row, which scrolls the
 * feed, or the slider's inner RecyclerView from cards, until the wanted holder type is laid out.
 * Texts are read with View.texts, which skips any view that is not VISIBLE, so hidden text never
 * satisfies an assertion.
 */
package com.ralvidor.babyinside.calendar

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.network.RestApiFactory
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.ArticleViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.SymptomsViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.calendar.WeekViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.BellyViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.PeriodInfoViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info.ProportionsViewHolder
import com.ralvidor.babyinside.presentation.fragment.ImagesFragment
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment
import com.ralvidor.babyinside.presentation.fragment.VideoPlayerFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarAdvicesFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.EveryDayArticleFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.TrimesterCalendarDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.WeekInfoFragment
import com.ralvidor.babyinside.presentation.fragment.settings.MyBabyNotificationSelectDayFragment
import com.ralvidor.babyinside.presentation.fragment.settings.NotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.ui.babyinfo.BabyInfoFragment
import com.ralvidor.babyinside.ui.babyinfo.info.AboutSummaryInfoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {

    @Test
    fun todayShowsTheCurrentWeekAndDayWithItsSectionsMetricsAndProportions() {
        val (_, today) = openToday(days = 100)
        // The expected header follows from 100 = 14 × 7 + 2.
        assertEquals("Week 14, day 2", today.requireView().findViewById<TextView>(R.id.tvToolbarDate).text.toString())
        val metrics = today.cards().row<PeriodInfoViewHolder>().itemView.findViewById<RecyclerView>(R.id.rvInfo)
        // The row texts are the failure message; at least one metric row must exist, and none may
        // be blank.
        assertTrue(metrics.rowTexts().toString(), metrics.childCount > 0 && metrics.rowTexts().all { it.isNotBlank() })
        val proportions = today.cards().row<ProportionsViewHolder>().itemView
        assertTrue(proportions.texts().toString(), proportions.findViewById<TextView>(R.id.tv_size).text.isNotBlank())
    }

    @Test
    fun pickingAnotherWeekShowsItsInfo() {
        val (_, today) = openToday(days = 100)
        val tabs = today.requireView().findViewById<RecyclerView>(R.id.rvCalendarTabs)
        val week = today.feeds().row<WeekViewHolder>().itemView
        val before = week.texts()
        // The tab is scrolled to first, because RecyclerView yields no holder for a position that
        // is not laid out.
        tabs.scrollToPosition(20)
        AppDriver.idle()
        AppDriver.click(tabs.findViewHolderForAdapterPosition(20)!!.itemView)
        // A longer idle gives the newly chosen period's content time to load before the week row
        // is read again.
        AppDriver.idle(2000)
        // The tab at position 20 is period 21, whose article the week row now shows.
        val after = today.feeds().row<WeekViewHolder>().itemView.texts()
        // Requiring a change as well as "Week 21" stops an unchanged row from passing by chance.
        assertTrue("$before -> $after", before != after && after.any { "Week 21" in it })
    }

    @Test
    fun theWeeksArticleAndItsImagesOpen() {
        val (main, today) = openToday()
        AppDriver.click(today.feeds().row<WeekViewHolder>().itemView)
        val article = AppDriver.shown<WeekInfoFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvArticles)
        // The article loads asynchronously, so the test waits for a first row with text.
        assertNotNull(AppDriver.waitFor { article.rowTexts().firstOrNull { it.isNotBlank() } })
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        // The today fragment is looked up again after going back, rather than reusing the earlier
        // reference.
        val today2 = AppDriver.shown<CalendarTodayFragment>(main)!!
        AppDriver.click(today2.cards().row<BellyViewHolder>().itemView.findViewById(R.id.iv_open_full))
        val images = AppDriver.shown<ImagesFragment>(main)!!.requireView()
        // The image counts as shown once the PhotoView has a drawable.
        assertNotNull(AppDriver.waitFor { images.findViewById<PhotoView>(R.id.iv_image)?.drawable })
    }

    @Test
    fun aWeekVideoOpensThePlayer() {
        val (main, today) = openToday()
        // The video container sits inside the period info card of the slider.
        AppDriver.click(today.cards().row<PeriodInfoViewHolder>().itemView.findViewById(R.id.cvVideoContainer))
        assertNotNull(AppDriver.shown<VideoPlayerFragment>(main))
    }

    @Test
    fun todaysDailyArticleComesFromTheServer() {
        val (main, today) = openToday(days = 100)
        AppDriver.click(today.feeds().row<ArticleViewHolder>().itemView)
        val content = AppDriver.shown<EveryDayArticleFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvContent)
        // With 100 days stored, the served article is expected to name day 101.
        assertNotNull(AppDriver.waitFor { content.rowTexts().firstOrNull { "Day 101 of your pregnancy: take care of yourself." in it } })
    }

    @Test
    fun theBundledDailyArticleIsShownWhenTheServerFails() {
        // backend is read only for its side effects, before the URL property is saved, so the
        // finally block restores the value in effect after it.
        AppDriver.backend
        val url = System.getProperty(RestApiFactory.API_URL_PROPERTY)
        // A local address on port 9, where no server is expected to answer, makes the article
        // request fail so that the bundled text is used.
        System.setProperty(RestApiFactory.API_URL_PROPERTY, "http://127.0.0.1:9/")
        try {
            val (main, today) = openToday(days = 100)
            AppDriver.click(today.feeds().row<ArticleViewHolder>().itemView)
            val content = AppDriver.shown<EveryDayArticleFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvContent)
            assertNotNull(AppDriver.waitFor { content.rowTexts().firstOrNull { "Today is day 101 of your pregnancy." in it } })
        } finally {
            // Restoring in finally keeps later tests on the original API URL even when an
            // assertion fails.
            System.setProperty(RestApiFactory.API_URL_PROPERTY, url)
        }
    }

    @Test
    fun anAdviceMarkedDoneStaysDone() {
        val (main, _) = openToday()
        val calendar = AppDriver.shown<CalendarFragment>(main)!!
        // Setting selectedItemId switches the bottom navigation to the services tab, just as a tap
        // would.
        calendar.requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bn_calendar)
            .selectedItemId = R.id.action_services
        AppDriver.idle()
        AppDriver.click(AppDriver.shown<ServicesFragment>(main)!!.requireView().findViewById(R.id.ll_check_list))
        // A lambda, so each call finds the advices fragment currently shown, including the one
        // created after reopening.
        val advices = { AppDriver.shown<CalendarAdvicesFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvAdvices) }
        val first = AppDriver.waitFor { advices().findViewHolderForAdapterPosition(0) }!!.itemView
        // The first advice must start unticked, otherwise the later check proves nothing.
        assertFalse(first.findViewById<android.view.View>(R.id.ivCheckbox).isSelected)
        AppDriver.click(first)
        // Leaving and reopening the screen shows that the tick comes from stored state, not from
        // the old view.
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        AppDriver.click(AppDriver.shown<ServicesFragment>(main)!!.requireView().findViewById(R.id.ll_check_list))
        val again = AppDriver.waitFor { advices().findViewHolderForAdapterPosition(0) }!!.itemView
        assertTrue(again.findViewById<android.view.View>(R.id.ivCheckbox).isSelected)
    }

    @Test
    fun theTrimesterCalendarOpensOnTheCurrentDayAndWeek() {
        val (main, today) = openToday(days = 100)
        // The period card's click handler view opens the trimester calendar dialog.
        AppDriver.click(today.cards().row<PeriodInfoViewHolder>().itemView.findViewById(R.id.clickHandlerView))
        // Only top-level fragments are searched, which is where this dialog is expected.
        val dialog = AppDriver.waitFor { main.supportFragmentManager.fragments.filterIsInstance<TrimesterCalendarDialogFragment>().firstOrNull() }!!
        // The day value shows the stored day count itself, 100.
        assertEquals("100", dialog.requireView().findViewById<TextView>(R.id.tvDayValue).text.toString())
        val calendar = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.trimesterCalendarView)
        // selectedTexts ignores visibility and collects only selected TextViews; week 14 must be
        // among them.
        assertTrue(calendar.selectedTexts().toString(), "14" in calendar.selectedTexts())
    }

    @Test
    fun theFetusSizeAndItsAboutInfoOpen() {
        val (main, today) = openToday(days = 100)
        // Tapping the proportions card opens the fetus info screen.
        AppDriver.click(today.cards().row<ProportionsViewHolder>().itemView)
        val info = AppDriver.shown<BabyInfoFragment>(main)!!.requireView()
        assertNotNull(AppDriver.waitFor { info.findViewById<TextView>(R.id.tvTitle).text.takeIf { it.isNotBlank() } })
        // Both the title and at least one content row must appear before the info icon is tapped.
        assertTrue(AppDriver.waitFor { info.findViewById<RecyclerView>(R.id.rvContent).childCount.takeIf { it > 0 } } != null)
        AppDriver.click(info.findViewById(R.id.ivAppbarInfo))
        val about = AppDriver.waitFor { main.supportFragmentManager.fragments.filterIsInstance<AboutSummaryInfoDialogFragment>().firstOrNull() }!!
        assertNotNull(AppDriver.waitFor { about.requireView().findViewById<TextView>(R.id.tvContent).text.takeIf { it.isNotBlank() } })
    }

    @Test
    fun symptomsAreBrowsedAndOneOpensInRussian() {
        // The language is written to the preferences before launch, so the app starts in Russian.
        RepositoryPreferences(AppDriver.app).language = "ru"
        val (main, today) = openToday()
        AppDriver.click(today.feeds().row<SymptomsViewHolder>().itemView)
        val list = AppDriver.shown<SymptomsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvSymptoms)
        // The test takes the row at adapter position 1 and waits until it is laid out.
        val first = AppDriver.waitFor { list.findViewHolderForAdapterPosition(1) }!!.itemView
        // The title is captured before the tap, while the row is still on screen.
        val title = first.texts().first()
        AppDriver.click(first)
        val symptom = AppDriver.shown<SymptomFragment>(main)!!
        assertNotNull(AppDriver.waitFor { symptom.requireView().findViewById<TextView>(R.id.tvArticleData).text.takeIf { it.isNotBlank() } })
        assertTrue(title, title.isNotBlank())
    }

    @Test
    fun aDayPickedForMyBabyNotificationsIsSaved() {
        val (main, today) = openToday()
        AppDriver.click(today.requireView().findViewById(R.id.ivSettings))
        AppDriver.click(AppDriver.shown<SettingsFragment>(main)!!.requireView().findViewById(R.id.tvNotifications))
        AppDriver.click(AppDriver.shown<NotificationsFragment>(main)!!.requireView().findViewById(R.id.flMyBabyDate))
        val days = AppDriver.shown<MyBabyNotificationSelectDayFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.rvDays)
        val selected = { days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_selector).isSelected }
        // The first day must start selected, and waitFor ensures its row is laid out first.
        assertTrue(AppDriver.waitFor { days.findViewHolderForAdapterPosition(0) } != null && selected())
        AppDriver.click(days.findViewHolderForAdapterPosition(0)!!.itemView)
        // After the first day is deselected, the stored set holds six days.
        assertEquals(6, RepositoryPreferences(AppDriver.app).babyNotification.days.size)
        // The row's selector must turn off as well, so the view matches the stored data.
        assertFalse(selected())
    }
}
