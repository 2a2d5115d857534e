/*
 * Binds one comment row of a post's comment list. The comment is always looked up through
 * itemGetter by adapter position, never cached. setData fills the author labels, like state, image
 * strip, nested replies and text, and updateData redoes only the like and image parts for two
 * string payloads. Clicks on the row's controls go through onClick, which reads the comment at the
 * current position and forwards the matching action to the shared PostListener. The replies list
 * and its "show more" link may be missing from a layout, and then all reply handling is skipped.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.databinding.ViewPostCommentBaseListItemBinding
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter
import com.ralvidor.babyinside.presentation.adapters.PostAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

open class PostCommentViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    protected val listener: PostAdapter.PostListener,
    protected val itemGetter: PostAdapter.ItemGetter,
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {
    /**
     * The binding covers only the cl_comment_content subtree, which is why the replies views are
     * looked up separately on itemView.
     */
    protected val binding = ViewPostCommentBaseListItemBinding.bind(
        itemView.findViewById(R.id.cl_comment_content)
    )

    /**
     * Created lazily on first access. The nested replies use their own PostAdapter that shares
     * this row's listener.
     */
    private val repliesAdapter: PostAdapter by lazy { PostAdapter(listener, null) }
    /**
     * Both image callbacks resolve the comment at click time, because the holder is rebound to
     * other positions. A missing item or one that is not a PostComment is ignored.
     */
    private val imagesAdapter by lazy {
        ImagesAdapter(emptyList(), ImagesAdapter.DisplayMode.Square, object :
            ImagesAdapter.IListener {
            override fun onOpenImage(path: String) {
                val comment = itemGetter.getItem(absoluteAdapterPosition) ?: return
                if (comment is PostComment) {
                    // Sends the URLs of all of the comment's images together with the tapped path,
                    // so the viewer can open at that image.
                    listener.onClickImages(comment.images.map { it.image }, path)
                }
            }

            override fun onOpenBlurWarning(path: String) {
                val comment = itemGetter.getItem(absoluteAdapterPosition) ?: return
                if (comment is PostComment) {
                    listener.onCommentShockContentWarningOpen(comment)
                }
            }
        })
    }

    /**
     * These are nullable because layouts without these views also use this holder. bindReplies
     * returns early when rvReplies is null.
     */
    private val rvReplies: RecyclerView? = itemView.findViewById(R.id.rv_replies)
    private val tvShowMoreReplies: AppCompatTextView? =
        itemView.findViewById(R.id.tv_show_more_replies)

    private val likedTextColor: Int = "#FF665B".toColorInt()
    private val unlikedTextColor: Int = "#A3A4AD".toColorInt()

    init {
        with(binding) {
            tvReply.setOnClickListener(this@PostCommentViewHolder)
            tvLike.setOnClickListener(this@PostCommentViewHolder)
            ivUserAvatar.setOnClickListener(this@PostCommentViewHolder)
            tvMore.setOnClickListener(this@PostCommentViewHolder)

            itemView.findViewById<AppCompatTextView>(R.id.tv_show_more_replies)
                ?.setOnClickListener(this@PostCommentViewHolder)

            rvImages.run {
                // Item animations are turned off for the image strip, so replacing its images does
                // not animate.
                itemAnimator = null
                layoutManager = LinearLayoutManager(
                    itemView.context, RecyclerView.HORIZONTAL, false
                )
                adapter = imagesAdapter
            }

            itemView.findViewById<RecyclerView>(R.id.rv_replies)?.run {
                itemAnimator = null
                layoutManager = LinearLayoutManager(
                    itemView.context, RecyclerView.VERTICAL, false
                )
                adapter = repliesAdapter
            }
        }
    }

    override fun setData(position: Int) {
        // This is a hard cast: the item at this position must be a PostComment or the bind throws.
        val comment = itemGetter.getItem(position) as PostComment
        val isPostDisabled = listener.needToDisablePostContent(comment.id)

        with(binding) {
            bindLabels(comment.user)
            bindLikedStatus(comment)
            // Images are blurred only when the comment is shocking and the listener does not
            // disable content. For example, isShocked = true with needToDisablePostContent = true
            // passes false, so the images show unblurred.
            bindImages(comment.images, comment.isShocked && !isPostDisabled)
            bindReplies(comment.childComments, comment.needLoadMoreReplies)

            // The avatar is loaded as a circle-cropped bitmap, and DiskCacheStrategy.ALL keeps
            // both the source and the transformed result on disk.
            Glide.with(ivUserAvatar.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .load(comment.user.preview)
                .into(ivUserAvatar)

            tvUser.text = comment.user.name
            tvContent.text = comment.content
            tvDate.text = comment.formattedDate

            tvReplyUser.text = comment.answeredOn

            binding.tvReply.isVisible = !listener.isNeedHideReply

            // The reply-target label shows only when answeredOn is neither null nor empty.
            tvReplyUser.isVisible = !comment.answeredOn.isNullOrEmpty()
        }
    }

    override fun onRecycle() {
        // Clears the nested replies so a recycled holder does not keep showing the previous
        // comment's replies.
        bindReplies(emptyList(), false)
    }

    override fun updateData(position: Int, payload: Any?) {
        // This partial refresh handles only these two payloads, and any other payload does
        // nothing. The like state and images are rebound, and then the replies adapter is fully
        // refreshed so its rows redraw as well.
        if (payload == "CHANGE_LIKED_PAYLOAD" || payload == "DISABLE_BLUR_PAYLOAD") {
            val comment = itemGetter.getItem(position) as? PostComment ?: return

            bindLikedStatus(comment)
            val isPostDisabled = listener.needToDisablePostContent(comment.id)
            bindImages(comment.images, comment.isShocked && !isPostDisabled)

            if (comment.childComments.isNotEmpty()) {
                repliesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
        // The position is NO_POSITION while the holder is being removed or is not yet laid out, so
        // the click is dropped.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val comment = itemGetter.getItem(absoluteAdapterPosition) as PostComment
        when (v.id) {
            R.id.iv_user_avatar -> listener.onOpenUserProfile(comment.user)
            R.id.tv_reply -> listener.onReplyClick(comment)
            R.id.tv_more -> listener.onClickCommentActions(comment)
            R.id.tv_show_more_replies -> listener.onLoadMoreReplies(comment)

            R.id.tv_like -> {
                // Asks for the inverse of the current liked state. Nothing here recolours the
                // button, so the view changes only when it is rebound or updated.
                listener.onLikeCommentClick(
                    commentId = comment.id,
                    isLiked = !comment.isLiked
                )
            }
        }
    }

    private fun bindLabels(user: User) {
        with(binding.root.context.resources) {
            // Each status label uses plurals and is hidden at zero or below. For example, 0 weeks
            // and 2 children hides the weeks label and shows the children label.
            user.status.weeksOfPregnancy.let {
                binding.tvStatusWeek.text = getQuantityString(R.plurals.plurals_weeks, it, it)

                binding.tvStatusWeek.isVisible = it > 0
            }

            user.status.childCount.let {
                binding.tvStatusChildren.text = getQuantityString(R.plurals.plurals_child, it, it)

                binding.tvStatusChildren.isVisible = it > 0
            }

            // The empty-status label shows only when both counts are exactly zero.
            binding.tvStatusEmpty.isVisible =
                user.status.weeksOfPregnancy == 0 && user.status.childCount == 0
        }
    }

    private fun bindLikedStatus(item: PostComment) {
        binding.tvLike.setTextColor(if (item.isLiked) likedTextColor else unlikedTextColor)
        binding.tvLikedCount.text = item.numberOfLikes.toString()
        // The like count is hidden when there are no likes.
        binding.tvLikedCount.isVisible = item.numberOfLikes > 0
    }

    private fun bindImages(urls: List<PostItemImage>, isShockedContent: Boolean) {
        if (urls.isEmpty()) {
            // The adapter is cleared so a comment without images does not keep the previous
            // images.
            imagesAdapter.clear()
            binding.rvImages.isVisible = false
        } else {
            binding.rvImages.isVisible = true
            imagesAdapter.setImages(urls.map { it.toImageModel() }, isShockedContent)
        }
    }

    private fun bindReplies(comments: List<PostComment>, needLoadMore: Boolean) {
        // rvReplies is a private val, so after this check it is smart-cast to non-null below.
        if (rvReplies == null) return

        if (comments.isEmpty()) {
            repliesAdapter.submitList(emptyList())
            rvReplies.isVisible = false
            tvShowMoreReplies?.isVisible = false
        } else {
            rvReplies.isVisible = true
            repliesAdapter.submitList(comments)
            // "Show more" can appear only when at least one reply is shown and needLoadMore is
            // true.
            tvShowMoreReplies?.isVisible = needLoadMore
        }
    }
}
