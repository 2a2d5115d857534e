/*
 * Shows the header above a post's comments with the comment count. A tap on the settings icon
 * forwards straight to the listener's comments-settings callback.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.ralvidor.babyinside.data.model.posts.PostCommentLabel
import com.ralvidor.babyinside.databinding.ViewCommentsTitleBinding
import com.ralvidor.babyinside.presentation.adapters.PostAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderCommentsLabel(
    viewGroup: ViewGroup,
    @LayoutRes layoutId: Int,
    private val listener: PostAdapter.PostListener,
    private val itemGetter: PostAdapter.ItemGetter,
) : ViewHolderBase(viewGroup, layoutId) {

    private val binding = ViewCommentsTitleBinding.bind(itemView)

    init {
        binding.ivSettings.setOnClickListener {
            listener.onClickCommentsSettings()
        }
    }

    override fun setData(position: Int) {
        // This is a hard cast: the item at this position must be a PostCommentLabel or the bind
        // throws.
        val label = itemGetter.getItem(position) as PostCommentLabel

        // The prefix is a fixed literal in code rather than a resource. The count is appended
        // after it as is, so 12 ends the text with "12".
        binding.tvLabel.text = "Комментарии: ${label.commentsCount}"
    }
}
