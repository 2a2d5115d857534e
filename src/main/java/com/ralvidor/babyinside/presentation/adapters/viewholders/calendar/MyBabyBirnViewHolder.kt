/*
 * Row with a content area and a close button, each forwarding its tap to its own listener method;
 * it binds no data, so setData and onAttach do nothing.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class MyBabyBirnViewHolder(
    viewGroup: ViewGroup?,
    @LayoutRes layout: Int,
    private val listener: AdapterCalendarFeeds.MyBabyBirnClickListener
) : ViewHolderBase(viewGroup, layout) {

    /**
     * Listeners are set once at creation, so the same handlers serve every item this holder is
     * recycled for.
     */
    init {
        with(itemView) {
            findViewById<View>(R.id.rl_content).setOnClickListener {
                listener.onClick()
            }
            findViewById<View>(R.id.iv_close).setOnClickListener {
                listener.onClose()
            }
        }
    }

    override fun onAttach() {}
    override fun setData(position: Int) {}
}
