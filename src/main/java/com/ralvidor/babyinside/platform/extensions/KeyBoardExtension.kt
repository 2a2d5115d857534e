/*
 * Shows or hides the soft keyboard through the system InputMethodManager. The Fragment versions
 * delegate to the Context versions, but only while the fragment is attached. Showing focuses the
 * given view first, and hiding works on the Activity's currently focused view.
 */
package com.ralvidor.babyinside.platform.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

private val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


fun Fragment.showKeyboard(view: View) {
    // Returns silently when the fragment is detached, because requireContext would throw.
    context ?: return
    requireContext().showKeyboard(view)
}

fun Fragment.hideKeyboard() {
    context ?: return
    requireContext().hideKeyboard()
}

fun Context.showKeyboard(view: View) {
    // Focus has to come first, because showSoftInput acts on the view that is receiving input.
    view.requestFocus()
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The receiver is cast to Activity, so a non-Activity context throws ClassCastException. When no
 * view has focus, nothing happens.
 */
fun Context.hideKeyboard() {
    (this as Activity).currentFocus?.let { currentFocus ->
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
