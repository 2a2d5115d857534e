/*
 * Binds one week entry of the calendar feed into a list row. setData fetches the item for a
 * position through the item getter, casts it to CalendarFeedWeek, and fills the week label and the
 * article text. The holder registers itself as the row's click listener at construction, so a tap
 * on the row calls the week-info listener.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedWeek
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class WeekViewHolder(
    viewGroup: ViewGroup,
    layout: Int,
    private val weekEndingListener: AdapterCalendarFeeds.WeekEndingListener,
    private val weekInfoClickListener: AdapterCalendarFeeds.WeekInfoClickListener,
    private val itemGetter: AdapterCalendarFeeds.ItemGetter
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    private val tvCurrentWeek: TextView
    private val tvCurrentWeekArticleData: TextView
    private val ivArticleViewed: AppCompatImageView

    init {
        itemView.setOnClickListener(this)

        tvCurrentWeek = itemView.findViewById(R.id.tv_сurrent_week)
        tvCurrentWeekArticleData = itemView.findViewById(R.id.tvCurrentWeekArticleData)
        ivArticleViewed = itemView.findViewById(R.id.ivArticleViewed)
    }

    override fun setData(position: Int) {
        // The item at this position must be a CalendarFeedWeek, or the cast throws a
        // ClassCastException, so only week items may be routed to this holder.
        val item: CalendarFeedWeek = itemGetter.getItem(position) as CalendarFeedWeek
        // The week number is passed to the string resource as text; for example, week 12 is passed
        // as "12".
        tvCurrentWeek.text =
            itemView.context.getString(
                R.string.calendar_today_current_week_feed_placeholder_d,
                item.week.toString()
            )
        tvCurrentWeekArticleData.text = item.data
        // The viewed marker is hidden on every bind, whatever the item, so a recycled row never
        // shows it.
        ivArticleViewed.visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Only clicks whose view id matches the row root reach the week-info listener.
        if (v.id == itemView.id) {
            weekInfoClickListener.onClickWeekInfo()
        }
    }
}
