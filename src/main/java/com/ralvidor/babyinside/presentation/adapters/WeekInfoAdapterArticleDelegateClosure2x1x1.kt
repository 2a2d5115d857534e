/*
 * Renders an ArticleHtml item's markup into the article text view. It strips leading and trailing
 * double-break markers first, then parses the rest in legacy mode with a SymptomTagHandler for
 * tags the parser does not handle itself.
 */
package com.ralvidor.babyinside.presentation.adapters

import androidx.core.text.HtmlCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.view.SymptomTagHandler

/**
 * Runs on every bind with the payload list, which it ignores, so a partial update still rebuilds
 * the whole text.
 */
internal class WeekInfoAdapterArticleDelegateClosure2x1x1(
    private val holder: AdapterDelegateViewBindingViewHolder<ArticleHtml, LayoutArticleDataBinding>,
    private val binding: LayoutArticleDataBinding
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Each replaceFirst removes only the first literal match wherever it is. The second
        // pattern is the four characters backslash, n, backslash, n, not two newline characters.
        var data = holder.item.data
            .replaceFirst("<br><br>", "")
            .replaceFirst("\\n\\n", "")
        // Drop a trailing double line break at the end of the article
        if (data.trim { it <= ' ' }.endsWith("<br><br>")) {
            // Cuts at the last <br><br>, which drops that marker and any whitespace after it. The
            // trim in the check stops trailing spaces from hiding the marker.
            data = data.substring(0, data.lastIndexOf("<br><br>"))
        }
        val context = binding.tvArticleData.context
        binding.tvArticleData.text = HtmlCompat.fromHtml(
            data,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            SymptomTagHandler(context)
        )
    }
}
