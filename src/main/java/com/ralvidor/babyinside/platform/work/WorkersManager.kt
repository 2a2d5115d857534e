/*
 * Schedules and cancels the app's background notification jobs through WorkManager, each under a
 * unique WorkActions name, so scheduling again replaces the job of that name instead of adding a
 * second one. One-time jobs cover the return-to-welcome reminder, which is skipped once the user
 * is confirmed, and the show-article reminder. Periodic jobs cover a daily Kegel training reminder
 * and a weekly weight reminder, and are switched on or off from stored settings. Both periodic
 * jobs take their first run time from calculateMorningNotificationTime. The update methods read
 * those settings only when called, so a changed setting takes effect on the next call.
 */
package com.ralvidor.babyinside.platform.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WorkersManager(
    context: Context,
    private val repositoryUser: RepositoryUser,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryWeightControl: RepositoryWeightControl
) {

    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun startReturnToWelcomeWorker() {
        if (repositoryUser.isConfirmed) {
            return
        }

        // With REPLACE, each call restarts the 15-minute countdown instead of queuing a second
        // reminder.
        val request = OneTimeWorkRequest.Builder(ReturnToWelcomeNotificationWorker::class.java)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .build()

        workManager.enqueueUniqueWork(
            WorkActions.RETURN_TO_WELCOME_NOTIFICATION.action,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    fun cancelReturnToWelcomeNotificationWorker() {
        workManager.cancelUniqueWork(WorkActions.RETURN_TO_WELCOME_NOTIFICATION.action)
    }

    /**
     * Each call pushes the reminder back to one hour from now, because REPLACE drops any pending
     * request of the same name.
     */
    fun startRemindShowArticleNotificationWorker() {
        val request = OneTimeWorkRequest.Builder(ShowArticleNotificationWorker::class.java)
            .setInitialDelay(1, TimeUnit.HOURS)
            .build()

        workManager.enqueueUniqueWork(
            WorkActions.OPEN_LAST_OPERATION.action,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * When the setting is on, the job fires daily starting at the next 10:00; when it is off, any
     * scheduled job is cancelled.
     */
    fun updateNextDayKegelNotificationWorker() {
        val isEnable = repositoryPreferences.enableKegelTrainingNotification

        if (isEnable) {
            val morningTime = calculateMorningNotificationTime()

            val request = PeriodicWorkRequest
                .Builder(NewKegelTrainingAvailableWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(morningTime, TimeUnit.MILLISECONDS)
                .build()

            // REPLACE resets the schedule on every call, so the first run moves to the newly
            // computed 10:00.
            workManager.enqueueUniquePeriodicWork(
                WorkActions.NEW_KEGEL_TRAINING_AVAILABLE.action,
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        } else {
            workManager.cancelUniqueWork(WorkActions.NEW_KEGEL_TRAINING_AVAILABLE.action)
        }
    }

    fun updateAddNewWeightNotificationWorker() {
        // With no weight-control data, the method returns without enqueueing or cancelling, so any
        // job already scheduled keeps running.
        val weightControlData = repositoryWeightControl.data ?: return

        if (weightControlData.isRemind) {
            val morningTime = calculateMorningNotificationTime()

            // The weight reminder repeats every 7 days, and its first run is at the next 10:00.
            val request = PeriodicWorkRequest
                .Builder(AddNewWeightNotificationWorker::class.java, 7, TimeUnit.DAYS)
                .setInitialDelay(morningTime, TimeUnit.MILLISECONDS)
                .build()

            workManager.enqueueUniquePeriodicWork(
                WorkActions.ADD_WEIGHT_NOTIFICATION.action,
                ExistingPeriodicWorkPolicy.REPLACE, request
            )
        } else {
            workManager.cancelUniqueWork(WorkActions.ADD_WEIGHT_NOTIFICATION.action)
        }
    }

    // Delay in milliseconds until the next 10:00.
    private fun calculateMorningNotificationTime(): Long {
        val initTime = Calendar.getInstance()
        initTime.timeInMillis = System.currentTimeMillis()

        // The hour is read from a fresh Calendar and not from initTime. At 09:30, the hour 9 is
        // below 10, so the target is 10:00 today and the delay is about 1,800,000 ms. At exactly
        // 10:00, the hour is 10, so the target moves to tomorrow and the delay is about 24 hours.
        val currentHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (currentHours >= 10) {
            initTime.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Only the hour, minute and second are set, so the day chosen above is kept.
        initTime.set(Calendar.HOUR_OF_DAY, 10)
        initTime.set(Calendar.MINUTE, 0)
        initTime.set(Calendar.SECOND, 0)

        return initTime.timeInMillis - System.currentTimeMillis()
    }
}
