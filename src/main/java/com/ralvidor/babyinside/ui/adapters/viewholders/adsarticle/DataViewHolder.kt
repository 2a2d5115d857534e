/*
 * Renders an article's HTML into a TextView with clickable links. First it strips one leading and
 * one trailing line-break pair. SymptomTagHandler is passed to Html.fromHtml to handle tags the
 * parser does not know.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.adsarticle

import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.ArticleHtml
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.ui.view.SymptomTagHandler

class DataViewHolder(
  private val binding: LayoutArticleDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(entry: ArticleHtml) {
    val binding = binding

    // replaceFirst removes the first match anywhere in the text, not just at the start, so
    // "Intro<br><br>Body" becomes "IntroBody". The second call matches the literal characters
    // backslash and n twice, not newline characters.
    val data = entry.data
      .replaceFirst("<br><br>", "")
      .replaceFirst("\\n\\n", "")
      .let { value ->
        // Drop a trailing line break pair, ignoring surrounding whitespace for the check
        if (value.trim { it <= ' ' }.endsWith("<br><br>")) {
          // The text is cut at the last "<br><br>", so any whitespace after it is dropped too.
          value.substring(0, value.lastIndexOf("<br><br>"))
        } else value
      }

    binding.tvArticleData.setLinksClickable(true)
    // Without LinkMovementMethod, link spans in the text do not respond to taps.
    binding.tvArticleData.movementMethod = LinkMovementMethod.getInstance()
    binding.tvArticleData.text = Html.fromHtml(
      data,
      null,
      SymptomTagHandler(binding.tvArticleData.context),
    )
  }

}
