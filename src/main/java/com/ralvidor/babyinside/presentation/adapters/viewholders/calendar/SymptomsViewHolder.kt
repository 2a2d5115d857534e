/*
 * Static symptoms row that binds nothing per item and reports every tap on the row to the symptom
 * click listener.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.ViewGroup
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class SymptomsViewHolder(
    viewGroup: ViewGroup,
    layout: Int,
    private val symptomClickListener: AdapterCalendarFeeds.SymptomClickListener
) : ViewHolderBase(viewGroup, layout) {

    init {
        itemView.setOnClickListener {
            symptomClickListener.onClickSymptom()
        }
    }

    override fun setData(position: Int) {
        //no op
    }
}
