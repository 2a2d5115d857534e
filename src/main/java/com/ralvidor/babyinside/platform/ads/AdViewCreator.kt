/*
 * Sets the contract for a banner ad source. A Builder collects size, unit id, listener, layout
 * params and module, and build yields a creator. On the creator, preload starts a load ahead of
 * time and create puts a banner into a parent view.
 */
package com.ralvidor.babyinside.platform.ads

import android.content.Context
import android.view.ViewGroup

interface AdViewCreator {

    interface IAdView {
        val adView: ViewGroup?
    }

    interface Builder {

        fun setSize(size: AdViewSize): Builder

        fun setUnitId(id: String): Builder

        fun setListener(listener: Listener): Builder

        fun setLayoutParams(params: ViewGroup.LayoutParams): Builder

        fun setModule(module: AdViewModule): Builder

        fun build(): AdViewCreator
    }

    fun interface Listener {
        fun onLoaded()
    }

    val adView: IAdView

    val unitId: String?

    fun preload(context: Context)

    fun create(parent: ViewGroup)

}
