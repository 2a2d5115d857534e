/*
 * Shows a history of weight entries in a RecyclerView, one row per entry, with the date, the week,
 * the weight and its change against the entry one position below. The adapter owns a private copy
 * of the list, and `setItems` and `remove` are the only ways to change it. Each row holder reaches
 * back into that list through two small interfaces, to read neighbouring entries and to check
 * whether its row is the last one. The presenter supplies the weight unit text and receives clicks
 * on the last row. The adapter also tells the swipe-to-delete callback which rows may be swiped.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.view.SwipeToDeleteCallback
import java.text.SimpleDateFormat
import java.util.Locale

class AdapterWeightControlHistory(
    private val presenter: PresenterWeightControlHistory
) : AdapterBase(), SwipeToDeleteCallback.SwipeAvailableCallback
{
    // Stable ids let RecyclerView keep track of rows across full refreshes; the ids come from
    // `getItemId` below.
    init { setHasStableIds(true) }

    private val items = mutableListOf<WeightControl>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase
    {
        return ItemViewHolder(
            parent,
            R.layout.view_weight_control_history_list_item,
            presenter,
            object: ItemGetter {
                override fun getItem(position: Int): WeightControl?
                {
                    return this@AdapterWeightControlHistory.getItem(position)
                }
            },
            object: LastItemCheckerPosition {
                override fun isLastItem(position: Int): Boolean
                {
                    return this@AdapterWeightControlHistory.isLastItem(position)
                }
            }
        )
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    // Returns null for an out-of-range position instead of throwing, so holders can safely ask for
    // the entry at `position + 1`.
    fun getItem(position: Int): WeightControl?
    {
        return if (position in items.indices) {
            items[position]
        } else {
            null
        }
    }

    // Uses the entry's hash code as its id, so entries that compare equal share an id. The
    // position is used only when there is no entry at that position.
    override fun getItemId(position: Int): Long
    {
        return getItem(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    // Copies the given entries rather than keeping the caller's list, then redraws every row.
    fun setItems(items: List<WeightControl>)
    {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    // Returns the removed entry so the caller can act on it. An out-of-range position changes
    // nothing, sends no notification and returns null.
    fun remove(position: Int): WeightControl?
    {
        return if (position in items.indices) {
            items.removeAt(position).also {
                notifyItemRemoved(position)
            }
        } else {
            null
        }
    }

    // Rows whose entry has week 0 cannot be swiped, and neither can positions outside the list.
    // The `return` inside `also` leaves the whole method.
    override fun isSwipeAvailable(position: Int): Boolean
    {
        if (position in items.indices) {
            getItem(position).also { item ->
                return item != null && item.week != 0
            }
        }
        return false
    }

    private fun isLastItem(position: Int) = position == items.size - 1

    private interface ItemGetter {
        fun getItem(position: Int): WeightControl?
    }

    private class ItemViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutId: Int,
        private val presenter: PresenterWeightControlHistory,
        private val itemGetter: ItemGetter,
        private val lastItemCheckerPosition: LastItemCheckerPosition
    ) : ViewHolderBase(parent, layoutId)
    {
        private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        private val tvDate = itemView.findViewById<TextView>(R.id.tv_date)!!
        private val tvWeek = itemView.findViewById<TextView>(R.id.tvWeekDay)!!
        private val tvWeight = itemView.findViewById<TextView>(R.id.tvWeight)!!
        private val tvWeightDelta = itemView.findViewById<TextView>(R.id.tvWeightDelta)!!

        /**
         * The unit text is read once, when the holder is created, and reused for every row it
         * binds.
         */
        private val weightControlSystem = presenter.weightControlStrings.weight

        init
        {
            itemView.setOnClickListener {
                // Only the last row reacts to clicks. The holder's current adapter position is
                // checked at click time, not at bind time.
                if (lastItemCheckerPosition.isLastItem(absoluteAdapterPosition)) {
                    presenter.onFirstItemClick()
                }
            }
        }

        override fun setData(position: Int)
        {
            val item = itemGetter.getItem(position) ?: return

            // The change is this entry's weight minus the weight one row below. For example, 65.4
            // above 64.9 gives 0.5. The last row has no row below it, so its change is 0.
            val delta = itemGetter.getItem(position + 1)?.let { item.weight - it.weight } ?: 0f

            tvDate.text = dateFormat.format(item.time)
            tvWeek.text = item.week.toString()

            // `Locale.US` keeps a dot as the decimal separator, and the weight is shown with one
            // decimal place.
            tvWeight.text = String.format(Locale.US, "%.01f %s", item.weight, weightControlSystem)
            // A plus sign is added only for a positive change. A negative value keeps its own
            // minus sign, and zero shows as "0.0" with no sign.
            tvWeightDelta.text = String.format(Locale.US, "%s%.01f %s", if (delta > 0) "+" else "", delta, weightControlSystem)
        }
    }

    private interface LastItemCheckerPosition {
        fun isLastItem(position: Int): Boolean
    }
}
