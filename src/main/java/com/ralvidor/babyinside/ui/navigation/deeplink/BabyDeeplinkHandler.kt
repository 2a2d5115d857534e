/*
 * Maps a push intent's action to a tracked push-open event and to a calendar screen in the main
 * navigator; any other or missing action does nothing.
 */
package com.ralvidor.babyinside.ui.navigation.deeplink

import android.content.Intent

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator

class BabyDeeplinkHandler(
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper
) : DeeplinkHandler {

    override fun navigate(intent: Intent) {
        // In both branches tracking runs before navigation, and each branch tags the event with
        // its own type label.
        when (intent.action) {
            "open_current_month_action" -> {
                trackerHelper.trackEvent(
                    R.string.push,
                    R.string.push_open,
                    mapOf(Pair("type", "BabyTracker О смене месяца"))
                )
                mainNavigator.navigateToBabyCalendar()
            }
            "open_my_baby_action" -> {
                trackerHelper.trackEvent(
                    R.string.push,
                    R.string.push_open,
                    mapOf(Pair("type", "BabyTracker Мой малыш"))
                )
                mainNavigator.navigateToMyBabyMonth()
            }
        }
    }
}
