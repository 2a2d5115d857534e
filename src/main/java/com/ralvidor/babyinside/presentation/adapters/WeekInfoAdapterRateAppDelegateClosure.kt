/*
 * Inflates the app rating row's binding; passing false means the view is not added to the parent
 * here, and the parent only supplies its layout params.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.ViewAppRatingBinding

@Suppress("unused")
internal object WeekInfoAdapterRateAppDelegateClosure : (LayoutInflater, ViewGroup) -> ViewAppRatingBinding {

	override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewAppRatingBinding {
		return ViewAppRatingBinding.inflate(layoutInflater, parent, false)
	}

}
