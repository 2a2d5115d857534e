/*
 * Sets up header rows once per view holder: it applies vertical margins and the header text style,
 * then registers HeaderTitleBinder to fill the title on each bind.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal object DailyArticleAdapterArticleHeaderDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<PageContentUi.Header, LayoutArticleDataBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Header, LayoutArticleDataBinding>) {
        val binding: LayoutArticleDataBinding = holder.binding
        // Dimension resource converted to whole pixels, used for both top and bottom margins.
        val spaceMiddle = holder.context.resources.getDimensionPixelSize(R.dimen.common_middle_space)

        // Margins are set explicitly because the same layout is also used for line-break rows with
        // zero margins.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
           setMargins(0, spaceMiddle, 0, spaceMiddle)
        }

        binding.tvArticleData.apply {
            TextViewCompat.setTextAppearance(this, R.style.DailyArticle_Header)
        }

        holder.bind(HeaderTitleBinder(binding, holder))
    }
}
