/*
 * Shows a history of weight records, each with a date, week, weight and change from the record at
 * the next position. The adapter owns the `items` list: `setItems` replaces all of it and `remove`
 * deletes one entry. Holders read that list through two small callback interfaces instead of
 * holding their own copy. The adapter also tells the swipe-to-delete helper which rows may be
 * swiped. A click on the last row is forwarded to the presenter.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.ui.view.SwipeToDeleteCallback
import java.text.SimpleDateFormat
import java.util.Locale

class AdapterWeightControlHistory(private val presenter: PresenterWeightControlHistory) :
    AdapterBase(),
    SwipeToDeleteCallback.SwipeAvailableCallback {
    init {
        // Stable ids come from `getItemId`. `setHasStableIds` must be called before the adapter
        // has observers, and calling it in `init` guarantees that.
        setHasStableIds(true)
    }

    private val items: MutableList<WeightControl> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // The anonymous getters call back into this adapter, so a holder always sees the current
        // `items`, even after `setItems` or `remove`.
        return ItemViewHolder(parent,
            R.layout.view_weight_control_history_list_item,
            presenter,
            object : ItemGetter {
                override fun getItem(position: Int): WeightControl? {
                    return this@AdapterWeightControlHistory.getItem(position)
                }
            },
            object : LastItemCheckerPosition {
                override fun isLastItem(position: Int): Boolean {
                    return this@AdapterWeightControlHistory.isLastItem(position)
                }
            })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): WeightControl? {
        // Out-of-range positions return null instead of throwing. This includes -1, which
        // RecyclerView uses for a holder with no position.
        return if (position < 0 || position >= items.size) {
            null
        } else items[position]
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // The id is the record's hashCode. The position is used only when no record exists there.
        return item?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * The records are copied into the adapter's own list, so later changes to the caller's list do
     * not show up here.
     */
    fun setItems(items: List<WeightControl>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun remove(position: Int): WeightControl? {
        if (position < 0 || position >= items.size) {
            return null
        }
        // The record is removed before `notifyItemRemoved`, so `getItemCount` already matches when
        // RecyclerView reacts.
        val item = items.removeAt(position)
        notifyItemRemoved(position)
        return item
    }

    override fun isSwipeAvailable(position: Int): Boolean {
        if (position < 0 || position >= items.size) {
            return false
        }
        val item = getItem(position)
        // Records in week 0 cannot be swiped. For example, a record with week 0 returns false, and
        // one with week 12 returns true.
        return item != null && item.week != 0
    }

    private fun isLastItem(position: Int): Boolean {
        return position == items.size - 1
    }

    private interface ItemGetter {
        fun getItem(position: Int): WeightControl?
    }

    private interface LastItemCheckerPosition {
        fun isLastItem(position: Int): Boolean
    }

    private class ItemViewHolder(
        parent: ViewGroup,
        layoutId: Int,
        private val presenter: PresenterWeightControlHistory,
        private val itemGetter: ItemGetter,
        private val lastItemCheckerPosition: LastItemCheckerPosition
    ) : ViewHolderBase(parent, layoutId) {
        private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        private val tvWeek: TextView = itemView.findViewById(R.id.tvWeekDay)
        private val tvWeight: TextView = itemView.findViewById(R.id.tvWeight)
        private val tvWeightDelta: TextView = itemView.findViewById(R.id.tvWeightDelta)
        private val weightControlSystem: String
        private val dateFormat =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        init {
            itemView.setOnClickListener { v: View? ->
                if (lastItemCheckerPosition.isLastItem(absoluteAdapterPosition)) {
                    presenter.onFirstItemClick()
                }
            }
            // The unit string is read once per holder. A change of unit only shows in holders
            // created afterwards.
            weightControlSystem = presenter.weightControlStrings.getWeight()
        }

        override fun setData(position: Int) {
            val item = itemGetter.getItem(position) ?: return
            tvDate.text = dateFormat.format(item.getTime())
            tvWeek.text = item.week.toString()
            // Locale.US keeps the decimal separator as "." on every device. "%.01f" prints one
            // decimal place.
            tvWeight.text = String.format(Locale.US, "%.01f %s", item.weight, weightControlSystem)
            // The delta compares this row with the next position. For example, 62.5 here and 61.0
            // next gives "+1.5". The last row has no next record, so it shows "0.0".
            val previousItem = itemGetter.getItem(position + 1)
            val delta = previousItem?.let { item.weight - it.weight } ?: 0f
            // Only a positive delta gets a "+". A negative delta already carries its own minus
            // sign from formatting.
            tvWeightDelta.text = String.format(
                Locale.US,
                "%s%.01f %s",
                if (delta > 0) "+" else "",
                delta,
                weightControlSystem
            )
        }
    }
}
