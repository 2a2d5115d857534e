/*
 * Provides the setup block for coming-soon rows, which registers no bind callback because the
 * layout shows fixed content.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleComingSoonBinding
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi

internal object DailyArticleAdapterArticleComingSoonDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<PageContentUi.ComingSoon, LayoutArticleComingSoonBinding>) -> Unit {
    /**
     * Nothing here reads the holder's item, so a ComingSoon value's contents do not reach the
     * view.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PageContentUi.ComingSoon, LayoutArticleComingSoonBinding>) {
        // Static layout, nothing to bind
    }
}
