/*
 * The view calls initialize with its stage. The first call for a stage logs a read event and
 * fetches that stage's cards on the io scheduler, then hands them to the view on the main thread.
 * The fetch lives in a disposable container that is disposed when the presenter is destroyed.
 */
package com.ralvidor.babyinside.mvp.presenter.breath

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathStage
import com.ralvidor.babyinside.mvp.view.BreathStageInfoView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Loads the description cards of one labor stage.
 */
@InjectViewState
class PresenterBreathStageInfo(
    private val repositoryBreathStage: RepositoryBreathStage,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<BreathStageInfoView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The stage of the first call is kept, so a recreated view does not load the cards again.
     */
    private var type: BreathStageLaborType? = null

    fun initialize(type: BreathStageLaborType) {
        // A repeated call with the same stage returns at once, so neither the tracker event nor
        // the fetch runs twice; a different stage replaces the stored one and loads again.
        if (this.type == type) return
        this.type = type

        trackerHelper.trackEvent(R.string.breath_stage_screen, R.string.breath_stage_read_event)
        compositeDisposable.add(
            repositoryBreathStage.getStagesInfoList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updateList(it) }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
