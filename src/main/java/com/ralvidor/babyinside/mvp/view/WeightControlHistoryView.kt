/*
 * Declares what the weight history screen shows: its record list and a first-element toast.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControl
import moxy.MvpView

interface WeightControlHistoryView : MvpView {
    fun setHistoryValues(items : List<WeightControl>)
    fun showFirstElementClickToast()
}
