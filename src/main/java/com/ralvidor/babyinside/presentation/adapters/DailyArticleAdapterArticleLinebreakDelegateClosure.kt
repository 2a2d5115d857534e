/*
 * Inflates the article data layout for line-break rows and clears all four margins on its root.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ralvidor.babyinside.databinding.LayoutArticleDataBinding

internal object DailyArticleAdapterArticleLinebreakDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleDataBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LayoutArticleDataBinding {
        return LayoutArticleDataBinding.inflate(inflater, parent, false).apply {
            // Zero margins here set line-break rows apart from header rows, which use the same
            // layout with vertical spacing.
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }
    }
}
