/*
 * Rate-the-app card whose rate and close buttons forward their taps to the listener; it binds no
 * per-item data.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class RateAppViewHolder(
    viewGroup: ViewGroup,
    layout: Int,
    private val rateAppClickListener: AdapterCalendarFeeds.RateAppListener
) : ViewHolderBase(viewGroup, layout) {

    init {
        val btnRate = findViewById<AppCompatButton>(R.id.btn_rate)

        // The label is chosen once when the holder is created, so a later change in
        // isUseDefaultTitle only shows on a newly created holder.
        btnRate.setText(if (rateAppClickListener.isUseDefaultTitle()) R.string.calendar_app_rate_now else R.string.calendar_app_rate_yes)
        btnRate.setOnClickListener {
            rateAppClickListener.onClickRate()
        }

        itemView.findViewById<View>(R.id.btn_close).setOnClickListener {
            rateAppClickListener.onClickCloseRate()
        }
    }

    override fun setData(position: Int) {
        //no op
    }
}
