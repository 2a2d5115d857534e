/*
 * Shows every weight entry in a list sorted by time, newest first, reloading it on every attach
 * and after each delete. Reads and deletes run on an io thread and deliver on the main thread.
 * Their subscriptions share one CompositeDisposable that onDestroy disposes. The unit labels come
 * from weightControlStrings, which is recomputed from the chosen language and the saved unit
 * system each time it is read.
 */
package com.ralvidor.babyinside.mvp.presenter.weigth

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlHistoryView
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Lists every weight entry, the newest first; the oldest one is the starting weight.
 */
@InjectViewState
class PresenterWeightControlHistory(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val repositoryWeightControl: RepositoryWeightControl,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<WeightControlHistoryView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Computed on every read, so a new language or unit system shows without a new presenter; with
     * no saved settings the labels fall back to NoMetricSystem.
     */
    val weightControlStrings: WeightControlSystemStrings
        get() = WeightControlSystemConverter.convertTypeToStrings(
            LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale()),
            repositoryWeightControl.getData()?.type ?: WeightControlSystemType.NoMetricSystem
        )

    /**
     * Loaded on every attach, so weights added meanwhile are in the list.
     */
    override fun attachView(view: WeightControlHistoryView) {
        super.attachView(view)
        load()
    }

    fun onFirstItemClick() {
        // No data changes here; the click only makes the view show a toast.
        viewState.showFirstElementClickToast()
    }

    fun onHistoryItemRemove(weightControl: WeightControl) {
        // The event is tracked before the delete runs, so it is counted even when the delete
        // fails.
        trackerHelper.trackEvent(R.string.weight_control_screen, R.string.weight_control_delete_weight_event)
        compositeDisposable.add(
            repositoryWeightControl.delete(weightControl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ load() }, Throwable::printStackTrace)
        )
    }

    private fun load() {
        compositeDisposable.add(
            repositoryWeightControl.getAllItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { items -> viewState.setHistoryValues(items.sortedByDescending { it.time }) },
                    Throwable::printStackTrace
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
