/*
 * Binds one comment row and routes every user action on it to PostAdapter.PostListener. Data comes
 * from itemGetter by adapter position. setData fills the author, status labels, like state, an
 * image strip run by a horizontal ImagesAdapter, and an optional nested list of replies run by a
 * second PostAdapter. updateData refreshes only the like and blur state for two string payloads.
 * onRecycle empties the nested replies. Click handlers read the comment again at click time, so
 * they never hold a stale item.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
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
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter
import com.ralvidor.babyinside.ui.adapters.PostAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

open class PostCommentViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    protected val listener: PostAdapter.PostListener,
    protected val itemGetter: PostAdapter.ItemGetter
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    /**
     * Only the cl_comment_content subtree is bound, so any layout passed in must contain that id.
     * The replies list and its "show more" label are looked up on the whole itemView and may be
     * null, because some layouts lack them; every use below checks for null.
     */
    protected val binding = ViewPostCommentBaseListItemBinding.bind(itemView.findViewById(R.id.cl_comment_content))

    private val rvReplies = itemView.findViewById<RecyclerView?>(R.id.rv_replies)
    private val tvShowMoreReplies = itemView.findViewById<AppCompatTextView?>(R.id.tv_show_more_replies)

    private val likedTextColor = Color.parseColor("#FF665B")
    private val unlikedTextColor = Color.parseColor("#A3A4AD")

    /**
     * Both callbacks fetch the comment at the holder's current position when they fire, not at
     * bind time. If that item is not a PostComment they return without calling the listener.
     * onOpenImage sends all of the comment's image paths together with the one that was tapped.
     */
    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(emptyList(), ImagesAdapter.DisplayMode.Square, object : ImagesAdapter.IListener {

            override fun onOpenImage(path: String) {
                val comment = itemGetter.getItem(absoluteAdapterPosition) as? PostComment ?: return
                listener.onClickImages(comment.images.map { it.image }, path)
            }

            override fun onOpenBlurWarning(path: String) {
                val item = itemGetter.getItem(absoluteAdapterPosition) as? PostComment ?: return
                listener.onCommentShockContentWarningOpen(item)
            }
        })
    }

    /**
     * Replies are shown through their own PostAdapter that shares this holder's listener, so
     * clicks inside replies reach the same callbacks.
     */
    private val repliesAdapter: PostAdapter by lazy { PostAdapter(listener, null) }

    init {
        with(binding) {
            tvReply.setOnClickListener(this@PostCommentViewHolder)
            tvLike.setOnClickListener(this@PostCommentViewHolder)
            ivUserAvatar.setOnClickListener(this@PostCommentViewHolder)
            tvMore.setOnClickListener(this@PostCommentViewHolder)
            itemView.findViewById<View?>(R.id.tv_show_more_replies)
                ?.setOnClickListener(this@PostCommentViewHolder)

            // With no item animator, no change animations run when setImages replaces the strip's
            // contents on each bind.
            rvImages.itemAnimator = null
            rvImages.layoutManager = LinearLayoutManager(itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvImages.adapter = imagesAdapter

            // This whole block is skipped for layouts without rv_replies. In that case
            // repliesAdapter is never attached to a view.
            itemView.findViewById<RecyclerView?>(R.id.rv_replies)?.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = repliesAdapter
            }
        }
    }

    /**
     * The unchecked cast means the item at this position must be a PostComment. Images are blurred
     * only when the comment is shocking and the listener does not disable content for it:
     * isShocked true with needToDisablePostContent true gives false, so the images are shown
     * unblurred.
     */
    override fun setData(position: Int) {
        with(binding) {
            val comment = itemGetter.getItem(position) as PostComment
            val isAnyContentDisabledInPost = listener.needToDisablePostContent(comment.id)

            bindLabels(comment.user)
            bindLikedStatus(comment)
            bindImages(comment.images, comment.isShocked && !isAnyContentDisabledInPost)
            bindReplies(comment.childComments, comment.needLoadMoreReplies)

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
            tvReply.isGone = listener.isNeedHideReply()
            tvReplyUser.isGone = comment.answeredOn.isNullOrEmpty()
        }
    }

    /**
     * Clearing the replies keeps a recycled holder from briefly showing another comment's thread,
     * and it hides the nested views.
     */
    override fun onRecycle() {
        bindReplies(emptyList(), false)
    }

    /**
     * Any other payload is ignored. For the two handled payloads, the nested replies are fully
     * rebound so they show their items' current like and blur state.
     */
    override fun updateData(position: Int, payload: Any?) {
        if (payload == "CHANGE_LIKED_PAYLOAD" || payload == "DISABLE_BLUR_PAYLOAD") {
            val comment = itemGetter.getItem(position) as? PostComment ?: return

            bindLikedStatus(comment)
            bindImages(comment.images, comment.isShocked && !listener.needToDisablePostContent(comment.id))

            if (comment.childComments.isNotEmpty()) {
                repliesAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
        // NO_POSITION occurs while the item is being removed or re-laid out; the click is dropped
        // instead of reading a wrong index.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        val comment = itemGetter.getItem(absoluteAdapterPosition) as PostComment

        when (v.id) {
            R.id.tv_reply -> listener.onReplyClick(comment)
            // This sends the requested new state, the inverse of the current one. The colour and
            // count change only when this holder is rebound.
            R.id.tv_like -> listener.onLikeCommentClick(comment.id, !comment.isLiked)
            R.id.tv_show_more_replies -> listener.onLoadMoreReplies(comment)
            R.id.iv_user_avatar -> listener.onOpenUserProfile(comment.user)
            R.id.tv_more -> listener.onClickCommentActions(comment)
        }
    }

    /**
     * Each status label shows only when its count is positive. The "empty" label shows only when
     * both counts are exactly zero. For example, weeks 12 and children 0 shows only the weeks
     * label.
     */
    private fun bindLabels(user: User){
        with(binding) {
            val res = root.context.resources
            val weeks = user.status.weeksOfPregnancy

            tvStatusWeek.text = res.getQuantityString(R.plurals.plurals_weeks, weeks, weeks)
            tvStatusWeek.isVisible = weeks > 0

            val children = user.status.childCount
            tvStatusChildren.text = res.getQuantityString(R.plurals.plurals_child, children, children)
            tvStatusChildren.isVisible = children > 0

            tvStatusEmpty.isVisible = weeks == 0 && children == 0
        }
    }

    private fun bindLikedStatus(item: PostComment) {
        with(binding) {
            tvLike.setTextColor(when(item.isLiked){true -> likedTextColor; else -> unlikedTextColor })

            tvLikedCount.text = item.numberOfLikes.toString()
            tvLikedCount.isVisible = item.numberOfLikes > 0
        }

    }

    /**
     * An empty list clears the adapter as well as hiding the strip, so old images cannot reappear
     * when the strip is shown again.
     */
    private fun bindImages(
        urls: List<PostItemImage>,
        isShockedContent: Boolean
    ) {

        if (urls.isEmpty()){
            imagesAdapter.clear()
            binding.rvImages.isGone = true
        } else {
            binding.rvImages.isVisible = true
            imagesAdapter.setImages(
                images = urls.map { it.toImageModel() },
                isShocked = isShockedContent
            )
        }
    }

    /**
     * The "show more" label is hidden whenever there are no replies, even if needLoadMore is true.
     * It shows only when at least one reply is present and needLoadMore is true.
     */
    private fun bindReplies(comments: List<PostComment>, needLoadMore: Boolean) {
        val rvReplies = rvReplies ?: return
        if (comments.isEmpty()) {
            repliesAdapter.submitList(emptyList())
            rvReplies.isGone = true
            tvShowMoreReplies?.isGone = true
            return
        }

        rvReplies.isVisible = true
        repliesAdapter.submitList(comments)
        tvShowMoreReplies?.isVisible = needLoadMore
    }
}
