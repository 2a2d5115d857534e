package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PremiumPlan
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.StickersPremiumRepository
import com.ralvidor.babyinside.mvp.view.PremiumRequiredView
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import moxy.MvpPresenter

/**
 * The premium offer: the three subscription plans with their store prices, the purchase of one,
 * and the restoring of an earlier purchase. A completed purchase sets the sticker flag (in
 * InAppBillingManager) and closes the offer.
 */
class PresenterPremiumRequired(
    private val stickersPremiumRepository: StickersPremiumRepository,
    private val preferences: RepositoryPreferences,
    private val trackerHelper: TrackerHelper,
    private val inAppBillingManager: InAppBillingManager,
    private val mainNavigator: MainNavigator
) : MvpPresenter<PremiumRequiredView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read from the preferences on each access, not cached.
     */
    val stickerPurchased: Boolean
        get() = preferences.stickerPurchased

    /**
     * The plans show at once with no price (the buy button waits), then again once the store
     * gives the prices.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both plan lists go to the same update, so whichever arrives later stays shown.
        compositeDisposable.addAll(
            stickersPremiumRepository.getDefaultPremiumItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updatePremiumItems(it) }, { it.printStackTrace() }),

            stickersPremiumRepository.getPremiumItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updatePremiumItems(it) }, { it.printStackTrace() }),

            inAppBillingManager.payCompleteObservable
                .filter { it in PREMIUM_PRODUCTS }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productId ->
                    trackerHelper.trackEvent(
                        R.string.premium_tracker_category,
                        R.string.premium_tracker_purchased,
                        mapOf("Plan" to productId)
                    )
                    // Only the three plans reach here; other products on the shared purchase
                    // stream are filtered out.
                    viewState.dismissDialog()
                }, { it.printStackTrace() })
        )
    }

    /**
     * Opens the store's purchase screen for the plan; the result comes through
     * payCompleteObservable.
     */
    fun launchBilling(activity: Activity, plan: PremiumPlan) {
        val productId = when (plan) {
            PremiumPlan.OneYear -> InAppBillingManager.PREMIUM_1Y
            PremiumPlan.ThreeMonths -> InAppBillingManager.PREMIUM_3M
            PremiumPlan.OneMonth -> InAppBillingManager.PREMIUM_1M
            // Invalid has no product, so nothing is tracked or launched.
            PremiumPlan.Invalid -> return
        }
        trackerHelper.trackEvent(
            R.string.premium_tracker_category,
            R.string.premium_tracker_buy_clicked,
            mapOf("Plan" to productId)
        )
        // Only a failure to start the purchase is handled here; a finished one arrives through
        // payCompleteObservable.
        compositeDisposable.add(
            inAppBillingManager.launchBilling(activity, productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    it.printStackTrace()
                    viewState.showToast(R.string.premium_billing_error)
                })
        )
    }

    /**
     * Asks the store for the purchases the account already owns: found ones open the features
     * and close the offer, and none found is said in a dialog.
     */
    fun restoreSubscription() {
        viewState.updateProgress(true)
        compositeDisposable.add(
            inAppBillingManager.restorePurchases()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ found ->
                    viewState.updateProgress(false)
                    // Purchases found without the sticker flag set are reported as not found.
                    if (found && preferences.stickerPurchased) {
                        viewState.showToast(R.string.premium_restore_success)
                        viewState.dismissDialog()
                    } else {
                        viewState.showRestoreResultDialog(localizedString(R.string.premium_restore_not_found))
                    }
                }, {
                    it.printStackTrace()
                    // On error the progress is hidden with no message.
                    viewState.updateProgress(false)
                })
        )
    }

    fun openTerms() {
        mainNavigator.openUrl(TERMS_URL)
    }

    fun openPrivacyPolicy() {
        mainNavigator.openUrl(PRIVACY_URL)
    }

    /**
     * A close without a purchase.
     */
    fun trackDismiss() {
        trackerHelper.trackEvent(R.string.premium_tracker_category, R.string.premium_tracker_closed)
    }

    /**
     * The view shows the restore message as given, so it is taken here in the app's language.
     */
    private fun localizedString(id: Int): String {
        // Throws if App.instance has not been set.
        val context = App.instance!!
        // An empty language falls back to the device locale.
        val locale = preferences.language.takeIf { it.isNotEmpty() }?.let { Locale(it) } ?: Locale.getDefault()
        return LocaleUtil.getLocalizedResources(context, locale).getString(id)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private companion object {
        /**
         * The product ids accepted from payCompleteObservable.
         */
        val PREMIUM_PRODUCTS = setOf(
            InAppBillingManager.PREMIUM_1M,
            InAppBillingManager.PREMIUM_3M,
            InAppBillingManager.PREMIUM_1Y
        )
        // Pages of the offer's terms; the reserved .example domain stands for the maker's site.
        const val TERMS_URL = "https://babyinside.example/terms"
        const val PRIVACY_URL = "https://babyinside.example/privacy"
    }
}
