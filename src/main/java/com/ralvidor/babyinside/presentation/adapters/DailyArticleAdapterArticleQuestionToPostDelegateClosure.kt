/*
 * Inflates the question-to-post row's binding. The parent is passed with attachToParent false, so
 * the root gets layout params while the recycler does the attaching.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutQuestionToPostBinding

internal object DailyArticleAdapterArticleQuestionToPostDelegateClosure :
    (LayoutInflater, ViewGroup) -> LayoutQuestionToPostBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutQuestionToPostBinding {
        val binding = LayoutQuestionToPostBinding.inflate(layoutInflater, parent, false)

        return binding
    }
}
