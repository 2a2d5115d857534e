/*
 * Listens from the first view attach for the course purchase flag in the preferences and dismisses
 * the sheet once the flag is true. A purchase click logs a tracker event and starts the billing
 * flow for the breath training product; the sheet reacts to that flow only when it reports an
 * error. Both subscriptions share one disposable container, which is disposed with the presenter
 * rather than with the view.
 */
package com.ralvidor.babyinside.mvp.presenter.breath

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.mvp.view.BreathSettingsView
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Purchase sheet of the breath training course. The billing manager records a completed purchase
 * in the preferences; the sheet closes as soon as the course is purchased.
 */
@InjectViewState
class PresenterBreathSettings(
    private val repositoryPreferences: RepositoryPreferences,
    private val inAppBillingManager: InAppBillingManager,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BreathSettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only true values pass the filter, so a false flag leaves the sheet open, and dismiss is
        // called on the main thread.
        compositeDisposable.add(
            repositoryPreferences.breathPurchaseObservable
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.dismiss() }, Throwable::printStackTrace)
        )
    }

    fun startPremiumFlow(activity: Activity) {
        trackerHelper.trackEvent(R.string.breath_technique_screen, R.string.breath_training_purchase_event)
        compositeDisposable.add(
            inAppBillingManager.launchBilling(activity, InAppBillingManager.BREATH_TRAINING)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    it.printStackTrace()
                    viewState.showToast(R.string.breath_settings_purchase_failed)
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
