/*
 * Runs on each bind of an ads row and builds a rectangle ad into the banner frame; the shared flag
 * set by the ad listener stops later binds from requesting another ad.
 */
package com.ralvidor.babyinside.presentation.adapters

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import java.util.concurrent.atomic.AtomicReference

internal class DailyArticleAdapterArticleBannerDelegateClosure2x1x2(
    private val holder: AdapterDelegateViewBindingViewHolder<PageContentUi.Ads, LayoutArticleBannerBinding>,
    private val isAdLoaded: AtomicReference<Boolean?>,
    private val adViewCreatorProvider: AdViewCreatorProvider,
    private val binding: LayoutArticleBannerBinding,
    private val onAdLoaded: () -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Skips rows no longer in the adapter, and null counts as not loaded, so only true stops a
        // request.
        if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION && isAdLoaded.get() != true) {
            val adViewCreator = adViewCreatorProvider.get()
                .setSize(AdViewSize.Rectangle)
                .setListener {
                    // Set before onAdLoaded so the callback already sees the ad as loaded.
                    isAdLoaded.set(true)
                    onAdLoaded()
                }.build()

            adViewCreator.create(binding.flArticleBanner)
        }
    }
}
