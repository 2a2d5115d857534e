/*
 * Shows one week entry of a calendar feed and reports taps on it. The adapter passes a position,
 * setData fetches the item through itemGetter as a CalendarFeedWeek, fills both text views and
 * hides the viewed marker. A tap anywhere on the row goes to weekInfoClickListener.
 * weekEndingListener is held but never called here.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedWeek
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class WeekViewHolder(
        viewGroup: ViewGroup,
        @LayoutRes layout: Int,
        private val weekEndingListener: AdapterCalendarFeeds.WeekEndingListener,
        private val weekInfoClickListener: AdapterCalendarFeeds.WeekInfoClickListener,
        private val itemGetter: AdapterCalendarFeeds.ItemGetter
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    private val tvCurrentWeek: TextView = itemView.findViewById(R.id.tv_сurrent_week)
    private val tvCurrentWeekArticleData: TextView = itemView.findViewById(R.id.tvCurrentWeekArticleData)
    private val ivArticleViewed: AppCompatImageView = itemView.findViewById(R.id.ivArticleViewed)

    init {
        itemView.setOnClickListener(this)
    }

    override fun setData(position: Int) {
        // The cast throws if any other item type is bound to this holder, so the adapter's view
        // types must send only week items here.
        val item: CalendarFeedWeek = itemGetter.getItem(position) as CalendarFeedWeek
        val context: Context = itemView.context
        tvCurrentWeek.text = context.getString(R.string.calendar_today_current_week_feed_placeholder_d,
                item.week.toString())
        tvCurrentWeekArticleData.text = item.data
        // This runs on every bind, so a recycled row never keeps the marker.
        ivArticleViewed.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only itemView registers this listener, so this is the branch that fires on a tap.
            itemView.id -> {
                weekInfoClickListener.onClickWeekInfo()
            }
        }
    }
}
