/*
 * Base activity that injects dependencies, shows the content in R.id.flContent, and wraps each new
 * base context in the language saved in preferences. Back presses go first to the fragment in
 * R.id.flContent, and each finish ends with a slide animation.
 */
package com.ralvidor.babyinside.presentation.activity

import android.content.Context
import android.os.Bundle
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.SmallRepositoryPreferences
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.extensions.lazyNoSafety
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import moxy.MvpAppCompatActivity

/*
 * Базовый класс активити приложения
 */
open class ActivityBase : MvpAppCompatActivity() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /*
     * Настройки приложения
     */
    private val preferences by lazyNoSafety {
        SmallRepositoryPreferences(App.instance!!)
    }

    /*
     * Обработчик смены языка приложения
     */
    private val localeChangeManager by lazyNoSafety {
        LocaleChangeManager(App.instance!!) { preferences.language }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mainNavigator is set before any framework
        // code in the parent onCreate runs; the theme utility also runs first, so whatever it sets
        // is in place before views are created.
        AndroidInjection.inject(this)
        ApplicationThemeUtil.applyApplicationTheme(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)
        // A missing fragment, or one that is not a BackButtonListener, falls through to the
        // default handling; a listener that returns true has consumed the press.
        if (fragment !is BackButtonListener || !fragment.onBackPressed() ) {
            super.onBackPressed()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate and before this activity has a context, which is
        // why both lazy helpers are built from App.instance, and why they throw if it is still
        // null.
        localeChangeManager.applyLocale(newBase)

        val language = preferences.language

        // An empty saved language keeps the device default; a code such as "en" becomes
        // Locale("en").
        super.attachBaseContext(
            LocaleUtil.getLocalizedContext(
                newBase,
                if (language.isEmpty()
                ) Locale.getDefault()
                else Locale(language)
            )
        )
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide animation applies to this closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
