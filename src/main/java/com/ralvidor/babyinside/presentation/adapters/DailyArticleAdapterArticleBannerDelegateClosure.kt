/*
 * Supplies the view-binding factory that inflates the article banner layout for an ads row.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding

internal object DailyArticleAdapterArticleBannerDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleBannerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutArticleBannerBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return LayoutArticleBannerBinding.inflate(inflater, parent, false)
    }
}
