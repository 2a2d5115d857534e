/*
 * Binds the profile header row at the top of a posts list and forwards taps on its avatar and
 * counters to PostsAdapter.PostsListener. Click listeners are set once in init and look up the
 * current item through getItem(absoluteAdapterPosition) when tapped, so a recycled holder always
 * reports the row it now shows. setData fills the avatar, name, children, about and pregnancy
 * texts and the three counters from a PostProfileHeader.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostProfileHeader
import com.ralvidor.babyinside.databinding.ViewListItemPostsProfileBinding
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class PostsProfileViewHolder(
    viewGroup: ViewGroup,
    layout: Int,
    private val listener: PostsAdapter.PostsListener,
    private val getItem: (Int) -> PostListItem
) : ViewHolderBase(viewGroup, layout) {

    private val binding = ViewListItemPostsProfileBinding.bind(itemView)

    /**
     * Both the counter value view and its description view open the same screen, so either one can
     * be tapped.
     */
    init {
        binding.ivAvatar.setOnClickListener {
            val item = getItem(absoluteAdapterPosition)
            listener.onOpenProfilePicture(item.user)
        }
        binding.tvSubscriptionCount.setOnClickListener {
            val item = getItem(absoluteAdapterPosition)
            listener.onOpenProfileSubscriptions(item.user.id)
        }
        binding.tvSubscriptionCountDescription.setOnClickListener {
            val item = getItem(absoluteAdapterPosition)
            listener.onOpenProfileSubscriptions(item.user.id)
        }
        binding.tvMySubscriptionCount.setOnClickListener {
            val item = getItem(absoluteAdapterPosition)
            listener.onOpenProfileFollowers(item.user.id)
        }
        binding.tvMySubscriptionCountDescription.setOnClickListener {
            val item = getItem(absoluteAdapterPosition)
            listener.onOpenProfileFollowers(item.user.id)
        }
    }

    override fun setData(position: Int) {
        // The cast throws ClassCastException if the adapter binds any other PostListItem subtype
        // to this holder.
        val item = getItem(position) as PostProfileHeader

        val user = item.user
        Glide.with(binding.ivAvatar).load(user.preview)
            .circleCrop().into(binding.ivAvatar)

        binding.tvName.text = item.user.name
        binding.tvChildCount.text = user.status.userChildren.fullName(binding.root.context)
        binding.tvAbout.text = item.user.about
        // A null about counts as length 0, so both null and "" hide the view.
        val aboutIsNotEmpty = (item.user.about?.length ?: 0) > 0
        binding.tvAbout.visibility = if (aboutIsNotEmpty) View.VISIBLE else View.GONE
        val week = user.status.week
        binding.tvPragnancyStatus.text = if (user.status.pregnant) {
            // getQuantityString chooses the plural form from week and also inserts week as the
            // format argument; for example, week 5 is passed twice, once to pick the form and once
            // as the number shown.
            binding.root.context.resources.getQuantityString(R.plurals.plurals_weeks, week, week)
        } else {
            "Не беременна"
        }

        bindTextCount(binding.tvPostsCount, item.postsCount)
        bindTextCount(binding.tvSubscriptionCount, item.subscribersCount)
        bindTextCount(binding.tvMySubscriptionCount, item.mySubscribersCount)
    }

    /**
     * A negative count is shown as "-" instead of a number; for example, -1 gives "-", 0 gives "0"
     * and 12 gives "12".
     */
    private fun bindTextCount(view: TextView, count: Int) {
        view.text = if (count >= 0) count.toString() else "-"
    }
}
