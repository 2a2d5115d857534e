package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.mvp.view.MyBabyNotificationSelectDayView
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Days of the week on which the "my baby" notification comes. Each tap turns a day on or off, is
 * saved at once and the notifications are scheduled again for the new days.
 */
@InjectViewState
class MyBabyNotificationSelectDayPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val broadcastReceiversManager: PregnancyBroadcastNotificationManager
) : MvpPresenter<MyBabyNotificationSelectDayView>() {

    /**
     * Read from preferences on each access, falling back to DEFAULT when nothing is saved yet, so
     * a change made on another screen is seen.
     */
    private val notification: MyBabyNotification
        get() = repositoryPreferences.babyNotification ?: MyBabyNotification.DEFAULT

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateDays(notification.days)
    }

    fun onSelectWeekOfDay(day: DayOfWeek) {
        val current = notification
        // Toggles the tapped day: a chosen day is removed and an unchosen one added, so the set
        // may end up empty.
        val days = if (current.days.contains(day)) current.days - day else current.days + day
        repositoryPreferences.babyNotification = current.copy(days = days)
        // Called after saving and takes no arguments, so the new days reach it only through what
        // was saved.
        broadcastReceiversManager.initBabyNotifications()
        viewState.updateDays(days)
    }
}
