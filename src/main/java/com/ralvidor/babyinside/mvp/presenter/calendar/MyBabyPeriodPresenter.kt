/*
 * Keeps one selected pregnancy day and shows its week and day, a description and the baby's size.
 * Both are loaded from RepositoryCalendarPeriodInfo on the io scheduler and delivered on the main
 * thread. initialize must run on every view creation: the first call picks today and loads, and
 * later calls replay the cached values. Each slide moves one day within 0 to today's count, clears
 * the cache and starts both loads again. A result for a day that is no longer selected is dropped.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion
import com.ralvidor.babyinside.mvp.view.MyBabyPeriodView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * "My baby" during pregnancy: what the baby is like on one day of the pregnancy, with its size for
 * that week. It opens on today and can be moved a day back or forward, up to today.
 */
@InjectViewState
class MyBabyPeriodPresenter(
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val repositoryUser: RepositoryUser,
    private val appRatingRepository: RepositoryAppRating,
    private val repositoryPostsQuestion: RepositoryPostsQuestion,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val calendarNavigator: CalendarNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<MyBabyPeriodView>() {

    /**
     * Every load is added here and only cleared in onDestroy, so loads for days already left keep
     * running until they finish; the day check in their callbacks ignores them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Days counted from the last period; day 0 is week 0, day 0.
     */
    private var selectedDay = -1
    private var babyInfo: String? = null
    private var childProportionInfo: ChildProportionInfo? = null

    /**
     * Called each time the view is created; the view runs each command once, so everything is
     * given to it again.
     */
    fun initialize(activity: Activity) {
        if (selectedDay == -1) {
            // A negative count is clamped, so the screen opens on week 0, day 0.
            selectedDay = repositoryUser.getDaysCount().coerceAtLeast(0)
            trackerHelper.trackEvent(R.string.my_baby_screen, R.string.my_baby_screen_open_event)
            loadDay()
        } else {
            showDay()
        }
        viewState.changeAppRateVisibility(appRatingRepository.isNeed())
        viewState.changePostsQuestionVisibility(repositoryPostsQuestion.isNeed())
    }

    fun onSlideLeft() {
        if (selectedDay <= 0) return
        selectedDay--
        loadDay()
    }

    fun onSlideRight() {
        // The upper bound is read from RepositoryUser on every slide rather than kept.
        if (selectedDay >= repositoryUser.getDaysCount()) return
        selectedDay++
        loadDay()
    }

    fun onClickRatingNow() {
        appRatingRepository.submit()
        calendarNavigator.openAppRattingScreen()
        viewState.changeAppRateVisibility(false)
    }

    fun onClickRatingDismiss() {
        appRatingRepository.dismiss()
        viewState.changeAppRateVisibility(false)
    }

    /**
     * Hides the posts question banner once it is answered; initialize shows it again only if
     * repositoryPostsQuestion still needs it.
     */
    fun onClickQuestionToPost() {
        repositoryPostsQuestion.submit()
        viewState.changePostsQuestionVisibility(false)
    }

    fun onClickCloseQuestionToPost() {
        repositoryPostsQuestion.dismiss()
        viewState.changePostsQuestionVisibility(false)
    }

    fun onBackPressed(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun loadDay() {
        // Captured so each callback can compare it with selectedDay when its result arrives.
        val day = selectedDay
        babyInfo = null
        childProportionInfo = null
        // Shows the new top bar and arrows at once; the info and size stay empty, since the caches
        // were just cleared.
        showDay()
        compositeDisposable.add(
            repositoryCalendarPeriodInfo.getMyBabyPeriodInfo(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    if (day != selectedDay) return@subscribe
                    babyInfo = info.description
                    viewState.updateBabyInfo(info.description)
                }, Throwable::printStackTrace)
        )
        // Sizes are kept per week, whose period ids start at 1.
        compositeDisposable.add(
            repositoryCalendarPeriodInfo.getChildProportionInfo(day / DAYS_IN_WEEK + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    if (day != selectedDay) return@subscribe
                    childProportionInfo = info
                    viewState.updateChildProportionInfo(info)
                }, Throwable::printStackTrace)
        )
    }

    /**
     * Example: day 45 gives week 6, day 3 in the top bar, and loadDay asks for its size under
     * period id 7.
     */
    private fun showDay() {
        viewState.updateTopBarInfo(selectedDay / DAYS_IN_WEEK, selectedDay % DAYS_IN_WEEK)
        // The back arrow hides on day 0 and the forward arrow on today's count, the same bounds
        // the slides check.
        viewState.updateArrowsVisibility(selectedDay > 0, selectedDay < repositoryUser.getDaysCount())
        babyInfo?.let { viewState.updateBabyInfo(it) }
        childProportionInfo?.let { viewState.updateChildProportionInfo(it) }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
