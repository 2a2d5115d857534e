/*
 * Binds a list row that hosts one medium-rectangle ad. Each setData shows the loading spinner,
 * builds an ad view through the creator obtained from the provider, and places that view centred
 * in the banner container. When the ad reports that it has loaded, the optional callback runs and
 * the spinner is hidden. onRecycle makes the spinner visible again, so a reused row starts in the
 * loading state.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts.post

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.AdSize
import com.ralvidor.babyinside.databinding.ViewListItemPostAdsBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreator
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewModule
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderPostAds(
    viewGroup: ViewGroup,
    @LayoutRes layout: Int,
    private val postAdsLoadedRunnable: Runnable?,
    private val adViewCreatorProvider: AdViewCreatorProvider
) : ViewHolderBase(viewGroup, layout) {

    private val binding: ViewListItemPostAdsBinding = ViewListItemPostAdsBinding.bind(itemView)

    override fun setData(position: Int) {
        binding.pbAdsLoading.visibility = View.VISIBLE

        // The fixed medium-rectangle size is converted to pixels for this device's density, giving
        // the exact width and height of the ad's frame.
        val size = AdSize.MEDIUM_RECTANGLE
        val params = FrameLayout.LayoutParams(
            size.getWidthInPixels(itemView.context),
            size.getHeightInPixels(itemView.context)
        )
        params.gravity = Gravity.CENTER

        adViewCreatorProvider.get()
            .setSize(AdViewSize.Rectangle)
            .setModule(AdViewModule.Posts)
            .setListener(object : AdViewCreator.Listener {
                override fun onLoaded() {
                    // The callback runs before the spinner is hidden, and is skipped when the
                    // holder was created without one.
                    postAdsLoadedRunnable?.run()
                    binding.pbAdsLoading.visibility = View.GONE
                }
            })
            .setLayoutParams(params)
            .build()
            .create(binding.llBanner)
    }

    override fun onRecycle() {
        binding.pbAdsLoading.visibility = View.VISIBLE
    }
}
