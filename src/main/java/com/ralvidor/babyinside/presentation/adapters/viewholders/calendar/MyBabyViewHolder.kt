/*
 * Shows the title and description of a CalendarFeedMyBaby item, and reports any tap on the row to
 * the click listener without passing the item.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBaby
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class MyBabyViewHolder(
    viewGroup: ViewGroup,
    layout: Int,
    private val myBabyClickListener: AdapterCalendarFeeds.MyBabyClickListener,
    private val itemGetter: AdapterCalendarFeeds.ItemGetter
) : ViewHolderBase(viewGroup, layout) {

    /**
     * Looked up on first use, which is the first setData call.
     */
    private val tvTitle by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val tvDescription by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvDescription) }

    init {
        itemView.setOnClickListener {
            myBabyClickListener.onClickMyBabyInfo()
        }
    }

    override fun setData(position: Int) {
        val calendarItem = itemGetter.getItem(position)

        // Any other item type at this position means the adapter's view type and its data
        // disagree, and it fails fast with the position in the message.
        if (calendarItem is CalendarFeedMyBaby) {
            tvTitle.text = calendarItem.title
            tvDescription.text = calendarItem.description
        } else {
            throw IllegalArgumentException("Invalid position[$position] for MyBabyViewHolder")
        }
    }
}
