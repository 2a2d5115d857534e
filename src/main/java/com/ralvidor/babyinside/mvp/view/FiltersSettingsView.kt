/*
 * Declares the filter-settings screen contract; the annotation keeps only the latest filter list
 * queued.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.adapters.FilterItem
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FiltersSettingsView : BaseMvpView {
    @AddToEndSingle
    fun onViewStateChanged(viewState: List<FilterItem.Filter>)
}
