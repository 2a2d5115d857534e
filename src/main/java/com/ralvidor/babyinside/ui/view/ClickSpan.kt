/*
 * Makes the first occurrence of a substring in a TextView clickable, calling a lambda on tap and
 * underlining the text unless told not to. clickify attaches the span to the view's text and makes
 * sure a link movement method is set.
 */
package com.ralvidor.babyinside.ui.view

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Click span that invokes a listener and optionally underlines its text. */
class ClickSpan(
    private val withUnderline: Boolean, private val listener: () -> Unit
) : ClickableSpan() {

    interface OnClickListener {
        fun onClick();
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = withUnderline
    }

    override fun onClick(widget: View) {
        listener()
    }

    companion object {

        @JvmOverloads
        fun clickify(
            view: TextView,
            clickableText: String,
            withUnderline: Boolean = true,
            listener: () -> Unit
        ) {
            val text = view.text
            val string = text.toString()
            val span = ClickSpan(withUnderline, listener)

            // Only the first match is used; for example "Read terms" with "terms" gives start 5
            // and end 10. With no match the view is left unchanged.
            val start = string.indexOf(clickableText)
            val end = start + clickableText.length
            if (start == -1) return

            // Spannable text is changed in place; otherwise a spannable copy is made and set back
            // on the view.
            if (text is Spannable) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val s = SpannableString.valueOf(text)
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = s
            }

            val m = view.movementMethod
            // A ClickableSpan receives taps only under LinkMovementMethod.
            if (m !is LinkMovementMethod) {
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
