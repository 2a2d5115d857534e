/*
 * Binds one post into a card: the author's avatar, name and pregnancy or child status, the text
 * and date, like and favorite icons with a like count, and a horizontal image carousel that snaps
 * to center. Data is read from the item getter by adapter position, and user actions go out
 * through the post listener, which also decides whether a shocking post's images stay flagged. A
 * partial update with the blur payload re-runs only the image binding, and recycling clears the
 * images and resets the container height.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.databinding.ViewPostInfoBinding
import com.ralvidor.babyinside.platform.DisplayMetricsUtils
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter
import com.ralvidor.babyinside.presentation.adapters.PostAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderPostInfo(
    parent: ViewGroup,
    layout: Int,
    private val itemGetter: PostAdapter.ItemGetter,
    private val listener: PostAdapter.PostListener,
) :
    ViewHolderBase(parent, layout), View.OnClickListener {

    /**
     * This is first touched in init, when it is set as the carousel adapter. A tap looks up the
     * current post and hands over all of its image URLs together with the tapped path.
     */
    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(
            ArrayList(),
            ImagesAdapter.DisplayMode.Landscape,
            object : ImagesAdapter.IListener {
                override fun onOpenImage(path: String) {
                    val item = itemGetter.getItem(absoluteAdapterPosition) as? PostItem ?: return

                    listener.onClickImages(item.imagesUrls, path)
                }

                override fun onOpenBlurWarning(path: String) {
                    listener.onClickShockContentWarningOpen()
                }
            }
        )
    }

    private val screenWidth: Int by lazy { DisplayMetricsUtils.getWidth(itemView.context) }

    private val snapHelper: GravitySnapHelper by lazy { GravitySnapHelper(Gravity.CENTER) }

    private val binding = ViewPostInfoBinding.bind(itemView)

    init {
        binding.tvFavorite.setOnClickListener(this)
        binding.tvLike.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.rvImagesList.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imagesAdapter
        }
        // The indicator and the snap helper both attach to the same RecyclerView, so each swipe
        // settles on a centered image that the indicator tracks.
        binding.spiImagesIndicator.attachToRecyclerView(binding.rvImagesList)
        snapHelper.attachToRecyclerView(binding.rvImagesList)
    }

    override fun setData(position: Int) {
        // A hard cast: binding a position whose item is not a PostItem throws ClassCastException.
        val item = itemGetter.getItem(position) as PostItem
        val needToDisablePostContent = listener.needToDisablePostContent(item.id)

        // Images are flagged only when the post is shocking and the listener has not disabled its
        // content. For example, a shocking post with disabling true passes false.
        setImages(item.images, item.isShocked && !needToDisablePostContent)

        val user = item.user
        Glide.with(binding.ivAvatar)
            .load(user.preview)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop()
            .into(binding.ivAvatar)
        binding.tvName.text = item.user.name
        binding.tvContent.text = item.content

        val resources = binding.root.context.resources
        with(user.status.weeksOfPregnancy) {
            binding.tvStatusWeek.text = resources.getQuantityString(R.plurals.plurals_weeks, this, this)
            // A count of 0 hides the label, although its plural text is still set.
            binding.tvStatusWeek.isVisible = this > 0
        }
        with(user.status.childCount) {
            binding.tvStatusChildren.text = resources.getQuantityString(R.plurals.plurals_child, this, this)
            binding.tvStatusChildren.isVisible = this > 0
        }
        // This shows only when both counts are 0. Negative counts would hide all three labels.
        binding.tvStatusEmpty.isVisible = user.status.weeksOfPregnancy == 0 && user.status.childCount == 0

        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (item.isLiked) R.drawable.ic_post_heart else R.drawable.ic_post_heart_border,
            0,
            0
        )
        binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (item.inFavorite()) R.drawable.ic_post_favorite_solid else R.drawable.ic_post_favorite,
            0,
            0
        )
        binding.tvDate.text = item.formattedDate
        binding.tvLikesCount.text = item.likedCount.toString()
        binding.tvLikesCount.isVisible = item.likedCount > 0
    }

    /**
     * Only the DISABLE_BLUR_PAYLOAD string is handled. Other payloads leave the views unchanged.
     */
    override fun updateData(position: Int, payload: Any?) {
        val item = itemGetter.getItem(position) as PostItem

        when (payload) {
            "DISABLE_BLUR_PAYLOAD" -> {
                val needToDisablePostContent = listener.needToDisablePostContent(item.id)
                setImages(item.images, item.isShocked && !needToDisablePostContent)
            }
        }
    }

    private fun setImages(imagesUrls: List<PostItemImage>, isShockedContent: Boolean) {
        if (imagesUrls.isEmpty()) {
            binding.gImages.isVisible = false
        } else {
            binding.gImages.isVisible = true

            binding.flImagesContainer.updateLayoutParams {
                // With several images the container becomes square, for example 1080 by 1080 px on
                // a 1080 px wide screen. A single image wraps its content.
                if (imagesUrls.size > 1) {
                    height = screenWidth
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // Models match the square container when there are several images. A single image uses
            // the model's default size.
            val imagesModels = imagesUrls.map { image ->
                if (imagesUrls.size > 1) {
                    image.toImageModel(screenWidth, screenWidth)
                } else {
                    image.toImageModel()
                }
            }
            imagesAdapter.setImages(imagesModels, isShockedContent)

            binding.tvImagesCount.text = imagesUrls.size.toString()
            binding.tvImagesCount.isVisible = imagesUrls.size > 1
        }
    }

    /**
     * The height is reset here because an empty post hides the images group without touching the
     * container's height.
     */
    override fun onRecycle() {
        imagesAdapter.clear()
        binding.flImagesContainer.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onClick(view: View) {
        // The position is read at click time. If the item there is not a PostItem, the click is
        // ignored.
        val item = itemGetter.getItem(absoluteAdapterPosition) as? PostItem ?: return

        when (view.id) {
            // Both toggles send the opposite of the current state, so tapping a liked post sends
            // false.
            R.id.tv_like -> listener.onLikedClick(item.id, !item.isLiked)
            R.id.tv_favorite -> listener.onFavoritesClick(item.id, !item.inFavorite())
            R.id.tv_send -> listener.onShareClick(item.id, item.user.id)
            R.id.iv_avatar -> listener.onOpenUserProfile(item.user)
        }
    }
}
