/*
 * Hosts the debug screens in the flContent container. On a fresh start, onCreate injects the
 * activity, applies the theme and opens the options screen as root. While the activity is between
 * onResumeFragments and onPause, a Cicerone navigator bound to its fragment manager is attached to
 * DebugNavigator, so commands sent to DebugNavigator change the screens here. Back presses go to
 * the shown fragment first.
 */
package com.ralvidor.babyinside.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.navigation.navigators.DebugNavigator
import dagger.android.AndroidInjection
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

/**
 * The hidden debug screens (options, then logs), in their own task stack with their own
 * navigator. Opened by ten taps on the Settings title.
 */
class DebugScopeActivity : AppCompatActivity() {

    @Inject
    lateinit var debugNavigator: DebugNavigator

    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(this, supportFragmentManager, R.id.flContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the theme both come before super.onCreate. That call restores fragments
        // and sets up the window, so debugNavigator and the theme have to be ready by then.
        AndroidInjection.inject(this)
        ApplicationThemeUtil.applyApplicationTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_scope)
        // After recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            debugNavigator.newRootOptions()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only once restored fragments have resumed. It is removed again
        // in onPause, so no navigation command acts on this activity while it is paused.
        debugNavigator.setNavigator(navigator)
    }

    override fun onPause() {
        debugNavigator.removeNavigator()
        super.onPause()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)
        // The shown fragment can take the back press by returning true. If it does not, or it is
        // not a BackButtonListener, the default back handling runs.
        if (fragment !is BackButtonListener || !fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
