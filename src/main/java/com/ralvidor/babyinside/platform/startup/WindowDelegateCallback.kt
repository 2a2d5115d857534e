package com.ralvidor.babyinside.platform.startup

import android.view.Window

class WindowDelegateCallback(
  private val delegate: Window.Callback
) : Window.Callback by delegate {

  val onContentChangedCallbacks = mutableListOf<() -> Boolean>()

  override fun onContentChanged() {
    // Callbacks returning false are dropped; the rest run again on the next content change. The
    // wrapped callback still gets the event.
    onContentChangedCallbacks.removeAll { !it() }
    delegate.onContentChanged()
  }

  companion object {
    /**
     * Register [callback] to be invoked when the decor view is ready.
     */
    fun Window.onDecorViewReady(callback: () -> Unit) {
      // Without a decor view yet, waits for the first content change; otherwise runs at once.
      if (peekDecorView() == null) {
        // Returning false makes this a one-shot callback.
        onContentChanged { callback(); false }
      } else {
        callback()
      }
    }

    /**
     * Register [block] to be invoked via [Window.Callback.onContentChanged].
     * This is invoked when [Window.setContentView], [Window.addContentView],
     * or similar methods have been called.
     *
     * Do note that if [block] returns `false` after invocation, it will be removed and disposed.
     */
    fun Window.onContentChanged(block: () -> Boolean) {
      wrapCallback(this).onContentChangedCallbacks.add(block)
    }

    private fun wrapCallback(window: Window): WindowDelegateCallback {
      // An existing wrapper is reused so repeated registrations never nest wrappers.
      return window.callback as? WindowDelegateCallback ?: WindowDelegateCallback(window.callback)
        .also { window.callback = it }
    }
  }
}
