/*
 * Renders one HTML fragment of an article into a text view whose links respond to taps. Before
 * parsing, bind strips a leading line-break pair and any trailing one, and custom tags go to
 * SymptomTagHandler.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle

import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.view.SymptomTagHandler

class DataViewHolder(
    private val binding: LayoutArticleDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: ArticleHtml) {
        // Only the first occurrence of each is removed; "\\n\\n" matches a literal backslash-n
        // pair, not newline characters.
        val handledSource = entry.data
            .replaceFirst("<br><br>", "")
            .replaceFirst("\\n\\n", "")
        // The trimmed copy is used only to test the ending; the cut is made on the untrimmed text.
        val trimmedSource = handledSource.trim { it <= ' ' }
        // Drop a trailing line break pair at the end of the article
        val htmlForEntry = if (trimmedSource.endsWith("<br><br>")) {
            // Everything after the last pair is also dropped, e.g. "a<br><br>  " becomes "a".
            handledSource.substring(0, handledSource.lastIndexOf("<br><br>"))
        } else {
            handledSource
        }
        with(binding) {
            tvArticleData.apply {
                linksClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                text = Html.fromHtml(htmlForEntry, null, SymptomTagHandler(context))
            }
        }
    }

}
