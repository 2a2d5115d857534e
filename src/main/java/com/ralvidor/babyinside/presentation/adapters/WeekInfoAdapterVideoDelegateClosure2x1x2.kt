/*
 * Bind callback for a video row that loads its preview image with Glide as a bitmap. The image is
 * cropped to rounded corners of the given pixel radius and placed into the preview view.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.data.model.ArticleVideo
import com.ralvidor.babyinside.databinding.LayoutArticleVideoBinding
import java.util.Locale

@Suppress("unused")
internal class WeekInfoAdapterVideoDelegateClosure2x1x2(
	private val glide: RequestManager,
	private val previewUrlPlaceholder: String,
	private val holder: AdapterDelegateViewBindingViewHolder<ArticleVideo, LayoutArticleVideoBinding>,
	private val roundedCorner: Int,
	private val binding: LayoutArticleVideoBinding,
) : (List<Any?>) -> Unit {

	override fun invoke(payloads: List<Any?>) {
		glide.asBitmap()
			.thumbnail(0.5f)
			.load(String.format(Locale.US, previewUrlPlaceholder, holder.item.periodId))
			.transform(RoundedCorners(roundedCorner))
			.into(binding.ivPreview)
	}

}
