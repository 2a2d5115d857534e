/*
 * Shows one row per DayOfWeek with its localized long name and a selector icon that is on for days
 * in the current selection. The day list and its names are built once at construction, and the
 * selection is replaced as a whole through updateSelectedDays. The ViewHolder takes lambdas
 * instead of data, so each bind reads the adapter's current items and selection. A row click is
 * turned from a position back into its DayOfWeek before it reaches onItemClick.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import java.util.GregorianCalendar
import java.util.Locale

class MyBabyNotificationDaysAdapter(
    private val onItemClick: (DayOfWeek) -> Unit
) : AdapterBase() {

    private val items: List<Pair<DayOfWeek, String>> = DayOfWeek.values().map {
        // A fresh calendar is moved to this weekday so getDisplayName can produce its name in the
        // default locale; names are fixed at construction and do not follow a later locale change.
        val calendar = GregorianCalendar().also { calendar -> calendar.set(GregorianCalendar.DAY_OF_WEEK, it.calendarDayOfWeek) }
        val name = calendar.getDisplayName(GregorianCalendar.DAY_OF_WEEK, GregorianCalendar.LONG, Locale.getDefault())
        // getDisplayName can return null when no name is available, in which case this throws
        // during construction.
        it to name!!
    }

    /**
     * Starts empty, so no row is selected until updateSelectedDays is called.
     */
    private var selectedDays: Set<DayOfWeek> = emptySet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return ViewHolder(
            parent,
            R.layout.view_my_baby_day_list_item,
            { items[it] },
            { selectedDays.contains(it) },
            { onItemClick(items[it].first) }
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateSelectedDays(selectedDays: Set<DayOfWeek>) {
        this.selectedDays = selectedDays
        // Any row's selector may change, so every row is rebound.
        notifyDataSetChanged()
    }

    private class ViewHolder(
        parent: ViewGroup,
        @LayoutRes layoutId: Int,
        private val getItem: (Int) -> Pair<DayOfWeek, String>,
        private val isSelected: (DayOfWeek) -> Boolean,
        private val onItemClick: (Int) -> Unit,
    ) : ViewHolderBase(parent, layoutId), View.OnClickListener {

        private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        private val ivSelected: ImageView = itemView.findViewById(R.id.iv_selector)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The selector state is derived from the adapter's current set on each bind, not stored in
         * the holder.
         */
        override fun setData(position: Int) {
            val item = getItem(position)
            val day = item.first
            val formatted = item.second
            tvDescription.text = formatted
            ivSelected.isSelected = isSelected(day)
        }

        override fun onClick(v: View) {
            // The position is read at click time; it can be NO_POSITION (-1) while the holder is
            // detached or the list is changing, and such clicks are ignored.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
    }
}
