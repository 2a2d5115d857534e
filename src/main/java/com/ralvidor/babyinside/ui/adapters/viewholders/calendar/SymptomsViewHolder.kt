/*
 * Symptoms feed card with content fixed by its layout. A tap anywhere on the row calls the
 * listener's onClickSymptom, and binding sets nothing.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.ViewGroup
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class SymptomsViewHolder(viewGroup: ViewGroup,
                         layout: Int,
                         private val symptomClickListener: AdapterCalendarFeeds.SymptomClickListener)
    : ViewHolderBase(viewGroup, layout) {

    init {
        itemView.setOnClickListener {
            symptomClickListener.onClickSymptom()
        }
    }

    override fun setData(position: Int) {}
}
