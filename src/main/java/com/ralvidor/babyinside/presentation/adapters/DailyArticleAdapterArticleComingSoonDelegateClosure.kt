/*
 * Supplies the view-binding factory that inflates the coming-soon layout for its adapter delegate.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleComingSoonBinding

internal object DailyArticleAdapterArticleComingSoonDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleComingSoonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutArticleComingSoonBinding {
        // The view is not attached to parent here; the RecyclerView attaches it.
        return LayoutArticleComingSoonBinding.inflate(inflater, parent, false)
    }
}
