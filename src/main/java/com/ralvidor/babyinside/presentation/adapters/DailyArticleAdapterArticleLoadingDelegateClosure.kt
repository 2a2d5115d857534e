/*
 * Inflates the loading row's binding for an adapter delegate. Passing the parent with
 * attachToParent false gives the root its layout params, and leaves attaching the view to the
 * recycler.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleLoadingBinding

internal object DailyArticleAdapterArticleLoadingDelegateClosure :
    (LayoutInflater, ViewGroup) -> LayoutArticleLoadingBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutArticleLoadingBinding {
        val binding = LayoutArticleLoadingBinding.inflate(layoutInflater, parent, false)

        return binding
    }
}
