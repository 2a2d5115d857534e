/*
 * Collects ad settings for a YandexAdViewCreator. Each setter stores one value and returns the
 * builder for chaining; unset values stay null and the module stays Default. build may be called
 * more than once, and each call makes a new creator from the current values. The ads-purchased
 * flag and the app mode are read at that moment, so a later purchase does not change creators
 * already built.
 */
package com.ralvidor.babyinside.platform.ads

import android.content.Context
import android.view.ViewGroup
import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.yandex.mobile.ads.banner.BannerAdSize

class YandexAddViewBuilder(
    private val context: Context,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val repositoryPreferences: RepositoryPreferences,
    private val logger: Logger,
) : AdViewCreator.Builder {

    private var adViewSize: BannerAdSize? = null

    private var adUnitId: String? = null

    private var adModule: AdViewModule = AdViewModule.Default

    private var adListener: AdViewCreator.Listener? = null

    private var layoutParams: ViewGroup.LayoutParams? = null

    /**
     * The widths 300 and 320 are the ones the creator matches to pick a fallback unit id, so
     * changing them here changes that choice.
     */
    override fun setSize(size: AdViewSize): AdViewCreator.Builder {
        adViewSize = when(size) {
            AdViewSize.Rectangle -> BannerAdSize.fixedSize(context, 300, 250)
            AdViewSize.Banner -> BannerAdSize.fixedSize(context, 320, 50)
        }
        return this
    }

    override fun setUnitId(id: String): AdViewCreator.Builder {
        adUnitId = id
        return this
    }

    override fun setListener(listener: AdViewCreator.Listener): AdViewCreator.Builder {
        adListener = listener
        return this
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams): AdViewCreator.Builder {
        layoutParams = params
        return this
    }

    override fun setModule(module: AdViewModule): AdViewCreator.Builder {
        adModule = module
        return this
    }

    override fun build(): AdViewCreator {
        return YandexAdViewCreator(
            size = adViewSize,
            unitId = adUnitId,
            listener = adListener,
            module = adModule,
            params = layoutParams,
            isPremium = repositoryFeaturesStatus.isAdsPurchased(),
            appMode = repositoryPreferences.appMode,
            logger = logger,
        )
    }

}
