/*
 * Binds the header row of the posts list. It looks up the row's item through the supplied getItem
 * function and writes a greeting with the user's name into tvContent. It then makes one word of
 * that text clickable, so tapping it calls back into the PostsAdapter listener.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsListItemHeader
import com.ralvidor.babyinside.databinding.ViewListItemPostsHeaderBinding
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.view.ClickSpan.Companion.clickify

class PostHeaderViewHolder(viewGroup: ViewGroup, layout: Int,
                           private val listener: PostsAdapter.PostsListener,
                           private val getItem: (index: Int) -> PostListItem?) :
    ViewHolderBase(viewGroup, layout){

    private val binding: ViewListItemPostsHeaderBinding = ViewListItemPostsHeaderBinding.bind(itemView)

    override fun setData(position: Int) {
        // Rows at NO_POSITION, or whose item is missing or is not a PostsListItemHeader, return
        // early and leave the view unchanged, so it keeps any text from an earlier bind.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position) as? PostsListItemHeader ?: return
        val user = item.user
        binding.apply {
            tvContent.text = "Привет, ${user.name}! Не забудь обновить статус в своем профиле , как только малышка родится \uD83D\uDC7C"
            // The word "профиле" opens the profile editor
            clickify(tvContent, "профиле", false) {
                listener.onOpenEditProfile()
            }
        }
    }
}
