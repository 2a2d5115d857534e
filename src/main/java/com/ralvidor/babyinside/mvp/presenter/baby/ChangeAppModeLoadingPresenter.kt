package com.ralvidor.babyinside.mvp.presenter.baby

import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay
import com.ralvidor.babyinside.mvp.view.ChangeAppModeLoadingView
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Shown while the app changes its mode. The new mode is already kept in the preferences; after a
 * short pause the reminders of the old mode are cancelled, those of the new mode scheduled, and
 * the root of the new mode opens.
 */
class ChangeAppModeLoadingPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryBabyDisplay: RepositoryBabyDisplay,
    private val pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
    private val childBroadcastNotificationManager: ChildBroadcastNotificationManager,
    private val mainNavigator: MainNavigator
) : MvpPresenter<ChangeAppModeLoadingView>() {

    /**
     * Set once and never cleared, so the mode change runs at most once for each presenter.
     */
    private var loadingJob: Job? = null

    /**
     * Called on each view creation; a pause already under way is not started again.
     */
    fun startLoadingTimer() {
        if (loadingJob != null) return
        loadingJob = presenterScope.launch {
            // The new root opens 1500 ms after the first call; if the presenter is destroyed
            // sooner, presenterScope cancels the job and the mode is not changed.
            delay(LOADING_DURATION_MS)
            changeMode()
        }
    }

    private fun changeMode() {
        when (repositoryPreferences.appMode) {
            AppMode.Baby -> {
                // The reminders of the old mode are stopped before those of the new mode start.
                pregnancyBroadcastNotificationManager.stop()
                childBroadcastNotificationManager.start()
                // The baby is born: the pregnancy calendar no longer offers the baby mode banner.
                repositoryBabyDisplay.submit()
                // Navigation comes last, after the reminders and the banner state are settled.
                mainNavigator.newRootBaby()
            }
            AppMode.Pregnancy -> {
                childBroadcastNotificationManager.stop()
                pregnancyBroadcastNotificationManager.start()
                mainNavigator.newRootCalendar()
            }
        }
    }

    private companion object {
        const val LOADING_DURATION_MS = 1500L
    }
}
