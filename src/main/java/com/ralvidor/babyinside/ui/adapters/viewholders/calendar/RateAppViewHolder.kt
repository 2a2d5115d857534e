/*
 * Rate-the-app feed card. The button label is chosen once at construction from the listener's
 * isUseDefaultTitle, the rate button calls onClickRate, and the close button calls
 * onClickCloseRate. Binding does nothing, so the label is not refreshed when the holder is
 * rebound.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class RateAppViewHolder(viewGroup: ViewGroup,
                        layout: Int,
                        private val rateAppClickListener: AdapterCalendarFeeds.RateAppListener)
    : ViewHolderBase(viewGroup, layout) {

    init {
        findViewById<AppCompatButton>(R.id.btn_rate).apply {
            setText(if (rateAppClickListener.isUseDefaultTitle) {
                R.string.calendar_app_rate_now
            } else {
                R.string.calendar_app_rate_yes
            })
            setOnClickListener {
                rateAppClickListener.onClickRate()
            }
        }
        itemView.findViewById<View>(R.id.btn_close).setOnClickListener {
            rateAppClickListener.onClickCloseRate()
        }
    }

    override fun setData(position: Int) {}
}
