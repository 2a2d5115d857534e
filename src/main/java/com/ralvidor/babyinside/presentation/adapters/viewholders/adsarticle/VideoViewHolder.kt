/*
 * Shows a rounded video preview image for an article. A tap anywhere on the row runs the supplied
 * callback. bind builds the image address from the entry's periodId and loads it through Glide as
 * a bitmap. It returns Glide's target so the caller can clear or cancel the load.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ViewTarget
import com.ralvidor.babyinside.data.model.ArticleVideo
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding
import com.ralvidor.babyinside.presentation.util.ViewUtils
import java.util.Locale

class VideoViewHolder(
    private val binding: LayoutArticleVideoBinding,
    private val videoClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Corner radius of 12 dp, converted to pixels once per holder and truncated to an int.
     */
    private val roundedCorner = ViewUtils.dpToPx(itemView.context, 12).toInt()

    init {
        itemView.setOnClickListener {
            videoClickListener.invoke()
        }
    }

    fun bind(entry: ArticleVideo): ViewTarget<ImageView, Bitmap> {
        return Glide.with(binding.ivPreview)
            .asBitmap()
            .thumbnail(0.5f)
            .load(String.format(Locale.US, PREVIEW_URL_PLACEHOLDER, entry.periodId))
            .transform(RoundedCorners(roundedCorner))
            .into(binding.ivPreview)
    }

    companion object {
        private const val PREVIEW_URL_PLACEHOLDER =
            "https://api-prod.app.example/media/weeks/ru/previews/%d.jpg"
    }

}
