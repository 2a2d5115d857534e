package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.mvp.view.NotificationsView
import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import java.util.GregorianCalendar
import java.util.Locale
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The "my baby" notification: on or off, the days of the week and the time it comes. Each change
 * is saved at once and the notifications are scheduled again.
 */
@InjectViewState
class NotificationsPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val broadcastReceiversManager: AbstractBroadcastNotificationManager<*>,
    private val mainNavigator: MainNavigator
) : MvpPresenter<NotificationsView>() {

    /**
     * Read anew on each access, with DEFAULT when nothing is saved, so the days chosen on the
     * other screen show when the user comes back.
     */
    private val notification: MyBabyNotification
        get() = repositoryPreferences.babyNotification ?: MyBabyNotification.DEFAULT

    /**
     * The view runs each command once, so the state is given again to each view that attaches,
     * for example when the user comes back from choosing the days.
     */
    override fun attachView(view: NotificationsView?) {
        super.attachView(view)
        val current = notification
        viewState.updateMyBabyEnable(current.enable)
        viewState.updateDates(daysText(current.days))
        viewState.updateTime(timeText(current.hours, current.minutes))
    }

    /**
     * The switch sets only enable; the saved days and time stay as they were.
     */
    fun onClickSwitchMyBabyNotification(isChecked: Boolean) {
        save(notification.copy(enable = isChecked))
        viewState.updateMyBabyEnable(isChecked)
    }

    fun onClickSelectMyBabyNotificationDate() {
        mainNavigator.navigateToMyBabyNotificationSelectDate()
    }

    fun onChangeMyBabyTime(hourOfDay: Int, minute: Int) {
        save(notification.copy(hours = hourOfDay, minutes = minute))
        viewState.updateTime(timeText(hourOfDay, minute))
    }

    /**
     * Every change goes through here, so the notifications are scheduled again after each save.
     */
    private fun save(value: MyBabyNotification) {
        repositoryPreferences.babyNotification = value
        broadcastReceiversManager.initBabyNotifications()
    }

    /**
     * The chosen days in week order, by their short names in the app's language.
     */
    private fun daysText(days: Set<DayOfWeek>): String =
        DayOfWeek.values().filter { it in days }.joinToString(", ") { day ->
            GregorianCalendar().apply { set(GregorianCalendar.DAY_OF_WEEK, day.calendarDayOfWeek) }
                .getDisplayName(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.SHORT, Locale.getDefault())
                .orEmpty()
        }

    /**
     * Two digits each, e.g. 7 and 5 become "07:05".
     */
    private fun timeText(hours: Int, minutes: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
}
