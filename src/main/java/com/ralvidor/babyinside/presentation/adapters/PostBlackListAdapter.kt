/*
 * Shows a list of users blocked from posts, each row with an avatar, name, pregnancy-week and
 * child-count labels, and a delete icon. Tapping the icon only hands the blocked User to
 * deleteClick; the row stays until the caller calls remove with that user's id. remove then
 * submits a copy of the list without the entry, and DiffUtil animates the change using
 * DiffCallback. Rows read their data by position through getItem and keep no item of their own.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.databinding.LayoutListItemBlackListBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class PostBlackListAdapter(
    private val deleteClick: (User) -> Unit
) : BaseListAdapter<PostBlockedUser>(DiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Passing ::getItem lets the holder look up whatever item sits at a position when it binds
        // or is clicked.
        return FollowerViewHolder(parent, deleteClick, ::getItem)
    }

    private class FollowerViewHolder(
        viewGroup: ViewGroup,
        val deleteClick: (User) -> Unit,
        val getItem: (Int) -> PostBlockedUser
    ) : ViewHolderBase(viewGroup ,R.layout.layout_list_item_black_list) {

        private val binding = LayoutListItemBlackListBinding.bind(itemView)

        init {
            binding.ivDeleteAction
                .setOnClickListener {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows rows that have moved; a click on a row being removed is ignored.
                    val position = absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val user = getItem(position)
                    deleteClick.invoke(
                        user.blocked
                    )
                }
        }

        /**
         * Labels are chosen from the two counts: weeks 0 and children 2 shows only the children
         * label, while both 0 shows only the empty-status label.
         */
        override fun setData(bindingAdapterPosition: Int) {
            val item = getItem(bindingAdapterPosition).blocked

            Glide.with(binding.ivAvatar)
                .load(item.preview)
                .circleCrop()
                .into(binding.ivAvatar)

            binding.tvName.text = item.name

            val resources = binding.root.context.resources


            val statusWeek = item.status.weeksOfPregnancy
            binding.tvStatusWeek.text = resources.getQuantityString(R.plurals.plurals_weeks, statusWeek, statusWeek)
            binding.tvStatusWeek.setVisibility(
                if (statusWeek > 0) View.VISIBLE else View.GONE
            )


            val statusChildren = item.status.childCount
            binding.tvStatusChildren.text = resources.getQuantityString(R.plurals.plurals_child, statusChildren, statusChildren)
            binding.tvStatusChildren.setVisibility(
                if (statusChildren > 0) View.VISIBLE else View.GONE
            )


            binding.tvStatusEmpty.setVisibility(
                when {
                    statusWeek == 0 && statusChildren == 0 -> View.VISIBLE
                    else -> View.GONE
                }
            )

        }

    }
    private class DiffCallback : DiffUtil.ItemCallback<PostBlockedUser>() {
        /**
         * Identity uses the PostBlockedUser id, so an entry whose fields change but whose id stays
         * the same is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: PostBlockedUser, newItem: PostBlockedUser) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PostBlockedUser, newItem: PostBlockedUser) = oldItem == newItem
    }

    /**
     * The match is on the blocked user's id, not the entry id, and only the first match is
     * removed. If nothing matches, no list is submitted and commit is never called.
     */
    fun remove(userId: Int, commit: () -> Unit){
        // currentList is read-only, so a mutable copy is edited and submitted as the new list.
        val iterator = currentList.toMutableList()

        val index = iterator.indexOfFirst {
            it.blocked.id == userId
        }

        if (index >= 0) {
            iterator.removeAt(index)
            // commit runs only after the diff has been applied to the adapter.
            submitList(iterator){
                commit.invoke()
            }
        }
    }
}
