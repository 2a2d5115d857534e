/*
 * Shows an article's video preview image, and taps on the whole item go to videoClickListener.
 * bind builds the preview URL from entry.periodId and loads it through Glide as a bitmap with
 * rounded corners. It returns the Glide target to the caller.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.adsarticle

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ViewTarget
import com.ralvidor.babyinside.data.model.ArticleVideo
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding
import com.ralvidor.babyinside.ui.util.ViewUtils
import java.util.Locale

class VideoViewHolder(
  private val binding: LayoutArticleVideoBinding,
  private val videoClickListener: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  companion object {

    private const val PREVIEW_URL_PLACEHOLDER = "https://api.app.example/media/weeks/ru/previews/%d.jpg"

  }

  /**
   * The 12 dp corner radius is converted to pixels once per holder, for example 36 px at density
   * 3.
   */
  private val roundedCorner = ViewUtils.dpToPx(itemView.context, 12).toInt()

  init {
    itemView.setOnClickListener { videoClickListener.invoke() }
  }

  fun bind(entry: ArticleVideo): ViewTarget<ImageView, Bitmap> {
    val binding = binding

    return Glide.with(binding.ivPreview)
      .asBitmap()
      .thumbnail(0.5f)
      .load(PREVIEW_URL_PLACEHOLDER.format(Locale.US, entry.periodId))
      .transform(RoundedCorners(roundedCorner))
      .into(binding.ivPreview)
  }

}
