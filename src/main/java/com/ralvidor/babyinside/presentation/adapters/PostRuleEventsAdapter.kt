/*
 * Shows rules-center events as cards that expand on a title tap, with an optional loading row
 * after the last event. The loading row is not part of the submitted list: the hasFooter flag adds
 * one extra position at index currentList.size. getItemCount, getItemViewType and the notify calls
 * in addFooter and removeFooter must all agree on that index. The appeal and archive buttons fetch
 * the event at the holder's current position and pass it to the IListener.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RestrictionAction
import com.ralvidor.babyinside.databinding.LayoutListItemRulesCenterBinding
import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.platform.extensions.expand
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.SimpleViewHolder

class PostRuleEventsAdapter(
    private val listener: IListener
) : BaseListAdapter<PostRulesCenterEvent>(DiffCallback()) {

    companion object {
        /**
         * These two view type ids only need to differ from each other; onCreateViewHolder throws
         * for any other value.
         */
        private const val ITEM_TYPE = 3493
        private const val LOADING_TYPE = 32913
    }

    /**
     * True while the loading row occupies the position right after the last event.
     */
    private var hasFooter: Boolean = false

    private class DiffCallback : DiffUtil.ItemCallback<PostRulesCenterEvent>() {
        override fun areItemsTheSame(
            oldItem: PostRulesCenterEvent,
            newItem: PostRulesCenterEvent
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PostRulesCenterEvent,
            newItem: PostRulesCenterEvent
        ): Boolean {
            return oldItem == newItem
        }
    }

    private class ViewHolder(
        viewGroup: ViewGroup,
        private val listener: IListener,
        val getItem: (Int) -> PostRulesCenterEvent
    ) : ViewHolderBase(viewGroup, R.layout.layout_list_item_rules_center) {

        private val binding = LayoutListItemRulesCenterBinding.bind(itemView)

        init {
            // Expanded state is kept only in the view's visibility and icon rotation; setData does
            // not reset either one.
            binding.tvTitle.setOnClickListener {
                if (binding.llExpandedContent.isVisible) {
                    binding.llExpandedContent.collapse()
                    binding.ivExpandIndicator.animate().rotation(0f).start()
                } else {
                    binding.llExpandedContent.expand()
                    binding.ivExpandIndicator.animate().rotation(180f).start()
                }
            }
            binding.btnAppeal.setOnClickListener {
                // Skips clicks while the row has no adapter position, so getItem is never called
                // with NO_POSITION.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val event = getItem.invoke(absoluteAdapterPosition)
                listener.sendAppeal(event)
            }
            binding.btnArchive.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val event = getItem.invoke(absoluteAdapterPosition)
                listener.toArchive(event)
            }
        }

        override fun setData(position: Int) = with(binding) {
            val event = getItem.invoke(position)
            tvTitle.text = event.title
            tvDescription.text = event.description

            tvDisturbance.text = event.disturbance
            tvJudgment.text = event.judgment

            tvDate.text = event.getFormattedDate()

            // Appeal is offered only for Block restrictions, and Archive only for events that are
            // not archived yet.
            btnAppeal.isVisible = event.action == RestrictionAction.Block
            btnArchive.isVisible = !event.isArchived
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        when (viewType) {
            ITEM_TYPE -> ViewHolder(parent, listener) { pos -> getItem(pos) }
            LOADING_TYPE -> SimpleViewHolder(parent, R.layout.view_post_list_item_loading)
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }

    /**
     * With 5 events and the footer on, the count is 6, and position 5 maps to LOADING_TYPE.
     */
    override fun getItemCount(): Int = super.getItemCount() + if(hasFooter) 1 else 0

    /**
     * Only the single position equal to the data size is the footer; every other position is an
     * event row.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasFooter && position == super.getItemCount()) LOADING_TYPE
        else ITEM_TYPE

    fun addFooter() {
        // The guard keeps repeated calls from announcing a second inserted row that getItemCount
        // would never report.
        if (!hasFooter) {
            hasFooter = true
            notifyItemInserted(currentList.size)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            hasFooter = false
            // The footer position is taken from the current list size, so it must be the same
            // index the footer held when it was added.
            notifyItemRemoved(currentList.size)
        }
    }

    /**
     * Receives the event at the clicked row's position at the time of the click.
     */
    interface IListener {
        fun toArchive(event: PostRulesCenterEvent)
        fun sendAppeal(event: PostRulesCenterEvent)
    }
}
