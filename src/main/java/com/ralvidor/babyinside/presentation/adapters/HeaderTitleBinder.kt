/*
 * Bind callback for header rows that copies the current item's title into the shared text view.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal class HeaderTitleBinder(
    private val binding: LayoutArticleDataBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Header, LayoutArticleDataBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Payloads are ignored, so partial updates still rewrite the whole title.
        binding.tvArticleData.text = holder.item.title
    }
}
