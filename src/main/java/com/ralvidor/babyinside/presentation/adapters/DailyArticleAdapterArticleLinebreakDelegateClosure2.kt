/*
 * Sets up line-break rows by registering LinebreakTextBinder, which writes the item's value into
 * the text view on every bind.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal object DailyArticleAdapterArticleLinebreakDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<PageContentUi.Linebreak, LayoutArticleDataBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Linebreak, LayoutArticleDataBinding>) {
        val binding: LayoutArticleDataBinding = holder.binding
        // The binder reads holder.item at bind time, so recycled holders show their current item.
        holder.bind(LinebreakTextBinder(binding, holder))
    }
}
