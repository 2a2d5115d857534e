package com.ralvidor.babyinside.mvp.presenter.settings

import android.app.Activity
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.mvp.view.SettingsView
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The settings screen: language, theme, notifications, the dates (or the baby's profile in baby
 * mode), rating, feedback and the purchases. The purchase rows follow the gates of
 * RepositoryFeaturesStatus: ads can be bought off only outside Russia, and a premium subscription
 * also turns the ads off.
 */
@InjectViewState
class SettingsPresenter(
    private val preferences: RepositoryPreferences,
    private val repositoryAppRating: RepositoryAppRating,
    private val repositoryUser: RepositoryUser,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryPreferences: RepositoryPreferences,
    private val inAppBillingManager: InAppBillingManager,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<SettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The view runs each command once, so everything is given again to each view that attaches.
     */
    override fun attachView(view: SettingsView?) {
        super.attachView(view)
        viewState.updateVersion(appVersion())
        viewState.updateTheme(ApplicationThemeUtil.getTheme(preferences))
        val appMode = repositoryPreferences.appMode
        viewState.updateAppMode(appMode)
        // The notifications of the screen are those of the pregnancy ("my baby" of the week).
        viewState.updateNotificationsVisibility(appMode == AppMode.Pregnancy && repositoryUser.isConfirmed())
        updatePurchases()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Any change to the ad purchase, the premium purchase or the country redraws the purchase
        // rows. The emitted values are ignored, and updatePurchases reads them again.
        compositeDisposable.add(
            Observable.merge(
                repositoryPreferences.disableAdsObservable,
                repositoryPreferences.stickerPurchaseObservable,
                repositoryCountry.isRussianObservable()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updatePurchases() }, { it.printStackTrace() })
        )
        // Purchases made earlier (another install, another device) come back from the store.
        compositeDisposable.add(
            inAppBillingManager.restorePurchases()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updatePurchases() }, { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        // Disposed for good: anything added after this, such as a billing flow, is disposed at
        // once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    fun navigateToChangeLanguage() {
        mainNavigator.showLanguages()
    }

    fun navigateToNotifications() {
        mainNavigator.navigateToNotifications()
    }

    /**
     * The pregnancy dates in pregnancy mode, the baby's profile in baby mode.
     */
    fun navigateToModeSettings() {
        when (repositoryPreferences.appMode) {
            AppMode.Pregnancy -> mainNavigator.navigateToCorrectDate()
            AppMode.Baby -> mainNavigator.navigateToBabySettings()
        }
    }

    fun navigateToFeedBack() {
        mainNavigator.navigateToFeedBack()
    }

    /**
     * Rating from the settings counts as done, so the calendar no longer asks for it.
     */
    fun navigateToAppRatting() {
        trackerHelper.trackEvent(R.string.settings, R.string.settings_rate_app_event)
        // Submitted before the store opens, so it counts even if the user leaves without rating.
        repositoryAppRating.submit()
        mainNavigator.openAppRattingScreen()
    }

    /**
     * The theme is applied when the activity is created, so the main screen starts again.
     */
    fun switchTheme() {
        // There are only two themes, and each call switches to the other one.
        val theme = when (ApplicationThemeUtil.getTheme(preferences)) {
            ApplicationTheme.PINK -> ApplicationTheme.GREEN
            ApplicationTheme.GREEN -> ApplicationTheme.PINK
        }
        ApplicationThemeUtil.saveTheme(preferences, theme)
        trackerHelper.trackEvent(
            R.string.settings,
            if (theme == ApplicationTheme.GREEN) R.string.welcome_screen_green_chosen else R.string.welcome_screen_pink_chosen
        )
        mainNavigator.reloadMain()
    }

    /**
     * Buys the ads off; the store's answer sets the purchase flag, which updates the rows.
     */
    fun startBillingFlow(activity: Activity) {
        trackerHelper.trackEvent(R.string.settings, R.string.settings_disable_ads)
        // Success does nothing here; the rows change through disableAdsObservable, which is
        // watched in onFirstViewAttach.
        compositeDisposable.add(
            inAppBillingManager.launchBilling(activity, InAppBillingManager.DISABLE_ADS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * A subscription is cancelled in the store's account page.
     */
    fun openDisableSubscription() {
        trackerHelper.trackEvent(R.string.settings, R.string.settings_disable_subscription)
        mainNavigator.openUrl(SUBSCRIPTIONS_URL)
    }

    private fun updatePurchases() {
        val isRussian = repositoryCountry.isRussian()
        val isPremium = repositoryPreferences.stickerPurchased
        // For example, a user outside Russia with no premium who has already bought the ads off:
        // this row hides, while the subscription offer still shows.
        viewState.updateDisableAdsVisibility(!isRussian && !isPremium && !repositoryPreferences.disableAdsPurchased)
        viewState.updateDisableSubscriptionVisibility(isPremium)
        viewState.updateNeedSubscriptionVisibility(!isRussian && !isPremium)
    }

    private fun appVersion(): String {
        // Empty text when the app instance is not set or the package has no version name.
        val app = App.instance ?: return ""
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    private companion object {
        const val SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    }
}
