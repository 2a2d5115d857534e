/*
 * A reply row: it reuses the full comment binding and click handling of PostCommentViewHolder and
 * indents the comment content so replies sit visually under their parent comment.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.adapters.PostAdapter
import com.ralvidor.babyinside.ui.util.ViewUtils

class CommentReplyViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    commentClickListener: PostAdapter.PostListener,
    itemGetter: PostAdapter.ItemGetter
) : PostCommentViewHolder(viewGroup, layout, commentClickListener, itemGetter) {

    private val replyMargin = ViewUtils.dpToPx(viewGroup.context, 40).toInt()

    init {
        binding.root.findViewById<View>(R.id.tv_reply_user).visibility = View.GONE
    }

    override fun setData(position: Int) {
        super.setData(position)
        // The margin is applied after super.setData on every bind, so a recycled holder always
        // ends up indented. The cast to RecyclerView.LayoutParams requires cl_comment_content to
        // be the view placed directly in the RecyclerView.
        applyContainerReplyMargin()
    }

    private fun applyContainerReplyMargin() {
        binding.clCommentContent.updateLayoutParams<RecyclerView.LayoutParams> {
            marginStart = replyMargin
        }
    }
}
