/*
 * Binds a list item that shows a rectangle ad for posts. Each bind shows a progress bar, asks the
 * provider for a new ad creator, and sets its size, module, listener and centered layout params
 * taken from dimension resources. It then builds the ad into the banner container, and the loaded
 * callback hides the progress bar again.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.ViewListItemPostAdsBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreator
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewModule
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderPostAds(
    parent: ViewGroup,
    layout: Int,
    private val postAdsLoadedRunnable: Runnable?,
    private val adViewCreatorProvider: AdViewCreatorProvider,
) : ViewHolderBase(parent, layout) {

    private val binding = ViewListItemPostAdsBinding.bind(itemView)

    override fun setData(position: Int) {
        // The spinner stays visible until onLoaded fires, and onRecycle turns it back on so a
        // reused holder starts in the loading state.
        binding.pbAdsLoading.isVisible = true

        val resources = itemView.context.resources
        val containerWidth = resources.getDimensionPixelSize(R.dimen.my_baby_banner_width)
        val containerHeight = resources.getDimensionPixelSize(R.dimen.my_baby_banner_height)
        val containerParams = FrameLayout.LayoutParams(containerWidth, containerHeight).apply {
            gravity = Gravity.CENTER
        }

        adViewCreatorProvider.get()
            .setSize(AdViewSize.Rectangle)
            .setModule(AdViewModule.Posts)
            .setListener(object : AdViewCreator.Listener {
                override fun onLoaded() {
                    // The owner is notified before the spinner is hidden. With a null runnable,
                    // only the spinner is hidden.
                    postAdsLoadedRunnable?.run()
                    binding.pbAdsLoading.isVisible = false
                }
            })
            .setLayoutParams(containerParams)
            .build()
            .create(binding.llBanner)
    }

    override fun onRecycle() {
        binding.pbAdsLoading.isVisible = true
    }
}
