/*
 * Keeps app contexts in the language that getLang returns. The init block registers applyLocale
 * with activity lifecycle callbacks, and it re-applies the locale to the application on every
 * configuration change. Each path resolves a Locale and hands it to UpdateLocaleDelegate.
 */
package com.ralvidor.babyinside.platform.locale

import android.app.Application
import android.content.Context
import com.ralvidor.babyinside.platform.extensions.getLocaleCompat
import java.util.Locale

class LocaleChangeManager(
  application: Application,
  private val getLang: () -> String
) {

  private val delegate = UpdateLocaleDelegate()

  init {
    application.registerActivityLifecycleCallbacks(LocaleActivityLifecycleCallbacks(::applyLocale))
    application.registerComponentCallbacks(LocaleApplicationCallbacks {
      processConfigurationChange(application)
    })
  }

  fun applyLocale(context: Context) {
    delegate.applyLocale(context, getLocale(context))
  }

  private fun processConfigurationChange(context: Context) {
    applyLocale(context)
  }

  /**
   * "pt_BR" gives Locale("pt", "BR") and "de" gives Locale("de"). Only the first two underscore
   * parts are used. An empty string falls back to the context's current configuration locale.
   */
  private fun getLocale(context: Context): Locale {
    val setLanguage = getLang()
    val setLocale = if (setLanguage.isNotEmpty()) {
      if (setLanguage.contains("_")) {
        val langDetails = setLanguage.split("_").toTypedArray()
        Locale(langDetails[0], langDetails[1])
      } else {
        Locale(setLanguage)
      }
    } else {
      context.resources.configuration.getLocaleCompat()
    }

    return setLocale
  }
}
