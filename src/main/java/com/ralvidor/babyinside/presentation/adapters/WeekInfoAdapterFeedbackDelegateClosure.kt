/*
 * Inflates the feedback row's binding with the given inflater; passing false means the view is not
 * added to the parent here, and the parent only supplies its layout params.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleFeedbackBinding

@Suppress("unused")
internal object WeekInfoAdapterFeedbackDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleFeedbackBinding {

	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutArticleFeedbackBinding {
		return LayoutArticleFeedbackBinding.inflate(layoutInflater, parent, false)
	}

}
