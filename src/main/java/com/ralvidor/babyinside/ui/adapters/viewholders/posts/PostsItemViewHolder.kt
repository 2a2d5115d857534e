/*
 * Binds one post in a feed list to its view: the author's avatar and status, the post text, the
 * like and favorite icons, a comment preview and a horizontal, snapping image carousel. The
 * getItem lambda turns the current adapter position into a PostListItem on each bind, partial
 * update and click, so the holder keeps no item of its own. Clicks and image events go to
 * PostsAdapter.PostsListener, whose imagesPool stores each post's carousel scroll position by post
 * id. setData restores that position after the images are loaded, onRecycle empties the carousel,
 * and updateData uses string payloads to refresh only the like, favorite or blur parts.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts

import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostListItemComment
import com.ralvidor.babyinside.databinding.ViewListPostItemBinding
import com.ralvidor.babyinside.platform.DisplayMetricsUtils
import com.ralvidor.babyinside.platform.extensions.joinToSpannedString
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.ui.view.SectionRecyclerPool.ScrollState

class PostsItemViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    private val listener: PostsAdapter.PostsListener,
    private val getItem: (Position) -> PostListItem
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    /**
     * Lazy because it reads itemView.context; setImages uses it as the side length of the square
     * carousel when a post has more than one image.
     */
    private val screenWidth by lazy { DisplayMetricsUtils.getWidth(itemView.context) }
    private val snapHelper by lazy { GravitySnapHelper(Gravity.CENTER) }

    /**
     * Created on first use in init, after binding is assigned, so the callbacks below can reach
     * saveImagesState.
     */
    private val imagesAdapter by lazy {
        ImagesAdapter(
            emptyList(),
            ImagesAdapter.DisplayMode.Landscape,
            object : ImagesAdapter.IListener {
                override fun onOpenImage(path: String) {
                    // A holder that is not bound to a position gets NO_POSITION, and getItem must
                    // not be called with it.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        val postItem = getItem.invoke(absoluteAdapterPosition)
                        val urls = postItem.images.map { it.image }
                        listener.onPostImageOpen(urls, path)
                        // Saves the carousel scroll position under the post id so that a later
                        // setData for this post can put the carousel back where it was.
                        listener.imagesPool.saveState(
                            postItem.id,
                            saveImagesState()
                        )
                    }
                }

                override fun onOpenBlurWarning(path: String) {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        val postItem = getItem.invoke(absoluteAdapterPosition)
                        listener.onPostShockContentWarningOpen(postItem)
                        listener.imagesPool.saveState(
                            postItem.id,
                            saveImagesState()
                        )
                    }
                }
            }
        )
    }

    /**
     * Assigned before init runs, because property initializers and init blocks run in the order
     * they are written.
     */
    private val binding = ViewListPostItemBinding.bind(itemView)

    init {
        binding.root.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivLike.setOnClickListener(this)
        binding.ivActions.setOnClickListener(this)
        binding.ivSend.setOnClickListener(this)

        with(binding.rvImagesList) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Also creates the lazy imagesAdapter.
            adapter = imagesAdapter
            binding.spiImagesIndicator.attachToRecyclerView(this)
        }
        snapHelper.attachToRecyclerView(binding.rvImagesList)
    }

    /**
     * Rebinds every part of the row from the item at position. Icons and counters change only
     * through this method or updateData, never in onClick.
     */
    override fun setData(position: Position) {
        getItem(position).apply {
            // When the listener disables content for this post, shock-flagged images are shown
            // without the blur warning.
            val needToDisablePostContent =
                listener.needToDisablePostContent(id)

            setImages(
                images,
                isShockedContent = isShocked &&
                        !needToDisablePostContent
            )
            setComments(comments)

            // Must run after setImages so the adapter already holds the post's images. If the pool
            // has no state, this scrolls back to the first image.
            restoreImagesState(
                listener.imagesPool.state(id)
            )

            val user = user
            Glide.with(binding.ivAvatar)
                .load(user.preview)
                .circleCrop()
                .into(binding.ivAvatar)
            binding.tvName.text = user.name
            binding.tvContent.text = content

            val resources = binding.root.context.resources
            val numberOfWeeks = user.status.weeksOfPregnancy
            binding.tvStatusWeek.text = resources.getQuantityString(
                R.plurals.plurals_weeks,
                numberOfWeeks,
                numberOfWeeks
            )
            // Example: 0 weeks hides the line and 12 weeks shows it.
            binding.tvStatusWeek.isVisible = numberOfWeeks > 0

            val numberOfChildren = user.status.childCount
            binding.tvStatusChildren.text = resources.getQuantityString(
                R.plurals.plurals_child,
                numberOfChildren,
                numberOfChildren
            )
            binding.tvStatusChildren.isVisible = numberOfChildren > 0

            // Only when both counts are zero, for example weeks 0 and children 0. With weeks 0 and
            // children 2, only the children line is shown.
            binding.tvStatusEmpty.isVisible = numberOfWeeks == 0 && numberOfChildren == 0
            binding.ivLike.setImageResource(
                if (isLiked) R.drawable.ic_post_heart else R.drawable.ic_post_heart_border
            )
            binding.ivFavorite.setImageResource(
                if (inFavorite) R.drawable.ic_post_favorite_solid else R.drawable.ic_post_favorite
            )
            binding.tvDate.text = formattedDate
            binding.tvLikesCount.text = likesCount.toString()
            binding.tvLikesCount.isVisible = likesCount > 0

            // Builds a fixed label followed by the count in parentheses, for example "(5)" for
            // five comments.
            binding.tvCommentsCount.text = buildString {
                append("Читать все комментарии")
                append(" ").append("(").append(numberOfComments).append(")")
            }
            binding.tvCommentsCount.isVisible = numberOfComments > 0
        }
    }

    /**
     * Resets the carousel, its container height and the comment preview so the next bind starts
     * from an empty row.
     */
    override fun onRecycle() {
        imagesAdapter.clear()
        binding.flImagesContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.tvComments.text = ""
        binding.tvComments.visibility = View.GONE
    }

    /**
     * Unknown payloads fall through the when and change nothing.
     */
    override fun updateData(position: Position, payload: Any) {
        val item = getItem(position)

        when (payload) {
            "CHANGE_FAVORITES_PAYLOAD" -> {
                binding.ivFavorite.setImageResource(
                    if (item.inFavorite)
                        R.drawable.ic_post_favorite_solid
                    else R.drawable.ic_post_favorite
                )
            }
            "CHANGE_LIKED_PAYLOAD" -> {
                binding.ivLike.setImageResource(
                    if (item.isLiked)
                        R.drawable.ic_post_heart
                    else R.drawable.ic_post_heart_border
                )
                binding.tvLikesCount.text = item.likesCount.toString()
                binding.tvLikesCount.isVisible = item.likesCount > 0
            }
            // Subscription changes don't affect this view
            "CHANE_USER_SUBSCRIBES_PAYLOAD" -> {
            }
            "DISABLE_BLUR_PAYLOAD" -> {
                // Skipped for posts without images, whose carousel adapter has been cleared.
                if (item.images.isNotEmpty()) {
                    imagesAdapter.updateBlur(false)
                }
            }
        }
    }

    /**
     * The position is read again on each click because the item may have moved since it was bound.
     */
    override fun onClick(view: View) {
        val position = absoluteAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        val item = getItem(position)

        when (view.id) {
            // itemView is binding.root, so this branch handles taps on the row outside the child
            // buttons.
            itemView.id -> listener.onPostOpen(item.id, item.isFeed)
            // Sends the requested new state, the opposite of the current one, for both favorite
            // and like.
            R.id.iv_favorite -> listener.onFavoritesClick(item.id, !item.inFavorite)
            R.id.iv_like -> listener.onLikedClick(item.id, !item.isLiked)
            R.id.iv_send -> listener.onShareClick(item.id, item.user.id)
            R.id.iv_actions -> listener.onPostActionsOpen(view, item)
        }
    }

    /**
     * Sets the carousel layout from the number of images. For none, the carousel group is hidden
     * and the container wraps. For one, the image keeps its natural size. For several, the
     * container becomes a square. Example: three images on a 1080 px wide screen give a 1080 px
     * high container, 1080×1080 image models and a visible counter showing 3.
     */
    private fun setImages(urls: List<PostItemImage>, isShockedContent: Boolean) {
        if (urls.isEmpty()) {
            imagesAdapter.clear()
            binding.gImages.isVisible = false
            binding.flImagesContainer
                .updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        } else {
            binding.gImages.isVisible = true
            binding.flImagesContainer
                .updateLayoutParams<ViewGroup.LayoutParams> {
                    height = if (urls.size > 1) screenWidth
                    else ViewGroup.LayoutParams.WRAP_CONTENT
                }

            val urlsModels = urls.map {
                if (urls.size > 1) {
                    it.toImageModel(screenWidth, screenWidth)
                } else {
                    it.toImageModel()
                }
            }
            imagesAdapter.setImages(urlsModels, isShockedContent)
            binding.tvImagesCount.text = urls.size.toString()
            binding.tvImagesCount.isVisible = urls.size > 1
        }
    }

    private fun setComments(comments: List<PostListItemComment>) {
        if (comments.isEmpty()) {
            binding.tvComments.text = ""
            binding.tvComments.visibility = View.GONE
        } else {
            binding.tvComments.visibility = View.VISIBLE
            // Puts each comment on its own line, with the author's name in bold before the text.
            binding.tvComments.text = comments.joinToSpannedString("\n") { comment ->
                createCommentText(comment)
            }
        }
    }

    private fun createCommentText(comment: PostListItemComment): Spanned {
        // The name and content go into the HTML string unchanged, so any tags they contain are
        // also parsed.
        return Html.fromHtml("<b>${comment.name}</b> ${comment.content}")
    }

    /**
     * Records the index of the first visible image and the left edge of the first attached child,
     * which is negative when that image is partly scrolled off. Returns null if the layout manager
     * is not a LinearLayoutManager.
     */
    internal fun saveImagesState(): ScrollState? {
        return (binding.rvImagesList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            ScrollState(
                layoutManager.findFirstVisibleItemPosition(),
                binding.rvImagesList.getChildAt(0)?.left ?: 0
            )
        }
    }

    /**
     * A null state scrolls to position 0 with offset 0.
     */
    private fun restoreImagesState(state: ScrollState?) {
        (binding.rvImagesList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            layoutManager.scrollToPositionWithOffset(
                state?.position ?: 0,
                state?.offset ?: 0
            )
        }
    }
}

/**
 * The adapter-position type used by getItem, setData and updateData.
 */
typealias Position = Int
