/*
 * Inflates the app-rating row's binding against its parent without attaching it, which leaves
 * attaching to the recycler view.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvidor.babyinside.databinding.ViewAppRatingBinding

internal object DailyArticleAdapterArticleRateAppDelegateClosure :
    (LayoutInflater, ViewGroup) -> ViewAppRatingBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewAppRatingBinding {
        val binding = ViewAppRatingBinding.inflate(layoutInflater, parent, false)

        return binding
    }

}
