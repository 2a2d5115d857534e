/*
 * Inflates the banner row's binding with the given inflater; passing false means the view is not
 * added to the parent here, and the parent only supplies its layout params.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding

@Suppress("unused")
internal object WeekInfoAdapterBannerDelegateClosure : (LayoutInflater, ViewGroup) -> LayoutArticleBannerBinding {

	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutArticleBannerBinding {
		return LayoutArticleBannerBinding.inflate(layoutInflater, parent, false)
	}

}
