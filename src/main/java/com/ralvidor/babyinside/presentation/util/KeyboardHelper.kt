package com.ralvidor.babyinside.presentation.util

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the software keyboard. The work is posted to the given handler so that it runs
 * after the view has been laid out and focused.
 */
object KeyboardHelper {

    @JvmStatic
    fun showSoftwareKeyboard(view: View?, handler: Handler) {
        // A null view does nothing.
        view ?: return
        handler.post {
            view.requestFocus()
            // Focus comes first because the keyboard attaches to the focused view. SHOW_IMPLICIT
            // is a request the system may decline.
            inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun hideSoftwareKeyboard(view: View?, handler: Handler) {
        view ?: return
        handler.post {
            // Only a view attached to a window has a token to hide the keyboard from.
            inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun inputMethodManager(view: View): InputMethodManager? =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
