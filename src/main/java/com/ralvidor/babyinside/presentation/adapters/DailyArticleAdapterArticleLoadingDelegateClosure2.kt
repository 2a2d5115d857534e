/*
 * Sets up a loading-row view holder and does nothing else. A loading row shows only what its
 * layout declares.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleLoadingBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal object DailyArticleAdapterArticleLoadingDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<PageContentUi.Loading, LayoutArticleLoadingBinding>) -> Unit {
    /**
     * The body is empty, so there is no click wiring and no bind callback. Rebinding a recycled
     * loading holder leaves it unchanged.
     */
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Loading, LayoutArticleLoadingBinding>
    ) {
    }
}
