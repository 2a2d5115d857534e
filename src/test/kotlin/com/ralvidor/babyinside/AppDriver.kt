package com.ralvidor.babyinside

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvidor.babyinside.backend.BackendStandIn
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.activity.SplashActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a user would: starts it from the launcher (or an intent) through the splash
 * into MainActivity, against the backend stand-in on loopback, and lets the main looper and the
 * app's background threads run.
 */
object AppDriver {

    /**
     * lazy starts the backend once per JVM, on the first launch, and shares it across test
     * classes.
     */
    val backend: BackendStandIn by lazy { BackendStandIn.startAndUse() }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The state a user has after confirming her dates: today is in the given pregnancy day. */
    fun confirmPregnancy(daysPregnant: Int = 100, mode: AppMode = AppMode.Pregnancy) {
        val preferences = RepositoryPreferences(app)
        // For 100 days, lastPeriod is now minus 100 days, and the due date, 280 days later, is 180
        // days from now.
        val lastPeriod = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysPregnant.toLong())
        RepositoryUser(preferences).setConfirmed(lastPeriod, lastPeriod + TimeUnit.DAYS.toMillis(280))
        preferences.appMode = mode
    }

    /** Starts the app; the splash ends into MainActivity, which is returned with its first screen shown. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): ActivityController<MainActivity> {
        // Reading the property is what starts the backend.
        backend
        // The user has answered yes to the notification permission question.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Each test has its own data folder, but the file provider keeps the folders it read first.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val next = waitFor { shadowOf(splash.get()).nextStartedActivity } ?: error("the splash did not end")
        splash.pause().stop().destroy()
        // The first screen gets one second of idling before it is returned.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { idle() }
    }

    /** Runs the main looper for a while, giving the app's background threads time between steps. */
    fun idle(millis: Long = 1000) {
        val looper = shadowOf(Looper.getMainLooper())
        // One step per whole 100 ms: 1000 gives 10 steps, and anything under 100 gives none.
        repeat((millis / 100).toInt()) {
            Thread.sleep(15)
            looper.idleFor(Duration.ofMillis(100))
        }
    }

    fun <T> waitFor(seconds: Long = 20, check: () -> T?): T? {
        // Each try idles one 100 ms step, so 20 seconds means 200 tries.
        repeat((seconds * 10).toInt()) {
            check()?.let { return it }
            idle(100)
        }
        return check()
    }

    /** The fragments shown now, from the activity's content down to the innermost one. */
    fun shownFragments(activity: FragmentActivity): List<Fragment> {
        val result = mutableListOf<Fragment>()
        var fragments = activity.supportFragmentManager.fragments
        while (true) {
            // The last visible fragment is taken as the one on top at each level; the walk stops
            // where none is visible.
            val shown = fragments.lastOrNull { it.isVisible } ?: break
            result += shown
            fragments = shown.childFragmentManager.fragments
        }
        return result
    }

    /**
     * This waits up to 10 seconds for the fragment to appear.
     */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        waitFor(10) { shownFragments(activity).filterIsInstance<T>().lastOrNull() }

    fun click(view: View) {
        view.performClick()
        // A click is followed by a second of idling, so the screen it opens has time to show.
        idle()
    }

    fun startedActivity(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
