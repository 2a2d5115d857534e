package com.ralvidor.babyinside.platform.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Hands every activity to the callback as it is created, so its resources follow the app's
 * language; the other lifecycle events need no locale work.
 */
internal class LocaleActivityLifecycleCallbacks(private val callback: (Activity) -> Unit) :
  Application.ActivityLifecycleCallbacks {

  /**
   * Only creation applies the language, so an activity that is already running keeps its resources
   * until it is recreated.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    callback(activity)
  }

  override fun onActivityStarted(activity: Activity) {
    // ignored
  }

  override fun onActivityResumed(activity: Activity) {
    // ignored
  }

  override fun onActivityPaused(activity: Activity) {
    // ignored
  }

  override fun onActivityStopped(activity: Activity) {
    // ignored
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // ignored
  }

  override fun onActivityDestroyed(activity: Activity) {
    // ignored
  }
}
