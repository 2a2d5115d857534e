/*
 * Gives banner rows an inflater from the parent's context, so inflated views use that context's
 * theme and resources.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

@Suppress("unused")
object WeekInfoAdapterBannerDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {

	override fun invoke(parent: ViewGroup): LayoutInflater {
		return LayoutInflater.from(parent.context)
	}

}
