/*
 * Backs the advice checklist adapter by passing through the advice stream, recording and saving a
 * change to an item's check status, and supplying the banner ad id. A status change runs the
 * user-advice Completable on the IO scheduler. Only after it completes does it ask the advices
 * repository to refresh, so subscribers of getItems can see the new state.
 */
package com.ralvidor.babyinside.mvp.presenter

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.Advice
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice
import com.ralvidor.babyinside.platform.extensions.getDisposableCompletableObserver
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PresenterAdapterAdvices(private val context: Context,
                              private val repositoryUserAdvice: RepositoryUserAdvice,
                              private val repositoryAdvices: RepositoryAdvices,
                              private val trackerHelper: TrackerHelper) : IPresenterAdapterAdvices {


    override fun getItems(): Observable<List<Advice>> {
        return repositoryAdvices.advices
    }

    override fun changeAdviceItemCheckStatus(item: Advice) {
        trackerHelper.trackEvent(R.string.check_list_screen, R.string.check_list_screen_item_changed_event)

        // doOnComplete fires only on success, so a failed save skips the refresh. The call returns
        // at once without waiting for the save.
        repositoryUserAdvice.changeAdviceStatus(item)
                .doOnComplete { repositoryAdvices.updateAdvices() }
                .subscribeOn(Schedulers.io())
                .subscribe(getDisposableCompletableObserver())
    }

    override fun trackOnAdmobLoaded() {
        trackerHelper.trackEvent(R.string.check_list_screen_ads_category, R.string.check_list_scree_ads_load_event)
    }

    override fun getBannerId(): String {

        // The banner id comes from string resources rather than code.
        val bannerId = context.getString(R.string.admob_today_banner_id_320_50)

        return bannerId
    }

}
