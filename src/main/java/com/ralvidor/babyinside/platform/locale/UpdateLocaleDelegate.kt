/*
 * Writes a Locale into the JVM default and into a context's resources, and also into the
 * application context's resources when that is a different object. updateResources copies the
 * current Configuration, sets the locale in the way the API level supports, and writes the copy
 * back.
 */
package com.ralvidor.babyinside.platform.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.ralvidor.babyinside.platform.extensions.getLocaleCompat
import com.ralvidor.babyinside.platform.extensions.isAtLeastSdkVersion
import java.util.Locale

/**
 * Update locale for application's base context and application context.
 */
internal class UpdateLocaleDelegate {

  internal fun applyLocale(context: Context, locale: Locale) {
    updateResources(context, locale)
    // Also update the resources of the application context if it differs from the given context
    val appContext = context.applicationContext
    if (appContext !== context) {
      updateResources(appContext, locale)
    }
  }

  private fun updateResources(context: Context, locale: Locale) {
    // The default is set before the early return, so Locale.getDefault follows every call even
    // when the resources already match.
    Locale.setDefault(locale)
    val res = context.resources
    val configuration = res.configuration
    // Skips the copy and update when the primary locale already equals the target.
    if (configuration.getLocaleCompat() == locale) {
      return
    }

    @Suppress("DEPRECATION")
    val config = Configuration(res.configuration)
    if (isAtLeastSdkVersion(Build.VERSION_CODES.N)) {
      setLocaleForApi24(config, locale)
    } else if (isAtLeastSdkVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
      config.setLocale(locale)
    } else {
      config.locale = locale
    }
    res.updateConfiguration(config, res.displayMetrics)
  }

  /**
   * The target goes first, followed by the default locale list. The linked set keeps order and
   * drops duplicates, so fr with defaults [en, fr] gives [fr, en].
   */
  private fun setLocaleForApi24(config: Configuration, target: Locale) {
    val set = linkedSetOf<Locale>(target)
    val all = LocaleList.getDefault()
    for (i in 0 until all.size())
      all.get(i).let { set.add(it) }
    config.setLocales(LocaleList(*set.toTypedArray()))
  }
}
