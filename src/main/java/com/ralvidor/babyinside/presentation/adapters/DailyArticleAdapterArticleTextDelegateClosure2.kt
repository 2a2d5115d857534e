/*
 * Configures an article text row once per view holder and renders each item's HTML whenever it is
 * bound. Link handling and the text appearance are set once, when the holder is created. The bind
 * callback then parses the item's text with legacy HTML rules and hands custom tags to
 * SymptomTagHandler.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import com.ralvidor.babyinside.presentation.view.SymptomTagHandler

internal object DailyArticleAdapterArticleTextDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<PageContentUi.Text, LayoutArticleDataBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Text, LayoutArticleDataBinding>
    ) {
        val binding = holder.binding
        binding.tvArticleData.linksClickable = true
        // LinkMovementMethod is what makes the link spans react to taps and focus.
        binding.tvArticleData.movementMethod = LinkMovementMethod.getInstance()
        TextViewCompat.setTextAppearance(binding.tvArticleData, R.style.DailyArticle_Text)

        // This runs on every bind, so a recycled holder always has its text replaced. No image
        // getter is passed, so img tags load no pictures.
        holder.bind {
            binding.tvArticleData.text = HtmlCompat.fromHtml(
                holder.item.text,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                SymptomTagHandler(binding.tvArticleData.context)
            )
        }
    }
}
