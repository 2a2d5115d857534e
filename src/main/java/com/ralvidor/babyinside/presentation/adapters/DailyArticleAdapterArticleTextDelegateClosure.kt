/*
 * Inflates the article text row and then clears its root margins. The parent is passed with
 * attachToParent false, so the root carries the parent's layout params, which the margin cast
 * relies on.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding

internal object DailyArticleAdapterArticleTextDelegateClosure :
    (LayoutInflater, ViewGroup) -> LayoutArticleDataBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutArticleDataBinding {
        val binding = LayoutArticleDataBinding.inflate(layoutInflater, parent, false)

        // Drop the margins the layout declares for the text view
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)

        // Assigning the params back makes the view request a new layout, so the zeroed margins
        // take effect.
        binding.root.layoutParams = layoutParams

        return binding
    }
}
