/*
 * Builds a RecyclerView list of blocks from BabyFeed items, one block per item. getItemViewType
 * maps each item's subtype to an integer code, onCreateViewHolder turns that code into the
 * matching holder and hands it the click callbacks it needs, and onBindViewHolder casts the item
 * back to the subtype that holder expects. Updates go through submitList, and DiffCallback decides
 * which rows changed.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.data.model.baby.BabeNameQuestion
import com.ralvidor.babyinside.data.model.baby.BabyAge
import com.ralvidor.babyinside.data.model.baby.BabyFeed
import com.ralvidor.babyinside.data.model.baby.BabyGrow
import com.ralvidor.babyinside.data.model.baby.BabyInfo
import com.ralvidor.babyinside.data.model.baby.BabyServices
import com.ralvidor.babyinside.data.model.baby.BabyServicesItem
import com.ralvidor.babyinside.databinding.LayoutBabyAgeListItemBinding
import com.ralvidor.babyinside.databinding.LayoutBabyGrowListItemBinding
import com.ralvidor.babyinside.databinding.LayoutBabyInfoListItemBinding
import com.ralvidor.babyinside.databinding.LayoutBabyNameQuestionListItemBinding
import com.ralvidor.babyinside.databinding.LayoutBabyServicesBinding
import com.ralvidor.babyinside.databinding.LayoutBabyUnknownListItemBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyAgeViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyGrowViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyInfoViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyNameQuestionViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyServicesViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.UnknownViewHolder

/**
 * Each callback is passed to the holder of one block type in onCreateViewHolder; the adapter
 * itself never invokes them.
 */
class BabyTodayBlocksAdapter(
    private val closeBabyNameQuestion: () -> Unit,
    private val openMyBabyInfo: () -> Unit,
    private val openServicesClick: (BabyServicesItem) -> Unit,
    private val openBabyCalendar: () -> Unit,
    private val openBabySettings: () -> Unit,
) : ListAdapter<BabyFeed, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * getItemViewType returns these codes and onCreateViewHolder switches on them, so each code
     * must be distinct and both methods must cover the same set; a code with no branch in
     * onCreateViewHolder throws IllegalArgumentException.
     */
    companion object {
        private const val AGE_VIEW_TYPE = 3939
        private const val GROW_VIEW_TYPE = 4992
        private const val UNKNOWN_VIEW_TYPE = 4914
        private const val INFO_VIEW_TYPE = 5194
        private const val BABY_NAME_QUESTION_VIEW_TYPE = 5285
        private const val BABY_SERVICES_VIEW_TYPE = 5721
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each layout is inflated with attachToParent false because RecyclerView adds the item
            // view itself; passing parent still supplies the right layout params.
            AGE_VIEW_TYPE -> {
                BabyAgeViewHolder(
                    LayoutBabyAgeListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            GROW_VIEW_TYPE -> {
                BabyGrowViewHolder(
                    LayoutBabyGrowListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    openBabyCalendar
                )
            }
            // Used for any item that is not one of the five handled subtypes.
            UNKNOWN_VIEW_TYPE -> {
                UnknownViewHolder(
                    LayoutBabyUnknownListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            INFO_VIEW_TYPE -> {
                BabyInfoViewHolder(
                    LayoutBabyInfoListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    openMyBabyInfo
                )
            }
            BABY_NAME_QUESTION_VIEW_TYPE -> {
                BabyNameQuestionViewHolder(
                    LayoutBabyNameQuestionListItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    openBabySettings,
                    closeBabyNameQuestion,
                )
            }
            BABY_SERVICES_VIEW_TYPE -> {
                BabyServicesViewHolder(
                    LayoutBabyServicesBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    openServicesClick,
                )
            }
            else -> {
                throw IllegalArgumentException("Invalid viewType[$viewType]")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because this holder was created from getItemViewType for the same
        // item's type; if the two when blocks disagreed, a cast would throw ClassCastException.
        val data = getItem(position)
        when (holder) {
            is BabyAgeViewHolder -> {
                holder.bind(data as BabyAge)
            }
            is BabyInfoViewHolder -> {
                holder.bind(data as BabyInfo)
            }
            is BabyGrowViewHolder -> {
                holder.bind(data as BabyGrow)
            }
            is UnknownViewHolder -> {
                holder.bind(data)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checks run top to bottom and the first match wins; for example, a BabyGrow item maps to
        // GROW_VIEW_TYPE, while any other BabyFeed subtype falls through to UNKNOWN_VIEW_TYPE.
        return when {
            item is BabyAge -> AGE_VIEW_TYPE
            item is BabyInfo -> INFO_VIEW_TYPE
            item is BabyGrow -> GROW_VIEW_TYPE
            item is BabeNameQuestion -> BABY_NAME_QUESTION_VIEW_TYPE
            item is BabyServices -> BABY_SERVICES_VIEW_TYPE
            else -> UNKNOWN_VIEW_TYPE
        }
    }

    /**
     * ListAdapter runs this off the main thread on each submitList to work out inserts, removes,
     * moves and changes between the old and new lists.
     */
    class DiffCallback : DiffUtil.ItemCallback<BabyFeed>() {

        override fun areItemsTheSame(
            oldItem: BabyFeed,
            newItem: BabyFeed
        ): Boolean {
            // Identity is the id alone, so items with equal ids count as the same row even if
            // their subtypes differ, and an updated item is changed in place instead of removed
            // and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BabyFeed,
            newItem: BabyFeed
        ): Boolean {
            // Relies on BabyFeed's equals; a difference found here rebinds that row.
            return oldItem == newItem
        }
    }
}
