/*
 * Schedules and cancels one-shot AlarmManager broadcasts that later post reminder notifications.
 * Each public run method works out a wall-clock time and passes it, with a receiver class and a
 * request code, to runAlarmReceiver. That method arms an RTC_WAKEUP alarm only when the time is
 * still in the future. Cancelling rebuilds the same class and request code, so the PendingIntent
 * matches the armed one. My-baby reminders are gated on language, preference and obstetric date,
 * and each weekday gets its own request code.
 */
package com.ralvidor.babyinside.platform.broadcast

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.getCalendarDayOfWeek
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.DateUtil
import java.time.ZoneOffset
import java.util.Calendar

/**
 * Repositories are read at call time, so each scheduling decision uses the current language,
 * preferences and pregnancy dates.
 */
class BroadcastReceiversManager(
    private val context : Context,
    private val repositoryLang: RepositoryLang,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryUser: RepositoryUser
){

    /**
     * Matched exactly against repositoryLang.lang, so a code must appear here in the same spelling
     * and case.
     */
    private val availableMyBabyNotificationsLanguage = "ru,es,fr,pt,sr,it,en,sk,in,ro,th,uk,el,hr".split(",")
    /**
     * Obtained once at construction and shared by every schedule and cancel call.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Enables BootCompleteReceiver whenever a manager is built, so reminders can be re-armed after
     * a reboot; DONT_KILL_APP keeps the running process alive during the change.
     */
    init {
        val receiver = ComponentName(context, BootCompleteReceiver::class.java)

        context
            .packageManager
            .setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
    }

    /**
     * Fires NewWeekNotificationReceiver at the start of the next pregnancy week, as derived from
     * the last period date.
     */
    fun runRemindNextWeekNotificationWorker() = runAlarmReceiver(
        NewWeekNotificationReceiver::class.java,
        OPEN_NEW_WEEK_NOTIFICATION,
        calculateNextWeekTrainingTime())

    fun runOpenMyBabyNotificationInNextWeekReceiver() {
        // Arms the start receiver for the next Monday at 10:00 instead of one second ahead.
        runStartMyBabyNotificationWorker(calculateMondayDelay())
    }

    /**
     * The default is one second ahead so that runAlarmReceiver's future-time check passes; each
     * failed gate below cancels the start alarm and every weekday alarm.
     */
    fun runStartMyBabyNotificationWorker(timeToRun: Long = System.currentTimeMillis() + 1000) {
        // check locale supported notification
        val lang = repositoryLang.lang
        if (!availableMyBabyNotificationsLanguage.contains(lang)) {
            cancelMyBabyNotificationWorkers()
            return
        }
        // if notification disable
        if (!repositoryPreferences.myBabyNotification.enable) {
            cancelMyBabyNotificationWorkers()
            return
        }
        // if the date is invalid there is no need to start notifications
        val currentWeek = repositoryUser.currentObstetricWeek
        val currentDay = repositoryUser.currentObstetricDaysCount
        // 40 weeks of 7 days give days 0..279; for example, week 40 or day 280 fails this check
        // and cancels everything.
        val isValidCurrentDate = currentWeek in 0..39 && currentDay in 0..279
        if (!isValidCurrentDate) {
            cancelMyBabyNotificationWorkers()
            return
        }

        // schedule the start receiver
        runAlarmReceiver(StartMyBabyNotificationReceiver::class.java, START_RECEIVERS_REQUEST_CODE, timeToRun)
    }

    /**
     * Moves to the given weekday within the calendar's current week; if that moment has already
     * passed, the method returns without scheduling and does not roll on to the next week.
     */
    fun runCreateMyBabyNotificationReceiver(dayOfWeek: DayOfWeek, hour: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = dayOfWeek.getCalendarDayOfWeek()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minutes
        calendar[Calendar.SECOND] = 0

        if (calendar.timeInMillis <= System.currentTimeMillis()) return

        // The request code is the base plus the day ordinal, for example ordinal 2 gives 49215, so
        // each weekday holds its own alarm and re-arming one day replaces only that day.
        runAlarmReceiver(
            OpenMyBabyNotificationReceiver::class.java,
            OPEN_MY_BABY_NOTIFICATIONS + dayOfWeek.ordinal,
            calendar.timeInMillis
        )
    }

    fun cancelMyBabyNotificationWorkers() {
        cancelReceiver(StartMyBabyNotificationReceiver::class.java, START_RECEIVERS_REQUEST_CODE)
        cancelAllMyBabyNotificationWorkers()
    }

    /**
     * Rebuilds every weekday's request code so that each alarm from
     * runCreateMyBabyNotificationReceiver is matched and removed.
     */
    fun cancelAllMyBabyNotificationWorkers() {
        DayOfWeek.values().forEach { dayOfWeek ->
            cancelReceiver(
                OpenMyBabyNotificationReceiver::class.java,
                OPEN_MY_BABY_NOTIFICATIONS + dayOfWeek.ordinal
            )
        }
    }

    fun runOpenKegelReceiver() {
        val calendar = Calendar.getInstance().apply {
            // Adding to DAY_OF_WEEK moves the date forward by days and rolls over month ends; the
            // result is 10:00:00 three days from now.
            add(Calendar.DAY_OF_WEEK, 3)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        runAlarmReceiver(
            OpenKegelTrainingNotificationReceiver::class.java,
            OPEN_KEGEL_TRAINING,
            calendar.timeInMillis
        )
    }

    fun runOpenServicesReceiver() {
        val calendar = Calendar.getInstance().apply {
            // Same as runOpenKegelReceiver but one day ahead, at 10:00:00 tomorrow.
            add(Calendar.DAY_OF_WEEK, 1)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        runAlarmReceiver(
            OpenServicesNotificationReceiver::class.java,
            OPEN_SERVICES,
            calendar.timeInMillis
        )
    }

    /**
     * Takes the Monday of the calendar's current week at 10:00; if that is already past, it adds a
     * week. On a Wednesday, for example, this week's Monday has gone, so next Monday is returned.
     */
    private fun calculateMondayDelay(): Long {
        val calendar = Calendar.getInstance()
             .apply {
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                apply {
                    set(Calendar.HOUR_OF_DAY, 10)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
            }
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    private fun calculateNextWeekTrainingTime(): Long {
        val startPeriod = repositoryUser.dateLastPeriod
        val currentWeek = repositoryUser.currentWeek
        // Last period plus (currentWeek - 1) weeks gives the start of the current week; for week 5
        // that is last period + 4 weeks, and the result below is last period + 5 weeks, in UTC
        // millis.
        val currentCalendar = DateUtil.getLocalDate(startPeriod)
            .plusWeeks(currentWeek - 1L)
            .atZone(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
            .run { DateUtil.getLocalDate(this) }

        return currentCalendar.plusWeeks(1)
            .atZone(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    private fun runAlarmReceiver(broadcastClass: Class<*>, requestCode: Int, timeToAlarm: Long) {
        val intent = Intent(context, broadcastClass)
        // FLAG_UPDATE_CURRENT reuses a PendingIntent with the same class and request code, so a
        // new set replaces the alarm already armed for that pair.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        // Times not in the future are dropped silently; AlarmManager.set is inexact, so delivery
        // may be batched later.
        if (System.currentTimeMillis() < timeToAlarm) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeToAlarm, pendingIntent)
        }
    }

    private fun cancelReceiver(broadcastClass: Class<*>, requestCode: Int) {
        val intent = Intent(context, broadcastClass)
        // The class and request code must equal those used in runAlarmReceiver, or cancel finds no
        // matching alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.cancel(pendingIntent)
    }

    companion object {
        private const val START_RECEIVERS_REQUEST_CODE = 39492
        /**
         * Base code: weekday alarms use this value plus the DayOfWeek ordinal, so that range must
         * not overlap the other codes here.
         */
        private const val OPEN_MY_BABY_NOTIFICATIONS = 49213
        private const val OPEN_KEGEL_TRAINING = 48382
        private const val OPEN_SERVICES = 92939
        private const val OPEN_NEW_WEEK_NOTIFICATION = 32828
    }

}
