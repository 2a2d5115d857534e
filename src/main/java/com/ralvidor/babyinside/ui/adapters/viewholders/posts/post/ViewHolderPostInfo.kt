/*
 * Binds one post row: author avatar, name, pregnancy-week and child-count status, text, date, like
 * and favourite state, and a horizontal, centre-snapping image strip with a page indicator. Items
 * are read by adapter position through itemGetter, and the holder forwards button and image taps
 * to the PostListener instead of handling them itself. Images are blurred only when the post is
 * flagged as shocking and the listener does not report that content should be disabled for that
 * post id. updateData with the blur payload re-runs only the image setup, and onRecycle clears the
 * images and resets the container height so a reused row does not keep the previous layout.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.databinding.ViewPostInfoBinding
import com.ralvidor.babyinside.platform.DisplayMetricsUtils
import com.ralvidor.babyinside.ui.adapters.ImagesAdapter
import com.ralvidor.babyinside.ui.adapters.PostAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderPostInfo(
        viewGroup: ViewGroup, @LayoutRes layout: Int, private val itemGetter: PostAdapter.ItemGetter,
        private val listener: PostAdapter.PostListener
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(arrayListOf(), ImagesAdapter.DisplayMode.Landscape, object : ImagesAdapter.IListener {
            override fun onOpenImage(path: String) {
                // The position is read at tap time rather than bind time, and the tap is ignored
                // if that slot no longer holds a PostItem.
                val item = itemGetter.getItem(absoluteAdapterPosition) as? PostItem ?: return
                listener.onClickImages(item.getImagesUrls(), path)
            }

            // The path is not used, so every blur-warning tap leads to the same listener call.
            override fun onOpenBlurWarning(path: String) {
                listener.onClickShockContentWarningOpen()
            }
        })
    }
    /**
     * The width is measured once per holder, on first use, and then reused as the side length of
     * square images.
     */
    private val screenWidth: Int by lazy { DisplayMetricsUtils.getWidth(itemView.context) }

    private val snapHelper: GravitySnapHelper by lazy { GravitySnapHelper(Gravity.CENTER) }

    private val binding: ViewPostInfoBinding = ViewPostInfoBinding.bind(itemView)

    /**
     * Listeners, the layout manager, the adapter, the indicator and the snap helper are wired once
     * per holder. Later binds only swap content in these views.
     */
    init {
        binding.tvFavorite.setOnClickListener(this)
        binding.tvLike.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)

        binding.rvImagesList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvImagesList.adapter = imagesAdapter
        binding.spiImagesIndicator.attachToRecyclerView(binding.rvImagesList)
        snapHelper.attachToRecyclerView(binding.rvImagesList)
    }

    override fun setData(position: Int) {
        // This is a hard cast, so binding a position whose item is not a PostItem throws, unlike
        // the safe casts used by the click handlers.
        val item: PostItem = itemGetter.getItem(position) as PostItem
        val needToDisablePostContent = listener.needToDisablePostContent(item.id_2)

        val images: List<PostItemImage> = item.getImages()
        // For example, isShocked true with needToDisablePostContent true gives false, so the
        // images are shown without blur.
        val shocked = item.isShocked && !needToDisablePostContent
        setImages(images, shocked)

        val user: User = item.user
        Glide.with(binding.ivAvatar).load(user.preview)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().into(binding.ivAvatar)
        binding.tvName.setText(item.user.name)
        binding.tvContent.setText(item.content)
        val resources: Resources = binding.root.context.resources

        val weeksOfPregnancy: Int = user.status.weeksOfPregnancy
        // The plural text is set even for zero weeks, but the view is hidden in that case.
        binding.tvStatusWeek.setText(resources.getQuantityString(R.plurals.plurals_weeks, weeksOfPregnancy, weeksOfPregnancy))
        binding.tvStatusWeek.setVisibility(if (weeksOfPregnancy > 0) View.VISIBLE else View.GONE)

        val childCount: Int = user.status.childCount
        binding.tvStatusChildren.setText(resources.getQuantityString(R.plurals.plurals_child, childCount, childCount))
        binding.tvStatusChildren.setVisibility(if (childCount > 0) View.VISIBLE else View.GONE)
        // The empty-status label appears only when both counts are zero, which leaves exactly one
        // kind of status on screen.
        binding.tvStatusEmpty.setVisibility(if (weeksOfPregnancy == 0 && childCount == 0) View.VISIBLE else View.GONE)

        // The icons show the current state, and onClick sends the opposite value when the user
        // taps.
        val likeIcon: Int = if (item.isLiked) R.drawable.ic_post_heart else R.drawable.ic_post_heart_border
        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, likeIcon, 0, 0)
        val favoriteIcon: Int = if (item.inFavorite()) R.drawable.ic_post_favorite_solid else R.drawable.ic_post_favorite
        binding.tvFavorite.setCompoundDrawablesWithIntrinsicBounds(0, favoriteIcon, 0, 0)
        binding.tvDate.setText(item.getFormattedDate())
        binding.tvLikesCount.setText(item.likedCount.toString())
        binding.tvLikesCount.setVisibility(if (item.likedCount > 0) View.VISIBLE else View.GONE)
    }

    override fun updateData(position: Int, payload: Any?) {
        val item: PostItem = itemGetter.getItem(position) as PostItem

        // Any other payload, including null, leaves the row untouched here.
        if (payload == "DISABLE_BLUR_PAYLOAD") {
            val needToDisablePostContent = listener.needToDisablePostContent(item.id_2)
            setImages(item.getImages(), item.isShocked && !needToDisablePostContent)
        }
    }

    private fun setImages(urls: List<PostItemImage>, isShockedContent: Boolean) {
        // When there are no images, the whole image group is hidden and the adapter is not
        // touched. Clearing it is left to onRecycle.
        if (urls.isEmpty()) {
            binding.gImages.setVisibility(View.GONE)
            return
        }

        binding.gImages.setVisibility(View.VISIBLE)

        val lp: ViewGroup.LayoutParams = binding.flImagesContainer.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

        // Several images are shown as squares of screen width, a single one keeps its own height
        lp.height = if (urls.size > 1) screenWidth else ViewGroup.LayoutParams.WRAP_CONTENT

        binding.flImagesContainer.layoutParams = lp
        // With several images, each one gets a screenWidth by screenWidth model. For example,
        // three images on a 1080 px screen each become 1080 by 1080. A single image uses the
        // no-argument conversion instead.
        val images = urls.map { imageItem -> if (urls.size > 1) imageItem.toImageModel(screenWidth, screenWidth) else imageItem.toImageModel() }
        imagesAdapter.setImages(images, isShockedContent)
        // The count badge is only shown when there is more than one image to swipe through.
        binding.tvImagesCount.setText(urls.size.toString())
        binding.tvImagesCount.setVisibility(if (urls.size > 1) View.VISIBLE else View.GONE)
    }

    override fun onRecycle() {
        // The height is reset to WRAP_CONTENT so that a row reused for a single-image post does
        // not keep the square height set for a multi-image post.
        imagesAdapter.clear()
        val lp: ViewGroup.LayoutParams = binding.flImagesContainer.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.flImagesContainer.layoutParams = lp
    }

    override fun onClick(view: View) {
        val item = itemGetter.getItem(absoluteAdapterPosition) as? PostItem ?: return
        // Clicks from ids not listed here fall through without any effect.
        when (view.id) {
            R.id.iv_avatar -> listener.onOpenUserProfile(item.user)
            // The like and favourite handlers pass the toggled state, and the share handler passes
            // both the post id and the author id.
            R.id.tv_like -> listener.onLikedClick(item.id_2, !item.isLiked)
            R.id.tv_favorite -> listener.onFavoritesClick(item.id_2, !item.inFavorite())
            R.id.tv_send -> listener.onShareClick(item.id_2, item.user.id)
        }
    }
}
