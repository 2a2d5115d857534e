package com.ralvidor.babyinside.presentation.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

/**
 * Loads images into image views through Glide.
 */
object GlideImageLoader {

    /**
     * Shows progressBar until the image at url has loaded (or failed). A blurred image hides
     * content the user has not chosen to see yet; with disableMemoryCache the image is not kept in
     * the memory cache, for lists of many large images.
     */
    @JvmStatic
    fun loadWithProgress(
        imageView: ImageView,
        progressBar: ProgressBar?,
        url: String?,
        blur: Boolean,
        disableMemoryCache: Boolean
    ) {
        progressBar?.visibility = View.VISIBLE
        // Skipping the memory cache still leaves the disk cache in use.
        var options = RequestOptions().skipMemoryCache(disableMemoryCache)
        if (blur) {
            // The blurred result is cached under the transformation's key, apart from the plain
            // image.
            options = options.transform(BlurTransformation())
        }
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    // Returning false lets Glide still handle the failure on the image view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar?.visibility = View.GONE
                    // Returning false lets Glide still put the drawable into the image view.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Cancels a pending load and frees the image shown in imageView.
     */
    @JvmStatic
    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }

    /**
     * Blurs by shrinking the bitmap to a sixteenth and scaling it back up with filtering.
     */
    private class BlurTransformation : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The floor of 1 keeps a side under 16 px from scaling to 0. A 1000x600 bitmap shrinks
            // to 62x37.
            val small = Bitmap.createScaledBitmap(
                toTransform,
                (toTransform.width / SCALE).coerceAtLeast(1),
                (toTransform.height / SCALE).coerceAtLeast(1),
                true
            )
            // It scales back to the source size, not to outWidth or outHeight.
            return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The key, equals and hashCode all depend only on ID, so every instance shares cached
            // results.
            messageDigest.update(ID.toByteArray(CHARSET))
        }

        override fun equals(other: Any?): Boolean = other is BlurTransformation

        override fun hashCode(): Int = ID.hashCode()

        companion object {
            private const val SCALE = 16
            // Changing this string leaves earlier cached blurred images unused.
            private const val ID = "com.ralvidor.babyinside.presentation.util.GlideImageLoader.BlurTransformation"
        }
    }
}
