/*
 * Binds the header row of the posts list: it fetches its item through the supplied getItem
 * function, fills the text view with a greeting that includes the item's user name, then hands the
 * word "профиле" to ClickSpan.clickify with a callback that calls listener.onOpenEditProfile.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts

import android.view.ViewGroup
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsListItemHeader
import com.ralvidor.babyinside.databinding.ViewListItemPostsHeaderBinding
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.ui.view.ClickSpan

class PostHeaderViewHolder(
        viewGroup: ViewGroup,
        layout: Int,
        private val listener: PostsAdapter.PostsListener,
        private val getItem: (position: Int) -> PostListItem
) : ViewHolderBase(viewGroup, layout) {

    private val binding = ViewListItemPostsHeaderBinding.bind(itemView)

    override fun setData(position: Int) {
        // Position -1 returns before getItem runs, so no lookup is made for it.
        if (position == -1) return
        // An item that is not a PostsListItemHeader leaves the view as it was instead of throwing
        // a cast error.
        val item = getItem(position) as? PostsListItemHeader ?: return
        val user = item.user
        binding.tvContent.text = "Привет, ${user.name}! Не забудь обновить статус в своем профиле , как только малышка родится \uD83D\uDC7C"
        // Runs after the text is set, so the word it is given is already in that text.
        ClickSpan.clickify(binding.tvContent, "профиле", false ) { listener.onOpenEditProfile() }


    }
}
