/*
 * Makes the first occurrence of a phrase in a TextView clickable, running a lambda on tap and
 * optionally drawing an underline. clickify attaches the span in place when the text is already
 * Spannable; otherwise it wraps the text in a new SpannableString. It then ensures
 * LinkMovementMethod so taps reach the span.
 */
package com.ralvidor.babyinside.presentation.view

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickSpan(private val withUnderline: Boolean, private val listener: () -> Unit) : ClickableSpan() {

    interface OnClickListener {
        fun onClick()
    }

    companion object {
        @JvmOverloads
        fun clickify(view: TextView, clickableText: String, withUnderline: Boolean = true, listener: () -> Unit) {
            val text = view.text

            val string = text.toString()
            val span = ClickSpan(withUnderline, listener)

            // Only the first match is used: for the text "a b a" and the phrase "a", the span
            // covers 0 to 1. If the phrase is absent, the method returns before touching the view.
            val start = string.indexOf(clickableText)
            val end = start + clickableText.length
            if (start == -1) return

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable
            // range.
            if (text is Spannable) text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            else {
                val s = SpannableString.valueOf(text)
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = s
            }

            val m = view.movementMethod
            // Without LinkMovementMethod, the TextView does not route touches to ClickableSpan, so
            // onClick would never fire.
            if (m !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onClick(widget: View) = listener()

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        // The superclass applies the link color and underline first; this line then overrides only
        // the underline.
        paint.isUnderlineText = withUnderline
    }
}
