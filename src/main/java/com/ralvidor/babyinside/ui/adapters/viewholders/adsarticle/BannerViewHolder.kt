/*
 * Shows a rectangle banner ad inside an article list item. bind gets a fresh ad creator from the
 * provider and places its view in flArticleBanner. That creator's listener runs adLoadedRunnable
 * once the ad loads. When ads have not been disabled by purchase and reload by timeout is on, a
 * main-thread handler calls recycle and then bind again later, which swaps in a new banner.
 * recycle removes the ad view only when it is the sole child, so recycle has to run before each
 * rebind or the views pile up.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.adsarticle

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
  private val adsReloadByTimeout: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

  private class BannerListener(private val adLoadedRunnable: Runnable) : AdViewCreator.Listener {

    override fun onLoaded() {
      adLoadedRunnable.run()
    }
  }

  /**
   * The handler uses the main looper, so the reload touches views on the UI thread.
   */
  private val adsReloadHandler = Handler(Looper.getMainLooper())
  private val adsReloadRunnable = Runnable {
    recycle()
    bind()
  }

  fun bind() {
    val binding = binding

    // A position of -1 means the holder is not attached to the adapter, so no ad is created and no
    // reload is scheduled.
    if (absoluteAdapterPosition == -1) return

    adViewCreatorProvider.get()
      .setSize(AdViewSize.Rectangle)
      .setListener(BannerListener(adLoadedRunnable))
      .build()
      .create(binding.flArticleBanner)

    if (!isDisableAdsPurchased) {
      // Each bind replaces the pending reload, so one reload runs every 10000 ms while the holder
      // keeps rebinding.
      if (adsReloadByTimeout) {
        adsReloadHandler.removeCallbacks(adsReloadRunnable)
        adsReloadHandler.postDelayed(adsReloadRunnable, 10000)
      } else adsReloadHandler.removeCallbacks(adsReloadRunnable)
    }
  }

  fun recycle() {
    val binding = binding

    // The view is removed only when exactly one child exists. With two or more children, nothing
    // is removed.
    if (binding.flArticleBanner.childCount == 1) binding.flArticleBanner.removeViewAt(0)
  }

}
