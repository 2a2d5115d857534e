package com.ralvidor.babyinside.platform

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * The app's purchases through Google Play Billing: the prices of the products, the purchase flow
 * and the restoring of earlier purchases. Every purchase that completes sets the purchase flag of
 * its product in the preferences, which the premium, sticker, ads and breath gates read.
 */
class InAppBillingManager(
    private val context: Context,
    private val repositoryPreferences: RepositoryPreferences,
    private val trackerHelper: TrackerHelper
) : PurchasesUpdatedListener {

    /**
     * Pending one-time purchases have to be enabled for the client to build. They complete later
     * through their own update.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * A PublishSubject keeps nothing, so a purchase that completes before anyone subscribes is not
     * replayed.
     */
    private val payCompleteSubject = PublishSubject.create<String>()

    /**
     * The product id of every purchase that completes, after its flag is set.
     */
    val payCompleteObservable: Observable<String> = payCompleteSubject.hide()

    /**
     * The store's price of a product as the store formats it, for a subscription the price of its
     * regular period; fails when the store does not sell the product here.
     */
    fun getPrice(productId: String): Single<String> =
        getProductDetails(productId)
            .map { details -> formattedPrice(details) }

    /**
     * Opens the store's purchase screen for a product; fails when the store cannot sell it here.
     * The result arrives through payCompleteObservable.
     */
    fun launchBilling(activity: Activity, productId: String): Completable =
        getProductDetails(productId)
            .flatMapCompletable { details ->
                Completable.fromAction {
                    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .apply {
                            // A subscription needs an offer token, and the first offer is taken.
                            // One-time products have no offers, so no token is set.
                            details.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
                        }
                        .build()
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productParams))
                        .build()
                    // OK only means the store screen opened. The purchase itself ends in
                    // onPurchasesUpdated.
                    val result = billingClient.launchBillingFlow(activity, flowParams)
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        throw BillingException(result)
                    }
                }
            }

    /**
     * Asks the store for the purchases the account already owns and sets their flags; emits true
     * when at least one was found, false when none was or the store is not reachable.
     */
    fun restorePurchases(): Single<Boolean> =
        connect()
            .andThen(
                Single.zip(
                    queryPurchases(BillingClient.ProductType.SUBS),
                    queryPurchases(BillingClient.ProductType.INAPP)
                ) { subs, inApp -> subs + inApp }
            )
            .map { purchases -> handlePurchases(purchases) > 0 }
            .onErrorReturnItem(false)

    /**
     * Called by the billing library when a purchase flow ends.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed flow, or a null list, changes no flag and emits nothing.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        }
    }

    /**
     * Sets the flags of the completed purchases and confirms them to the store; pending ones wait
     * for their own update. Returns how many were completed.
     */
    private fun handlePurchases(purchases: List<Purchase>): Int {
        // Pending purchases are skipped here. The store sends another update when they complete.
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        completed.forEach { purchase ->
            purchase.products.forEach { productId ->
                setPurchased(productId)
                // Emitted after the flag is set, so a subscriber that reads the preferences sees
                // the new value. Restored purchases are emitted too.
                payCompleteSubject.onNext(productId)
            }
            // Purchases already acknowledged, as restore often returns, are not confirmed again.
            if (!purchase.isAcknowledged) acknowledge(purchase)
        }
        // Counts purchases, not products, so a purchase holding several products counts once.
        return completed.size
    }

    private fun setPurchased(productId: String) {
        when (productId) {
            // All three premium plans set the sticker flag. An unknown product id sets nothing.
            PREMIUM_1M, PREMIUM_3M, PREMIUM_1Y -> repositoryPreferences.stickerPurchased = true
            BREATH_TRAINING -> repositoryPreferences.breathTrainingPurchased = true
            DISABLE_ADS -> repositoryPreferences.disableAdsPurchased = true
        }
    }

    /**
     * An unconfirmed purchase is refunded by the store after some days; a failure here is tried
     * again when the purchases are next restored.
     */
    private fun acknowledge(purchase: Purchase) {
        // Without a connection the confirmation is skipped, not queued. The next restore finds the
        // purchase still unacknowledged and tries again.
        if (!billingClient.isReady) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The result is ignored. A failed confirmation shows up as unacknowledged on the next
        // restore.
        billingClient.acknowledgePurchase(params) { }
    }

    /**
     * A ready client is reused; otherwise a connection is started. Listener callbacks use
     * tryOnError, because they can arrive after the emitter has completed or been disposed.
     */
    private fun connect(): Completable = Completable.create { emitter ->
        if (billingClient.isReady) {
            emitter.onComplete()
            return@create
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onComplete()
                } else {
                    emitter.tryOnError(BillingException(result))
                }
            }

            override fun onBillingServiceDisconnected() {
                // The service can drop after setup has finished. tryOnError then does nothing,
                // since the emitter has already completed.
                emitter.tryOnError(IllegalStateException("Billing service disconnected"))
            }
        })
    }

    /**
     * Connects first, then asks only for this product, with the type its id implies.
     */
    private fun getProductDetails(productId: String): Single<ProductDetails> =
        connect().andThen(Single.create { emitter ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType(productId))
                .build()
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(product))
                .build()
            // The list is searched by id rather than trusting its first entry.
            billingClient.queryProductDetailsAsync(params) { result, detailsList ->
                val details = detailsList.firstOrNull { it.productId == productId }
                when {
                    // A failed response is reported before a missing product.
                    result.responseCode != BillingClient.BillingResponseCode.OK ->
                        emitter.tryOnError(BillingException(result))
                    // An OK answer with no matching entry means the store does not sell this
                    // product here.
                    details == null ->
                        emitter.tryOnError(NoSuchElementException("No product $productId in the store"))
                    else -> emitter.onSuccess(details)
                }
            }
        })

    /**
     * Does not connect by itself, so callers run connect first.
     */
    private fun queryPurchases(productType: String): Single<List<Purchase>> = Single.create { emitter ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(purchases)
            } else {
                emitter.tryOnError(BillingException(result))
            }
        }
    }

    /**
     * The one-time price comes first. For a subscription the last pricing phase is used, which
     * follows any trial or intro phase. For example, a free week then a monthly price gives the
     * monthly price. The result is empty when neither exists.
     */
    private fun formattedPrice(details: ProductDetails): String =
        details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
            ?: ""

    /**
     * The premium plans are subscriptions; the other products are bought once.
     */
    private fun productType(productId: String): String = when (productId) {
        // The type is sent with every details query, so it has to match how the product is set up
        // in the store.
        PREMIUM_1M, PREMIUM_3M, PREMIUM_1Y -> BillingClient.ProductType.SUBS
        else -> BillingClient.ProductType.INAPP
    }

    /**
     * Keeps the BillingResult so callers can read the response code.
     */
    class BillingException(val result: BillingResult) :
        Exception("Billing response ${result.responseCode}: ${result.debugMessage}")

    /**
     * Product ids as set up in the store. A rename here has to be made in the store as well.
     */
    companion object {
        const val PREMIUM_1M = "premium_1m"
        const val PREMIUM_3M = "premium_3m"
        const val PREMIUM_1Y = "premium_1y"
        const val BREATH_TRAINING = "breath_training"
        const val DISABLE_ADS = "disable_ads"
    }
}
