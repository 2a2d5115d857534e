/*
 * Html.fromHtml calls this for tags it leaves to the handler. An opening li lays an empty ListItem
 * mark where the item's text begins. The closing li swaps that mark for an indent and a bullet
 * over the text built since then. The mark is needed because the closing call only sees the text,
 * not where the item began.
 */
package com.ralvidor.babyinside.presentation.view

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import org.xml.sax.XMLReader

/**
 * Handles the list tags of article texts, which the framework's HTML parser leaves out before
 * Android 7: every <li> becomes an indented bulleted line.
 */
class SymptomTagHandler(context: Context) : Html.TagHandler {

    /**
     * 12dp in pixels, used both as the leading margin and as the bullet's gap.
     */
    private val indent = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
    ).toInt()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "ul", "ol" -> if (!opening) endLine(output)
            "li" -> if (opening) {
                endLine(output)
                // A zero-length SPAN_MARK_MARK span stays in front of the text added after it, so
                // its start marks the item's first character.
                output.setSpan(ListItem(), output.length, output.length, Spannable.SPAN_MARK_MARK)
            } else {
                endLine(output)
                // Takes the last mark returned. Without a mark, the closing tag adds only the line
                // break.
                val mark = output.getSpans(0, output.length, ListItem::class.java).lastOrNull() ?: return
                val start = output.getSpanStart(mark)
                output.removeSpan(mark)
                // An empty item gets no bullet.
                if (start < output.length) {
                    output.setSpan(LeadingMarginSpan.Standard(indent), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    output.setSpan(BulletSpan(indent), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun endLine(output: Editable) {
        // Breaks the line only when the text doesn't already end in one, so items start on new
        // lines without blank lines between them. Empty output gets nothing.
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    private class ListItem
}
