/*
 * Checks that the calendar repositories give the right week card, trimester, day text, weekly
 * advice and daily articles for one confirmed pregnancy. The fields build a chain that every test
 * shares: preferences feed the language and user repositories, the user is confirmed with a last
 * period and a due date 280 days later, and the period-info repository reads the static database
 * through that user and language. JUnit makes a new instance for each test, so each test gets its
 * own chain.
 */
package com.ralvidor.babyinside.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ralvidor.babyinside.data.db.datasource.DailyArticleDatasource
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CalendarDataTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = RepositoryPreferences(context)
    private val lang = RepositoryLang(context, preferences)

    /** A user 12 weeks and 3 days into the pregnancy: week 13, day 87. */
    private val user = RepositoryUser(preferences).apply {
        // 12 * 7 + 3 = 87 days back from now, so the user is read as in week 13.
        val lastPeriod = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(12 * 7 + 3)
        // The due date is set 280 days after the last period, the same 40-week gap that RulesTest
        // checks in RepositoryConfirmImpl.
        setConfirmed(lastPeriod, lastPeriod + TimeUnit.DAYS.toMillis(280))
    }
    /**
     * Opens the static database the way the app does; the period-info repository below takes four
     * of its DAOs.
     */
    private val db = DbSetup.static(context)
    private val periodInfo = RepositoryCalendarPeriodInfo(
        context, user, lang, db.calendarPeriodInfoDao, db.calendarChildMetricDao,
        db.calendarChildProportionsDao, db.myBabyPeriodInfoDao
    )

    @Test
    fun theWeekCardIsTheUsersCurrentWeek() {
        // subscribeOn moves the work to the io scheduler, and blockingFirst waits for the first
        // week that is emitted.
        val week = periodInfo.currentMetricPeriodInfo.subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(13, user.getCurrentWeek())
        assertEquals(13, week.periodId)
        assertEquals("13.jpg", week.image)
        // The expected 193 equals 280 − 87, the days between now and the due date set above.
        assertEquals("193 days", week.getSection(0).description)
    }

    @Test
    fun theFirstThreeMonthsAreTheFirstTrimester() {
        // Each call builds a new RepositoryUser on the shared preferences and confirms a last
        // period the given number of days ago, so it also overwrites the confirmation stored by
        // the `user` field.
        fun trimesterAfter(days: Long) = RepositoryUser(preferences).apply {
            val lastPeriod = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
            setConfirmed(lastPeriod, lastPeriod + TimeUnit.DAYS.toMillis(280))
        }.getCurrentTrimester()
        // 10 days back is expected to be trimester 1, and 100 days back trimester 2.
        assertEquals(1, trimesterAfter(10))
        assertEquals(2, trimesterAfter(100))
    }

    @Test
    fun myBabyShowsTheTextOfTheCurrentDay() {
        // The day count goes in as the period id. The assertion expects period 88 for a last
        // period 87 days back.
        val day = periodInfo.getMyBabyPeriodInfo(user.getDaysCount()).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(88, day.periodId)
        assertEquals("Day 88: your baby is growing every day.", day.description)
    }

    @Test
    fun advicesAreThoseOfTheCurrentWeek() {
        // Advice needs both databases: the user database's advice DAO and the static database's
        // calendar advice DAO.
        val advices = RepositoryAdvices(context, lang, user, DbSetup.user(context).userAdviceDao, db.calendarAdvicesDao)
        val list = awaitOnMainThread(advices.advices)
        assertEquals(listOf("Week 13: drink enough water.", "Week 13: take a walk in the fresh air.", "Week 13: sleep at least eight hours."),
            list.map { it.text })
    }

    @Test
    fun dailyArticlesComeFromTheBundledJson() {
        // For language "en", day 7 and count 3, the test expects the three articles for days 5, 6
        // and 7.
        val articles = DailyArticleDatasource(context).getDailyArticles("en", 7, 3).blockingGet()
        assertEquals(listOf(5, 6, 7), articles.map { it.day })
    }
}
