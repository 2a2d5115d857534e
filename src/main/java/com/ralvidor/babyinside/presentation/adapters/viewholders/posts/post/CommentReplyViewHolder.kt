/*
 * Shows a reply as an indented comment row. It reuses all of the comment binding from
 * PostCommentViewHolder, then pushes the comment content container in by a fixed start margin each
 * time a position is bound.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.adapters.PostAdapter
import com.ralvidor.babyinside.presentation.util.ViewUtils

class CommentReplyViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    commentClickListener: PostAdapter.PostListener,
    itemGetter: PostAdapter.ItemGetter,
) : PostCommentViewHolder(viewGroup, layout, commentClickListener, itemGetter) {
    /**
     * The margin is 40 dp, converted to pixels once using the display density of the parent's
     * context.
     */
    private val replyMargin: Int = ViewUtils.dpToPx(viewGroup.context, 40).toInt()

    init {
        binding.root.findViewById<View>(R.id.tv_reply_user).visibility = View.GONE
    }

    override fun setData(position: Int) {
        super.setData(position)
        // Runs after the base bind, so the margin is set again on every bind of a recycled holder.
        applyContainerReplyMargin()
    }

    private fun applyContainerReplyMargin() {
        val container = binding.clCommentContent
        // The cast requires that the container's layout params are RecyclerView.LayoutParams;
        // other params would throw ClassCastException.
        val params = container.layoutParams as RecyclerView.LayoutParams
        params.marginStart = replyMargin
        container.layoutParams = params
    }
}
