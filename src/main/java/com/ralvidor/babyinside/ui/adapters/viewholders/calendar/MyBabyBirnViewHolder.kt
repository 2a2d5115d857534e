/*
 * Static feed card whose content comes only from its layout. A tap on the content area calls the
 * listener's onClick, and a tap on the close icon calls onClose. Binding and attaching do nothing.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class MyBabyBirnViewHolder(viewGroup: ViewGroup?,
                           layout: Int,
                           private val listener: AdapterCalendarFeeds.MyBabyBirnClickListener)
    : ViewHolderBase(viewGroup, layout) {

    init {
        itemView.findViewById<View>(R.id.rl_content).setOnClickListener {
            listener.onClick()
        }
        itemView.findViewById<View>(R.id.iv_close).setOnClickListener {
            listener.onClose()
        }
    }

    override fun onAttach() {}

    override fun setData(position: Int) {}
}
