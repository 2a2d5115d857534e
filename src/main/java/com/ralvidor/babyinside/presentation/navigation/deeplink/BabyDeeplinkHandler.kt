/*
 * Turns push-notification intents into screen changes. Each of two known actions first logs a
 * push-open event with its own type label, then asks MainNavigator for the matching screen.
 */
package com.ralvidor.babyinside.presentation.navigation.deeplink

import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator

class BabyDeeplinkHandler constructor(
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper
) : DeeplinkHandler {

    override fun navigate(intent: Intent) {
        // The intent is matched on its action string alone. A null or unknown action falls through
        // the when, so nothing is tracked and nothing opens.
        when (intent.action) {
            "open_my_baby_action" -> {
                val map = mapOf("type" to "BabyTracker Мой малыш")
                trackerHelper.trackEvent(R.string.push, R.string.push_open, map)

                mainNavigator.navigateToMyBabyMonth()
            }
            "open_current_month_action" -> {
                val map = mapOf("type" to "BabyTracker О смене месяца")
                trackerHelper.trackEvent(R.string.push, R.string.push_open, map)

                mainNavigator.navigateToBabyCalendar()
            }
        }
    }
}
