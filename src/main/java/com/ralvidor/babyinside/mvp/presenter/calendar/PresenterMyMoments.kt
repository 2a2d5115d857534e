package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.mvp.view.MyMomentsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The "My moments" tab: the saved collages, and the way into the photo editor. Collages are a
 * premium feature (open in Russia or after the sticker purchase); without it the premium offer is
 * shown instead.
 */
class PresenterMyMoments(
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryStickers: RepositoryStickers,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<MyMomentsView>() {

    /**
     * Cleared only in onDestroy; each attach adds one more subscription to it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Shown once per presenter, on the first attach, without a tap.
        if (!repositoryFeaturesStatus.isStickersAvailable()) {
            mainNavigator.showPremiumRequire()
        }
    }

    /**
     * The list is read again on every attach, so a collage saved or deleted on another screen
     * shows when the tab comes back.
     */
    override fun attachView(view: MyMomentsView) {
        super.attachView(view)
        // Earlier loads are not cancelled, so each one still calls setMoments when it ends.
        loadMoments()
    }

    fun openTakePhotoScreen() {
        // The same gate as on first attach.
        if (repositoryFeaturesStatus.isStickersAvailable()) {
            mainNavigator.navigateToTakePhoto()
        } else {
            mainNavigator.showPremiumRequire()
        }
    }

    fun openShowPhotoScreen(path: String) {
        mainNavigator.navigateToShowPhoto(path)
    }

    fun showSettingsRequiredDialog() {
        mainNavigator.showSettingsRequiredDialog()
    }

    private fun loadMoments() {
        compositeDisposable.add(
            repositoryStickers.getCollagePhotos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.setMoments(it) }, { it.printStackTrace() })
        )
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
