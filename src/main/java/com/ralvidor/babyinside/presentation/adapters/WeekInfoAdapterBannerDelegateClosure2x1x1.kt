/*
 * Bind callback for a banner row that requests an ad until one has loaded. It needs two things:
 * the holder still has an adapter position, and the shared flag is not true. When both hold, it
 * builds a rectangle-sized ad view into the banner container.
 */
package com.ralvidor.babyinside.presentation.adapters

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.data.model.ArticleBanner
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import java.util.concurrent.atomic.AtomicReference

@Suppress("unused")
internal class WeekInfoAdapterBannerDelegateClosure2x1x1(
	private val holder: AdapterDelegateViewBindingViewHolder<ArticleBanner, LayoutArticleBannerBinding>,
	private val isAdLoaded: AtomicReference<Boolean?>,
	private val adViewCreatorProvider: AdViewCreatorProvider,
	private val binding: LayoutArticleBannerBinding,
	private val onAdLoaded: () -> Unit,
) : (List<Any?>) -> Unit {

	override fun invoke(payloads: List<Any?>) {
		// NO_POSITION means the holder is no longer in the adapter, so no ad is requested for it.
		val isNotRemoved = holder.absoluteAdapterPosition != RecyclerView.NO_POSITION
		// Null and false both count as not loaded. Until the listener sets true, every bind starts
		// a new request.
		if (isNotRemoved && isAdLoaded.get() != true) {
			adViewCreatorProvider.get()
				.setSize(AdViewSize.Rectangle)
				.setListener {
					// The flag is set before onAdLoaded runs, so code called from that callback
					// already sees the ad as loaded.
					isAdLoaded.set(true)
					onAdLoaded()
				}
				.build()
				.create(binding.flArticleBanner)
		}
	}

}
