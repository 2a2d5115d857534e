/*
 * Bind callback for line-break rows that copies the current item's value into the shared text
 * view.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal class LinebreakTextBinder(
    private val binding: LayoutArticleDataBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Linebreak, LayoutArticleDataBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Payloads are ignored; every bind, full or partial, sets the text again.
        binding.tvArticleData.text = holder.item.value
    }
}
