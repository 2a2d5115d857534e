/*
 * Binds one post into a list card: author avatar, name and pregnancy or children status, post
 * text, like and favorite icons, counts, inline comments and a horizontal snapping image gallery.
 * The adapter calls setData for a full bind, updateData with a string payload to redraw only some
 * views, and onRecycle to reset the gallery and comments. Clicks on the card and its icons, and
 * taps on gallery images, look up the current item through getItem and pass it to the
 * PostsListener. The gallery's scroll position is kept per post id in listener.imagesPool: it is
 * saved when an image is opened and restored on every full bind.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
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
import com.ralvidor.babyinside.presentation.adapters.ImagesAdapter
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.view.SectionRecyclerPool

/**
 * The holder keeps no item of its own; getItem turns a position into the current item at bind or
 * click time, so events act on whatever the list holds then.
 */
class PostsItemViewHolder(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    private val listener: PostsAdapter.PostsListener,
    private val getItem: (pos: Int) -> PostListItem
) : ViewHolderBase(viewGroup, layout), View.OnClickListener {

    /**
     * Screen width in pixels, used as both the container height and each image's width and height
     * when a post has more than one image.
     */
    private val screenWidth by lazy {
        DisplayMetricsUtils.getWidth(itemView.context)
    }

    private val snapHelper by lazy {
        GravitySnapHelper(Gravity.CENTER)
    }

    /**
     * The adapter starts with no images and is first created when the binding setup below assigns
     * it to the gallery; setImages fills it on each bind.
     */
    private val imagesAdapter: ImagesAdapter by lazy {
        ImagesAdapter(
            // Отправляемый список изображений
            models = emptyList(),
            // Режим отображения изображений
            mode = ImagesAdapter.DisplayMode.Landscape,
            // Слушатель
            listener = object : ImagesAdapter.IListener {

                /**
                 * Нажатие на изображение
                 * @param image исходное изображение
                 */
                override fun onOpenImage(image: String) {
                    // The position is NO_POSITION while the holder is detached or its item is
                    // being removed, and there is then no item to report.
                    if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }

                    val item = getItem(absoluteAdapterPosition)
                    // Passes every image URL of the post together with the tapped one, so the
                    // receiver can open the full gallery at that image.
                    listener.onPostImageOpen(item.images.map { it.image }, image)
                    // Сохраняем состояние
                    listener.imagesPool.saveState(item.id, saveImagesState())
                }

                /**
                 * Нажатие на изображение шок-контента
                 * @param image исходное изображение
                 */
                override fun onOpenBlurWarning(image: String) {
                    if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }

                    val item = getItem(absoluteAdapterPosition)
                    listener.onPostShockContentWarningOpen(item)
                    // Сохраняем состояние
                    listener.imagesPool.saveState(item.id, saveImagesState())
                }
            }
        )
    }

    /**
     * Setting the click listener on root makes a card tap reach onClick with view.id equal to
     * itemView.id.
     */
    private val binding = ViewListPostItemBinding.bind(itemView).apply {
        root.setOnClickListener(this@PostsItemViewHolder)
        ivFavorite.setOnClickListener(this@PostsItemViewHolder)
        ivLike.setOnClickListener(this@PostsItemViewHolder)
        ivActions.setOnClickListener(this@PostsItemViewHolder)
        ivSend.setOnClickListener(this@PostsItemViewHolder)

        // Галлерея изображений
        rvImagesList.apply {
            // With no item animator, gallery updates such as the blur change are drawn at once
            // without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = imagesAdapter
        }

        // Настраиваем свайпер изображений
        spiImagesIndicator.attachToRecyclerView(rvImagesList)
        // The snap helper settles the gallery with one image centered after each fling.
        snapHelper.attachToRecyclerView(rvImagesList)
    }

    /**
     * Images are set before the saved scroll state is restored, so the restore scrolls the new
     * image list and not the previous post's.
     */
    override fun setData(position: Int) {
        val item = getItem(position)

        // When this returns true, the gallery is shown without blur even for a post marked as
        // shocking.
        val isNeedToDisablePostContent = listener.needToDisablePostContent(item.id)

        // Постим изображения
        setImages(
            urls = item.images,
            isShockedContent = item.isShocked && !isNeedToDisablePostContent
        )

        // Постим коментрарии
        setComments(item.comments)

        // Восстанавливаем позицию свайпера для конкретного поста
        listener.imagesPool.state(item.id).also { state ->
            restoreImagesState(state)
        }

        val user = item.user

        // Заполнение профиля пользователя
        val avatarLink = user.preview

        // Загрузка аватара
        Glide.with(binding.ivAvatar)
            .load(avatarLink)
            .circleCrop()
            .into(binding.ivAvatar)

        binding.tvName.text = item.user.name
        binding.tvContent.text = item.content

        // Устанавливаем данные о беременности/детях для контента
        val context = binding.root.context

        // getQuantityString picks the plural form for the number; the text is set even for zero,
        // but the view is then hidden.
        user.status.weeksOfPregnancy.also { weekOfPregnancy ->
            binding.tvStatusWeek.text = context.resources.getQuantityString(
                R.plurals.plurals_weeks,
                weekOfPregnancy,
                weekOfPregnancy
            )

            binding.tvStatusWeek.isVisible = weekOfPregnancy > 0
        }

        user.status.childCount.also { childrenCount ->
            binding.tvStatusChildren.text = context.resources.getQuantityString(
                R.plurals.plurals_child,
                childrenCount,
                childrenCount
            )

            binding.tvStatusChildren.isVisible = childrenCount > 0
        }

        // The empty-status label shows only when both numbers are zero; for example, 0 weeks and 2
        // children shows just the children label.
        binding.tvStatusEmpty.isVisible =
            user.status.weeksOfPregnancy == 0 && user.status.childCount == 0

        // Устанавливаем лайк поста
        binding.ivLike.setImageResource(
            if (item.isLiked) {
                R.drawable.ic_post_heart
            } else {
                R.drawable.ic_post_heart_border
            }
        )

        // Устанавливаем факт нахождения поста в избранном
        binding.ivFavorite.setImageResource(
            if (item.inFavorite) {
                R.drawable.ic_post_favorite_solid
            } else {
                R.drawable.ic_post_favorite
            }
        )

        // Устанавливаем дату пополнения
        binding.tvDate.text = item.formattedDate

        // Отобразить количество лайков
        binding.tvLikesCount.text =
            item.likesCount.toString()

        // Контроль видимости кол-ва лайков
        binding.tvLikesCount.isVisible = item.likesCount > 0

        // Отобразить количество комментариев
        binding.tvCommentsCount.text =
            "Читать все комментарии (${item.numberOfComments})"

        // With zero comments, the "read all comments" line is hidden.
        binding.tvCommentsCount.isVisible = item.numberOfComments > 0
    }

    /**
     * The container goes back to wrap-content height and the comments are cleared, so a reused
     * holder shows nothing of the previous post until the next setData.
     */
    override fun onRecycle() {
        imagesAdapter.clear()
        val newParams = binding.flImagesContainer.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.flImagesContainer.layoutParams = newParams

        binding.tvComments.text = ""
        binding.tvComments.isVisible = false
    }

    /**
     * Each payload redraws only its own views; the like payload also recomputes the likes count
     * visibility, so going from zero to one like shows the count.
     */
    override fun updateData(position: Int, payload: Any) {
        // Payloads are compared as exact strings; a payload that matches none of the branches
        // changes nothing.
        val item = getItem(position)

        // Смена "Избранного"
        if (payload == "CHANGE_FAVORITES_PAYLOAD") {
            binding.ivFavorite.setImageResource(
                if (item.inFavorite) {
                    R.drawable.ic_post_favorite_solid
                } else {
                    R.drawable.ic_post_favorite
                }
            )
        }

        // Смена лайка
        if (payload == "CHANGE_LIKED_PAYLOAD") {
            binding.ivLike.setImageResource(
                if (item.isLiked) {
                    R.drawable.ic_post_heart
                } else {
                    R.drawable.ic_post_heart_border
                }
            )

            // Отображаем обновленное количество лайков
            binding.tvLikesCount.text =
                item.likesCount.toString()
            binding.tvLikesCount.isVisible = item.likesCount > 0
        }

        // Смена подписки (ничего не делаем)
        if (payload == "CHANE_USER_SUBSCRIBES_PAYLOAD") {

        }

        // Разблокируем шок-контент
        if (payload == "DISABLE_BLUR_PAYLOAD") {
            // Blur is turned off only when the post has images, since the adapter holds nothing
            // for a post without them.
            if (item.images.isNotEmpty()) {
                imagesAdapter.updateBlur(false)
            }
        }
    }

    override fun onClick(view: View) {
        // Guards against clicks that arrive while the holder has no adapter position.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        val post = getItem(absoluteAdapterPosition)

        when (view.id) {
            // A tap on the card itself opens the post, passing whether it came from the feed.
            itemView.id -> listener.onPostOpen(post.id, post.isFeed)

            // Sends the opposite of the current state as the request; the icon changes only after
            // the item updates and a payload or rebind arrives.
            R.id.iv_favorite -> listener.onFavoritesClick(
                postId = post.id,
                addOrRemove = !post.inFavorite
            )

            R.id.iv_like -> listener.onLikedClick(
                postId = post.id,
                like = !post.isLiked
            )

            R.id.iv_send -> listener.onShareClick(
                postId = post.id,
                userId = post.user.id
            )

            R.id.iv_actions -> listener.onPostActionsOpen(view, post)
        }
    }

    /**
     * Загрузить список изображений в галерею
     * @param urls линки на изображения
     * @param isShockedContent идентификатор, что пост шок-контент
     */
    private fun setImages(urls: List<PostItemImage>, isShockedContent: Boolean) {
        // A post without images clears the adapter, hides the gallery group and shrinks the
        // container, so no height from a previous post is left behind.
        if (urls.isEmpty()) {
            imagesAdapter.clear()
            binding.gImages.isVisible = false
            val newParams = binding.flImagesContainer.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.flImagesContainer.layoutParams = newParams

            return
        }

        binding.gImages.isVisible = true
        // Высчитываем высоту для контейнера
        val newParams = binding.flImagesContainer.layoutParams.apply {
            // One image keeps wrap-content so it sizes itself; several images use a square frame,
            // e.g. three images on a 1080-pixel-wide screen give a container 1080 high.
            height = if (urls.size <= 1) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                screenWidth
            }
        }
        binding.flImagesContainer.layoutParams = newParams

        // With several images, each model gets the same square size as the container; a single
        // image keeps its own size.
        val imagesModels = urls.map {
            if (urls.size > 1) {
                it.toImageModel(
                    width = screenWidth,
                    height = screenWidth
                )
            } else {
                it.toImageModel()
            }
        }
        imagesAdapter.setImages(imagesModels, isShockedContent)

        binding.tvImagesCount.text = urls.size.toString()
        // The image count badge shows only for two or more images.
        binding.tvImagesCount.isVisible = urls.size > 1
    }

    /**
     * Загрузить комментарии к посту
     * @param comments комментарии для поста
     */
    private fun setComments(comments: List<PostListItemComment>) {
        // No comments clears and hides the view, since a reused holder may still show an earlier
        // post's comments.
        if (comments.isEmpty()) {
            binding.tvComments.text = ""
            binding.tvComments.isVisible = false
            return
        }

        fun createCommentText(comment: PostListItemComment): Spanned {
            fun String.applyBold(): String = "<b>$this</b>"

            // Builds HTML with the commenter's name in bold, then a space, then the comment
            // content, and parses it into styled text.
            return Html.fromHtml("${comment.name.applyBold()} ${comment.content}")
        }

        binding.tvComments.isVisible = true
        // Each comment becomes one line, joined with line breaks.
        binding.tvComments.text = comments.joinToSpannedString("\n") { comment ->
            createCommentText(comment)
        }
    }

    /**
     * Records the first visible image and the left edge of the first child view, which is negative
     * when that image is partly scrolled off; returns null if the layout manager is not a
     * LinearLayoutManager.
     */
    fun saveImagesState(): SectionRecyclerPool.ScrollState? {
        return (binding.rvImagesList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            SectionRecyclerPool.ScrollState(
                position = layoutManager.findFirstVisibleItemPosition(),
                offset = binding.rvImagesList.getChildAt(0)?.left ?: 0
            )
        }
    }

    /**
     * A null state scrolls to image 0 with no offset, so a post with no saved position starts at
     * its first image and not where the reused holder was.
     */
    private fun restoreImagesState(state: SectionRecyclerPool.ScrollState?) {
        (binding.rvImagesList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            state?.position ?: 0,
            state?.offset ?: 0
        )
    }
}
