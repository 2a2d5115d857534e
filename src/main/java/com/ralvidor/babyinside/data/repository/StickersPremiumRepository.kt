/*
 * Declares the source of premium subscription items, priced or default, with a same-named factory
 * function that keeps the internal implementation behind the interface.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context

import com.ralvidor.babyinside.data.model.PremiumItem
import com.ralvidor.babyinside.platform.InAppBillingManager

import io.reactivex.Single

interface StickersPremiumRepository {
    fun getPremiumItems(): Single<List<PremiumItem>>

    fun getDefaultPremiumItems(): Single<List<PremiumItem>>
}

/**
 * Named like the interface so callers build it as if calling a constructor; it always returns a
 * StickersPremiumRepositoryImpl.
 */
fun StickersPremiumRepository(
    context: Context,
    repositoryLang: RepositoryLang,
    inAppBillingManager: InAppBillingManager): StickersPremiumRepository =
    StickersPremiumRepositoryImpl(context, repositoryLang, inAppBillingManager)
