/*
 * Inflates the video row's binding with the given inflater; passing false means the view is not
 * added to the parent here, and the parent only supplies its layout params.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding

@Suppress("unused")
internal object WeekInfoAdapterVideoDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleVideoBinding {

	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutArticleVideoBinding {
		return LayoutArticleVideoBinding.inflate(layoutInflater, parent, false)
	}

}
