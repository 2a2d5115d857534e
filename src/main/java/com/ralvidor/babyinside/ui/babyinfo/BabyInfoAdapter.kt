/*
 * Builds the list row for baby details: a DiffUtil callback decides when rows match or change, and
 * an adapter delegate binds each BabyInfoDetailItem into a layout with a title and a value.
 * Available items show their value text, while unavailable ones show a padlock icon and pass taps
 * to onItemClicked.
 */
package com.ralvidor.babyinside.ui.babyinfo

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.ViewListSummaryItemBinding

fun detailsDiffCallback(): DiffUtil.ItemCallback<BabyInfoDetailItem> =
    object : DiffUtil.ItemCallback<BabyInfoDetailItem>() {
        override fun areItemsTheSame(
            oldItem: BabyInfoDetailItem,
            newItem: BabyInfoDetailItem
        ): Boolean {
            // Rows are matched by title string alone, so a new value under the same title counts
            // as a content change.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: BabyInfoDetailItem,
            newItem: BabyInfoDetailItem
        ): Boolean {
            // Value, availability and the text appearances are compared, so a change to any of
            // them rebinds the row.
            return oldItem.value == newItem.value &&
                oldItem.isAvailable == newItem.isAvailable &&
                oldItem.titleTextAppearance == newItem.titleTextAppearance &&
                oldItem.valueTextAppearance == newItem.valueTextAppearance
        }
    }

fun detailItemDelegate(
    onItemClicked: () -> Unit
) = adapterDelegateViewBinding<BabyInfoDetailItem, BabyInfoDetailItem, ViewListSummaryItemBinding>(
    viewBinding = { layoutInflater, parent -> ViewListSummaryItemBinding.inflate(layoutInflater, parent, false) }
) {

    with(binding) {
        root.background = null
    }

    bind {
        with(binding) {
            // A string resource wins over the plain title; with neither, the recycled view keeps
            // its old title.
            item.titleResId?.let { tvTitle.setText(it) } ?: item.title?.let { tvTitle.text = it }
            if (item.isAvailable) {
                tvValue.setValue(item.value)
                // Cleared because views are recycled, so a formerly locked row would otherwise
                // stay clickable.
                tvValue.setOnClickListener(null)
            } else {
                tvValue.setValue(iconRes = R.drawable.ic_padlock)
                tvValue.setOnClickListener { onItemClicked() }
            }

            TextViewCompat.setTextAppearance(tvTitle, item.titleTextAppearance)
            TextViewCompat.setTextAppearance(tvValue, item.valueTextAppearance)
        }
    }
}

private fun TextView.setValue(
    value: String? = null,
    @DrawableRes iconRes: Int? = null
) {
    text = value
    // Zero means no drawable, so a call without an icon removes any padlock.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes ?: 0, 0)
}
