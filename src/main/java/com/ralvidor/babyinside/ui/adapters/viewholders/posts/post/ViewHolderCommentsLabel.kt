/*
 * A header row for the comments section: it shows the comment count from a PostCommentLabel item
 * and forwards taps on the settings icon to the listener.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ralvidor.babyinside.data.model.posts.PostCommentLabel
import com.ralvidor.babyinside.databinding.ViewCommentsTitleBinding
import com.ralvidor.babyinside.ui.adapters.PostAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderCommentsLabel(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    private val listener: PostAdapter.PostListener,
    private val itemGetter: PostAdapter.ItemGetter
) : ViewHolderBase(viewGroup, layout) {

    private val binding = ViewCommentsTitleBinding.bind(itemView)

    init {
        binding.ivSettings.setOnClickListener { listener.onClickCommentsSettings() }
    }

    override fun setData(position: Int) {
        val item = itemGetter.getItem(position) as PostCommentLabel
        // The item at this position must be a PostCommentLabel, or the cast fails. The prefix is a
        // fixed string in code, not a string resource.
        binding.tvLabel.text = "Комментарии: ${item.commentsCount}"
    }
}
