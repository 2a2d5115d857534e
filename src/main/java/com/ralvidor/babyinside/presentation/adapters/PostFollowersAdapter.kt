/*
 * Shows a list of PostFollower entries as rows with an avatar, a name, pregnancy-week and
 * child-count status lines, and follow and delete icons. The FollowersMode chooses which user of
 * each entry is shown and which icons appear. The adapter builds each FollowerViewHolder with the
 * mode, three id callbacks and a lambda that reads an entry by position. The holder keeps no item
 * of its own: on every bind and click it reads the entry at its current position through that
 * lambda. remove() makes a new list without one entry and submits it, so the diff callback decides
 * which rows change.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostFollower
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.databinding.LayoutListItemFollowerBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.fragment.posts.FollowersMode
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class PostFollowersAdapter(
    private val mode: FollowersMode,
    private val openProfile: (Int) -> Unit,
    private val addToFollowers: (Int) -> Unit,
    private val deleteFromFollowers: (Int) -> Unit
): BaseListAdapter<PostFollower>(DiffCallback()) {

    /**
     * Entries with the same id count as the same row; a full equality check then decides whether
     * the row is rebound.
     */
    private class DiffCallback: DiffUtil.ItemCallback<PostFollower>() {
        override fun areItemsTheSame(oldItem: PostFollower, newItem: PostFollower): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PostFollower, newItem: PostFollower): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * The holder reads entries through getItem on demand, so a click always acts on whatever entry
     * sits at the row's position at that moment.
     */
    private class FollowerViewHolder(
        viewGroup: ViewGroup,
        private val followersMode: FollowersMode,
        private val openProfile: (Int) -> Unit,
        private val addToFollowers: (Int) -> Unit,
        private val deleteFromFollowers: (Int) -> Unit,
        private val getItem: (Int) -> PostFollower,
    ) : ViewHolderBase(viewGroup, R.layout.layout_list_item_follower) {

        private val binding = LayoutListItemFollowerBinding.bind(itemView)

        init {
            // Unlike the two icon handlers, this one has no position check; getUser() returns null
            // here, so openProfile receives -1.
            binding.root.setOnClickListener {
                openProfile.invoke(getUser()?.id ?: -1)
            }
            binding.ivFollowAction.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                addToFollowers.invoke(getUser()?.id ?: -1)
            }
            binding.ivDeleteAction.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                deleteFromFollowers.invoke(getUser()?.id ?: -1)
            }
        }

        /**
         * The follower comes from the position argument, but the user comes from getUser(), which
         * uses absoluteAdapterPosition; if that user is null, nothing is filled in.
         */
        override fun setData(position: Int) = with(binding) {
            val follower = getItem.invoke(position)
            val user = getUser()

            if (user != null) {
                Glide.with(ivAvatar)
                    .load(user.preview)
                    .circleCrop()
                    .error(R.drawable.ic_post_user_default)
                    .into(ivAvatar)
                tvName.text = user.name

                val res = root.context.resources

                val weekStatus = user.status.weeksOfPregnancy
                // The count picks the plural form and also fills the placeholder, e.g. 12 gives
                // the "12 weeks" form; a zero is still formatted but hidden on the next line.
                tvStatusWeek.text = res.getQuantityString(R.plurals.plurals_weeks,
                    weekStatus,
                    weekStatus
                )
                tvStatusWeek.visibility = if (weekStatus > 0) View.VISIBLE else View.GONE

                val childrenStatus = user.status.childCount
                tvStatusChildren.text = res.getQuantityString(R.plurals.plurals_child,
                    childrenStatus,
                    childrenStatus
                )
                tvStatusChildren.visibility = if (childrenStatus > 0) View.VISIBLE else View.GONE

                // The empty-status label is shown only when both counts are exactly 0, so 3 weeks
                // with 0 children shows only the week line.
                tvStatusEmpty.visibility = if (childrenStatus == 0 && weekStatus == 0) View.VISIBLE else View.GONE

                // The delete icon is shown only in Followers mode and only for an entry with
                // isSelfUser set.
                ivDeleteAction.isGone = !follower.isSelfUser || followersMode == FollowersMode.Subscriptions
                ivFollowAction.isGone = followersMode == FollowersMode.Followers
                // The follow icon is enabled only outside Followers mode when iAmFollower is
                // exactly false; a null value leaves it disabled but still shows the "add" image.
                ivFollowAction.isEnabled = followersMode != FollowersMode.Followers && follower.iAmFollower == false
                ivFollowAction.setImageResource(if (follower.iAmFollower == true) R.drawable.ic_follower_added else R.drawable.ic_follower_add)
            }
        }

        /**
         * Returns null when the holder has no adapter position. In Followers mode it yields the
         * entry's user field, in Subscriptions mode its follower field.
         */
        private fun getUser(): User? {
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return null
            val follower = getItem.invoke(position)
            return when(followersMode) {
                FollowersMode.Followers -> follower.user
                FollowersMode.Subscriptions -> follower.follower
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return FollowerViewHolder(parent, mode, openProfile, addToFollowers, deleteFromFollowers) { pos -> getItem(pos) }
    }

    /**
     * Matches on each entry's user id in either mode and removes only the first match; an unknown
     * id changes nothing.
     */
    fun remove(userId: Int) {
        val list = currentList.toMutableList()
        val index = list.indexOfFirst { it.user?.id == userId }
        if (index >= 0) {
            list.removeAt(index)
            submitList(list)
        }
    }
}
