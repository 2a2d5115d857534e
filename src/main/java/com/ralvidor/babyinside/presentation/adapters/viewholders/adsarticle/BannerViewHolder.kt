/*
 * Shows a rectangle-sized ad inside an article list row and, when enabled, rebuilds it every ten
 * seconds. bind asks the provider for a fresh creator, attaches a listener that runs the caller's
 * runnable once the ad reports it has loaded, and creates the ad view inside the banner frame.
 * recycle removes the previously added ad view. The reload runnable on the main-thread handler
 * calls recycle and then bind, and bind posts it again, so each reload schedules the next one
 * while timed reloading stays on.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutArticleBannerBinding
import com.ralvidor.babyinside.platform.ads.AdViewCreator
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize

class BannerViewHolder(
    private val binding: LayoutArticleBannerBinding,
    private val adViewCreatorProvider: AdViewCreatorProvider,
    private val adLoadedRunnable: Runnable,
    private val isDisableAdsPurchased: Boolean,
    private val adsReloadByTimeout: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private val adsReloadHandler = Handler(Looper.getMainLooper())
    private val adsReloadRunnable = Runnable {
        recycle()
        bind()
    }

    fun bind() {
        // A holder with no adapter position gets no ad, and it does not post another reload, so a
        // pending reload chain stops here.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        val adViewCreator = adViewCreatorProvider.get()
            .setSize(AdViewSize.Rectangle)
            .setListener(BannerListener(adLoadedRunnable))
            .build()
        adViewCreator.create(binding.flArticleBanner)
        if (!isDisableAdsPurchased) {
            if (adsReloadByTimeout) {
                // Removing before posting keeps at most one pending reload per holder; the delay
                // is 10000 ms.
                adsReloadHandler.removeCallbacks(adsReloadRunnable)
                adsReloadHandler.postDelayed(adsReloadRunnable, 10000)
            } else {
                adsReloadHandler.removeCallbacks(adsReloadRunnable)
            }
        }
    }

    fun recycle() {
        // The ad view is removed only when the frame holds exactly one child; with zero or several
        // children, nothing is removed.
        if (binding.flArticleBanner.childCount == 1) {
            binding.flArticleBanner.removeViewAt(0)
        }
    }

    /**
     * Only the loaded event is forwarded, to the runnable that the adapter passes in.
     */
    private class BannerListener(
        private val adLoadedRunnable: Runnable
    ) : AdViewCreator.Listener {
        override fun onLoaded() {
            adLoadedRunnable.run()
        }
    }

}
