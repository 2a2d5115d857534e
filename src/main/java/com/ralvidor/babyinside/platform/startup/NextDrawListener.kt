/*
 * Runs a callback once, on the first draw pass after View.onNextDraw registers it. The invoked
 * flag blocks later calls, and the listener then removes itself.
 */
package com.ralvidor.babyinside.platform.startup

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

internal class NextDrawListener(
  val view: View,
  val onDrawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
  var invoked: Boolean = false
  val handler = Handler(Looper.getMainLooper())

  override fun onDraw() {
    if (invoked) return
    invoked = true
    onDrawCallback()
    // Removal is posted rather than done here because the ViewTreeObserver refuses removal of an
    // OnDrawListener during draw dispatch. isAlive is checked because the observer may be dead by
    // then.
    handler.post {
      if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnDrawListener(this)
    }
  }

  companion object {
    /**
     * Invoke [onDrawCallback] when the next draw pass happens.
     */
    fun View.onNextDraw(onDrawCallback: () -> Unit) {
      viewTreeObserver.addOnDrawListener(NextDrawListener(this, onDrawCallback))
    }
  }
}
