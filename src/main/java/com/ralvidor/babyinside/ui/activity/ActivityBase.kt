/*
 * Serves as the base for plain activities. Before creation it injects Dagger dependencies and
 * applies the app theme. It wraps the base context in the language saved in preferences. It lets
 * the fragment in `flContent` intercept back presses, and it plays a slide animation when the
 * activity closes.
 */
package com.ralvidor.babyinside.ui.activity

import android.content.Context
import android.os.Bundle
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.SmallRepositoryPreferences
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.extensions.lazyNoSafety
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import moxy.MvpAppCompatActivity

open class ActivityBase : MvpAppCompatActivity() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * The application instance must already exist when this is first read, which happens in
     * attachBaseContext, before onCreate.
     */
    internal val preferences: SmallRepositoryPreferences by lazyNoSafety {
        SmallRepositoryPreferences(App.instance!!)
    }

    private val localeChangeManager by lazyNoSafety {
        LocaleChangeManager(App.instance!!) { preferences.language }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and theming come before `super.onCreate`, so fragments restored there see
        // injected fields and the window is built with the chosen theme.
        AndroidInjection.inject(this)
        ApplicationThemeUtil.applyApplicationTheme(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)
        // The press is consumed only when the fragment is a BackButtonListener and returns true;
        // otherwise default back handling runs.
        if (fragment is BackButtonListener && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        localeChangeManager.applyLocale(newBase)
        val language = preferences.language
        // An empty saved language means the device default locale is used; a value such as "de"
        // yields Locale("de").
        super.attachBaseContext(
            LocaleUtil.getLocalizedContext(
                newBase,
                if (language.isEmpty()) Locale.getDefault() else Locale(language)
            )
        )
    }

    override fun finish() {
        super.finish()
        // Set right after `finish` so this slide pair replaces the default closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
