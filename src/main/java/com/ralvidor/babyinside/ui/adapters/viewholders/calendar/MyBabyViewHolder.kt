/*
 * Binds a "my baby" feed card. The item at the bound position must be a CalendarFeedMyBaby, whose
 * title and description fill two text views. A tap anywhere on the row calls the listener's info
 * handler.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedMyBaby
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class MyBabyViewHolder(viewGroup: ViewGroup,
                       layout: Int,
                       private val myBabyClickListener: AdapterCalendarFeeds.MyBabyClickListener,
                       private val itemGetter: AdapterCalendarFeeds.ItemGetter)
    : ViewHolderBase(viewGroup, layout) {

    /**
     * Looked up lazily on the first bind and then reused for as long as the holder lives.
     */
    private val tvTitle: AppCompatTextView by lazy {
        itemView.findViewById(R.id.tvTitle)
    }
    private val tvDescription: AppCompatTextView by lazy {
        itemView.findViewById(R.id.tvDescription)
    }

    init {
        itemView.setOnClickListener {
            myBabyClickListener.onClickMyBabyInfo()
        }
    }

    override fun setData(position: Int) {
        // Any other item type at this position throws IllegalArgumentException instead of leaving
        // text from an earlier bind.
        when (val item = itemGetter.getItem(position)) {
            is CalendarFeedMyBaby -> {
                tvTitle.text = item.title
                tvDescription.text = item.description
            }
            else -> throw IllegalArgumentException("Invalid position[${position}] for MyBabyViewHolder")
        }
    }
}
