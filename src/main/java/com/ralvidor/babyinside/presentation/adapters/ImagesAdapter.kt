/*
 * Shows a list of ImageModel entries in a RecyclerView in one of four display modes fixed at
 * construction. The adapter owns the list and a blur flag: setImages, addImages, updateBlur and
 * clear replace them and trigger a full rebind, while close-button removal edits the list and
 * notifies one item. Each holder gets the mode, a function that reads the adapter's current blur
 * flag, and the click and remove callbacks, then sizes its view and hands the URL to
 * GlideImageLoader on bind. User actions leave the adapter only through IListener, whose methods
 * all default to doing nothing.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.DisplayMetricsUtils
import com.ralvidor.babyinside.presentation.util.GlideImageLoader
import com.ralvidor.babyinside.presentation.util.ViewUtils

class ImagesAdapter(
    private var models: List<ImageModel>,
    private val mode: DisplayMode,
    private val listener: IListener = EmptyListener()
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    /**
     * Starts false; holders read it through the applyBlur function at bind time, so a change shows
     * only after a rebind.
     */
    private var applyBlur: Boolean = false

    /**
     * Receives absoluteAdapterPosition, which can be -1 (NO_POSITION) when the holder has no
     * adapter position; the range check drops such clicks. With blur on, a tap opens the warning
     * instead of the image.
     */
    private val onClick: (Int) -> Unit = { position ->
        if (position in 0..<itemCount) {
            val model = models[position]
            if (applyBlur) listener.onOpenBlurWarning(model.url)
            else listener.onOpenImage(model.url)
        }
    }

    private val onRemoveItem: (Int) -> Unit = { position ->
        if (position in 0..<itemCount) {
            // toMutableList builds a new list, so a list handed out earlier by models() or passed
            // to setImages is left unchanged.
            models = models.toMutableList().apply { removeAt(position) }
            notifyItemRemoved(position)
            // Fires only when the last item goes through this path; clear() and setImages with an
            // empty list do not call it.
            if (models.isEmpty()) listener.onImagesEmpty()
        }
    }

    fun models(): List<ImageModel> = models

    interface IListener {
        fun onOpenImage(path: String) = Unit
        fun onOpenBlurWarning(path: String) = Unit
        fun onZoomChanged(change: Boolean) = Unit
        fun onImagesEmpty() = Unit
    }

    class EmptyListener : IListener

    enum class DisplayMode {
        FullscreenPortrait,   // full screen
        Landscape,            // variable height
        Square,               // fixed 90dp × 90dp
        SquareWithClose       // fixed 50dp × 50dp, with close button
    }

    fun setImages(urls: List<ImageModel>, applyBlur: Boolean) {
        // Skips the full refresh when the list, compared by element equality, and the flag are
        // both unchanged.
        if (this.models == urls && this.applyBlur == applyBlur) return
        this.models = urls
        this.applyBlur = applyBlur
        notifyDataSetChanged()
    }

    fun addImages(urls: List<ImageModel>) {
        // distinctBy keeps the first occurrence of each url, so an entry already in the list wins
        // over a new one with the same url.
        models = (models + urls)
            .distinctBy { it.url }
        notifyDataSetChanged()
    }

    fun updateBlur(applyBlur: Boolean) {
        if (this.applyBlur == applyBlur) return
        this.applyBlur = applyBlur
        notifyDataSetChanged()
    }

    fun clear() {
        this.models = emptyList()
        applyBlur = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Landscape falls to the else branch; both square modes share one layout and differ only
        // in size and the close button.
        val layoutRes = when (mode) {
            DisplayMode.FullscreenPortrait -> R.layout.view_image_list_item_full
            DisplayMode.Square,
            DisplayMode.SquareWithClose -> R.layout.view_image_square_list_item

            else -> R.layout.view_image_list_item
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)

        return ImageViewHolder(
            itemView = view,
            mode = mode,
            applyBlur = { applyBlur },
            onZoomChanged = ImagesAdapterOnCreateViewHolderClosure2(listener),
            onRemoveItem = onRemoveItem,
            onClick = onClick
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(models[position])
    }

    /**
     * Runs when RecyclerView recycles the holder, before it is bound to another position.
     */
    override fun onViewRecycled(holder: ImageViewHolder) {
        holder.recycle()
    }

    inner class ImageViewHolder(
        itemView: View,
        val mode: DisplayMode,
        private val applyBlur: () -> Boolean,
        private val onZoomChanged: (Boolean) -> Unit = { _ -> },
        private val onRemoveItem: (Int) -> Unit = { _ -> },
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val flContainer: FrameLayout by lazy { itemView.findViewById(R.id.flImageContainer) }
        private val ivImage: ImageView by lazy { itemView.findViewById(R.id.iv_image) }
        private val pbImage: ProgressBar by lazy { itemView.findViewById(R.id.pb_image) }
        private val tvHiddenDescription: TextView? by lazy(ImagesAdapterImageViewHolderTvHiddenDescriptionClosure2(itemView))
        private val ivClose: ImageView? by lazy { itemView.findViewById(R.id.iv_close) }
        private val screenWidth: Int by lazy { DisplayMetricsUtils.getWidth(itemView.context) }
        // Only bindImagesSize reads this, and only in the square modes, so the WRAP_CONTENT
        // fallback is never applied.
        private val squareSize: Int by lazy {
            when (mode) {
                DisplayMode.Square -> ViewUtils.dpToPx(itemView.context, 90).toInt()
                DisplayMode.SquareWithClose -> ViewUtils.dpToPx(itemView.context, 50).toInt()
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        init {
            // Listeners are set once per holder and read the position at click time, so they stay
            // correct after the holder is rebound to another row.
            ivClose?.setOnClickListener { onRemoveItem(absoluteAdapterPosition) }

            itemView.setOnClickListener {
                onClick(absoluteAdapterPosition)
            }
        }

        fun bind(model: ImageModel) {
            // Memory caching is disabled for a plain ImageView and kept for a PhotoView.
            val disableMemoryCache = ivImage is PhotoView == false
            if (ivImage is PhotoView) {
                with(ivImage as PhotoView) {
                    minimumScale = 1f
                    maximumScale = 2f
                    // Only a scale above 1.05 reports zoomed; a scale of 1.03, for example,
                    // reports false.
                    setOnScaleChangeListener { scaleFactor, focusX, focusY ->
                        onZoomChanged(scale > 1.05f)
                    }
                }
            } else {
                bindImagesSize(model)
            }

            // Both this and the load read the same current blur flag, so the overlay text and the
            // blurred image stay in step.
            tvHiddenDescription?.isVisible = applyBlur()
            ivClose?.isVisible = mode == DisplayMode.SquareWithClose

            GlideImageLoader.loadWithProgress(
                ivImage,
                pbImage,
                model.url,
                applyBlur(),
                disableMemoryCache
            )
        }

        fun recycle() {
            GlideImageLoader.clear(ivImage)
        }

        private fun bindImagesSize(model: ImageModel) {
            when (mode) {
                DisplayMode.Landscape -> {
                    ivImage.layoutParams = ivImage.layoutParams.apply {
                        // Only a positive height gets an explicit size; a zero height falls back
                        // to wrap content with adjustViewBounds and CENTER_CROP, so the loaded
                        // image sets the height.
                        height = if (model.height > 0) getHeight(model) else ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    ivImage.adjustViewBounds = model.height == 0
                    ivImage.scaleType = if (model.height != 0) ivImage.scaleType
                    else ImageView.ScaleType.CENTER_CROP
                }

                DisplayMode.Square,
                DisplayMode.SquareWithClose -> {
                    flContainer.layoutParams = flContainer.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    ivImage.layoutParams = (ivImage.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            width = squareSize
                            height = squareSize
                            marginStart = 16
                            marginEnd = 16
                        }
                }

                else -> Unit
            }
        }

        // Multiplies screen width by 80% of the image height before the integer division by image
        // width. For example, with a 1080px screen and a 1200×900 image, 900×0.8 = 720, and
        // 1080×720/1200 = 648px.
        private fun getHeight(item: ImageModel): Int =
            ((screenWidth * (item.height.times(0.8)).toInt()) / item.width)
    }
}
