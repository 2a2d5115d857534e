package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.mvp.view.CalendarView
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import ru.terrakok.cicerone.Navigator

/**
 * The root of the pregnancy mode: the bottom navigation over today, services, posts and my
 * moments, with badges for unread post notifications and the unread article of the current week.
 */
class CalendarPresenter(
    private val repositoryLang: RepositoryLang,
    private val repositoryCalendar: RepositoryCalendarPeriods,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val notificationsRepository: NotificationsRepository,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryCountry: RepositoryCountry,
    private val broadcastReceiversManager: PregnancyBroadcastNotificationManager,
    private val calendarNavigator: CalendarNavigator,
    private val mainNavigator: MainNavigator
) : MvpPresenter<CalendarView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The pregnancy reminders (new week, article, Kegel, weight, services) are scheduled on
        // every open of the calendar, so they follow the current dates.
        broadcastReceiversManager.start()
        repositoryCalendar.updatePeriods()

        // All three subscriptions live until onDestroy clears them. The article badge is only ever
        // 0 or 1, and a missing id list counts as unread. The server is asked only for the first
        // signed-in value, and never again for this presenter.
        compositeDisposable.addAll(
            repositoryPreferences.unreadPostNotificationsCountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updateUnreadNotificationsCount(it) }, { it.printStackTrace() }),

            // The unread count is asked of the server once the user is signed in.
            repositoryPreferences.isAuthorizedObservable
                .filter { it }
                .firstElement()
                .flatMapCompletable { notificationsRepository.getUpdateUnreadNotificationsCount() }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() }),

            // The current week's article counts as unread until its id is among the viewed ones.
            Observable.combineLatest(
                repositoryCalendarPeriodInfo.metricsPeriodInfo,
                repositoryPreferences.articleViewIdsObservable,
                BiFunction { periodInfo, viewed -> if (viewed.ids?.contains(periodInfo.id) == true) 0 else 1 }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updateUnViewedArticlesCount(it) }, { it.printStackTrace() })
        )
    }

    /**
     * The tabs are switched by the navigator that works on the calendar's own container.
     */
    fun initialize(navigator: Navigator) {
        calendarNavigator.setNavigator(navigator)
    }

    /**
     * Right after the dates are confirmed the calendar opens with the premium offer over it, once.
     */
    fun onOpen(openPremium: Boolean) {
        // The flag is stored before navigating, so the offer appears at most once in all, not once
        // per open.
        if (openPremium && !repositoryPreferences.isPremiumShown) {
            repositoryPreferences.isPremiumShown = true
            mainNavigator.showPremiumRequire()
        }
    }

    /**
     * Returns true only for the four tab ids; any other id is left unhandled.
     */
    fun onNavigationItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_today -> calendarNavigator.selectCalendarToday()
            R.id.action_services -> calendarNavigator.selectServices()
            R.id.action_posts -> calendarNavigator.selectPosts()
            R.id.action_my_moments -> calendarNavigator.selectMyMoments()
            else -> return false
        }
        return true
    }

    override fun onDestroy() {
        // Cleared before super so no subscription can reach the view state after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
