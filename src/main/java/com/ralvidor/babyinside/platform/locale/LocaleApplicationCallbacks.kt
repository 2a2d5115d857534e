/*
 * Adapts a configuration-change lambda to ComponentCallbacks by passing each new Configuration
 * straight through.
 */
package com.ralvidor.babyinside.platform.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class LocaleApplicationCallbacks(private val callback: (Configuration) -> Unit) : ComponentCallbacks {

  override fun onConfigurationChanged(newConfig: Configuration) {
    callback(newConfig)
  }

  override fun onLowMemory() {
    // ignored
  }
}
