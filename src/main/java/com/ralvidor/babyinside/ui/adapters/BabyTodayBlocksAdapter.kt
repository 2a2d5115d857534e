/*
 * Shows a mixed feed of baby blocks in a RecyclerView, with one row layout for each BabyFeed
 * subtype. getItemViewType maps each item's runtime type to a view-type constant, and
 * onCreateViewHolder turns that constant into a binding and a holder. onBindViewHolder then passes
 * the item to the holder, cast to the matching subtype. The constructor's click callbacks are
 * given to the holders when they are created, so each row reports taps straight to the adapter's
 * owner. List updates go through ListAdapter, which uses DiffCallback to work out which rows
 * changed.
 */
package com.ralvidor.babyinside.ui.adapters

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
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyAgeViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyGrowViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyInfoViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyNameQuestionViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyServicesViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.UnknownViewHolder

class BabyTodayBlocksAdapter(private val closeBabyNameQuestion: () -> Unit,
                             private val openMyBabyInfo: () -> Unit,
                             private val openServicesClick: (BabyServicesItem) -> Unit,
                             private val openBabyCalendar: () -> Unit,
                             private val openBabySettings: () -> Unit)
  : ListAdapter<BabyFeed, RecyclerView.ViewHolder>(DiffCallback()) {

  /**
   * These view-type keys only need to differ from one another, and each one must appear both in
   * getItemViewType and in the when of onCreateViewHolder.
   */
  companion object {
    private const val AGE_VIEW_TYPE = 3939
    private const val GROW_VIEW_TYPE = 4992
    private const val INFO_VIEW_TYPE = 5194
    private const val BABY_NAME_QUESTION_VIEW_TYPE = 5285
    private const val UNKNOWN_VIEW_TYPE = 4914
    private const val BABY_SERVICES_VIEW_TYPE = 5721
  }

  /**
   * RecyclerView reuses a holder for later items of the same type, so the callbacks are attached
   * here once and not on every bind.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {

      GROW_VIEW_TYPE -> {
        val binding = LayoutBabyGrowListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        BabyGrowViewHolder(binding, openBabyCalendar)
      }
      AGE_VIEW_TYPE -> {
        val binding = LayoutBabyAgeListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        BabyAgeViewHolder(binding)
      }
      UNKNOWN_VIEW_TYPE -> {
        val binding = LayoutBabyUnknownListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        UnknownViewHolder(binding)
      }
      INFO_VIEW_TYPE -> {
        val binding = LayoutBabyInfoListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        BabyInfoViewHolder(binding, openMyBabyInfo)
      }
      BABY_NAME_QUESTION_VIEW_TYPE -> {
        val binding = LayoutBabyNameQuestionListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        BabyNameQuestionViewHolder(binding, openBabySettings, closeBabyNameQuestion)
      }
      BABY_SERVICES_VIEW_TYPE -> {
        val binding = LayoutBabyServicesBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        BabyServicesViewHolder(binding, openServicesClick)
      }
      else -> {
        // getItemViewType returns only the six constants above, so this branch is reached only if
        // a type is added there without a holder here.
        throw IllegalArgumentException("Invalid viewType[$viewType]")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    // Each cast holds because getItemViewType and onCreateViewHolder pair every subtype with its
    // own holder; for example, a BabyInfo at position 2 yields INFO_VIEW_TYPE and so a
    // BabyInfoViewHolder here. UnknownViewHolder takes the plain BabyFeed.
    when (holder) {
      is BabyAgeViewHolder -> holder.bind(item as BabyAge)
      is BabyInfoViewHolder -> holder.bind(item as BabyInfo)
      is BabyGrowViewHolder -> holder.bind(item as BabyGrow)
      is UnknownViewHolder -> holder.bind(item)
    }
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    // The checks run in order and the first match wins, so any BabyFeed subtype not listed here
    // falls to UNKNOWN_VIEW_TYPE instead of failing.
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
   * areItemsTheSame matches rows by id, so an entry can be moved or updated in place;
   * areContentsTheSame then uses equals to decide whether that row needs to be bound again.
   */
  class DiffCallback : DiffUtil.ItemCallback<BabyFeed>() {
    override fun areItemsTheSame(oldItem: BabyFeed, newItem: BabyFeed): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BabyFeed, newItem: BabyFeed): Boolean {
      return oldItem == newItem
    }
  }
}
