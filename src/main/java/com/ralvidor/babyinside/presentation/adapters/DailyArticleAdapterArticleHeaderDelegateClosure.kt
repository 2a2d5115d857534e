/*
 * Supplies the view-binding factory that inflates the shared article data layout for header rows.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding

internal object DailyArticleAdapterArticleHeaderDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleDataBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutArticleDataBinding {
        // Inflated unattached; the RecyclerView adds it to parent later.
        return LayoutArticleDataBinding.inflate(inflater, parent, false)
    }
}
