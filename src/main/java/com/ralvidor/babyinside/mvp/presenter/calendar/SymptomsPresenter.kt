/*
 * Turns the search field into symptom lists through one stream. Each query goes into a
 * BehaviorSubject; from the first attach a single subscription trims it, drops repeats, and
 * switches to a title lookup that lists all titles for an empty query and search results
 * otherwise. Blank titles are dropped, and lookup errors become an empty list. Each result is
 * stored in lastSymptoms and shown, and attachView sends the stored list again to a view that
 * attaches later.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.calendar.RepositorySymptoms
import com.ralvidor.babyinside.mvp.view.SymptomsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Symptom reference list with a search field. Symptoms exist only where the feature is available
 * (the Russian language); elsewhere the list stays empty.
 */
@InjectViewState
class SymptomsPresenter(
    private val repositorySymptoms: RepositorySymptoms,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val repositoryPreferences: RepositoryPreferences,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<SymptomsView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starting with an empty query makes the subscription emit at once, so the full list loads
     * before the user types.
     */
    private val querySubject = BehaviorSubject.createDefault("")
    /**
     * False until the first attach; it tells a reattach apart from the first one.
     */
    private var hasAttachedView = false
    /**
     * Null until the first result arrives, so a reattach before then sends nothing.
     */
    private var lastSymptoms: List<String>? = null

    /**
     * The view runs showSymptoms once, so a view that attaches later is given the last list again.
     */
    override fun attachView(view: SymptomsView) {
        // Read before setting, so on the first attach it is false and the list comes only from the
        // subscription.
        val isReattached = hasAttachedView
        hasAttachedView = true
        super.attachView(view)
        if (isReattached) lastSymptoms?.let { viewState.showSymptoms(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.symptoms_screen, R.string.symptoms_screen_open_event)
        compositeDisposable.add(
            querySubject
                .map { query -> query.trim() }
                .distinctUntilChanged()
                // A newer query replaces a search still running, so results arrive in typing
                // order.
                .switchMapSingle { query -> symptomTitles(query) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ titles ->
                    lastSymptoms = titles
                    // Stored before it is shown so that a later reattach gets the same list.
                    viewState.showSymptoms(titles)
                }, Throwable::printStackTrace)
        )
    }

    fun submitSearchQuery(query: String) {
        // Raw text goes in; trimming and distinctUntilChanged mean that "a" followed by "a " runs
        // one search.
        querySubject.onNext(query)
    }

    fun navigateToSymptom(title: String) {
        mainNavigator.navigateToSymptom(title)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun symptomTitles(query: String): Single<List<String>> {
        // Without the feature no repository call is made and the list is empty.
        if (!repositoryFeaturesStatus.isSymptomsAvailable()) return Single.just(emptyList())
        val titles = if (query.isEmpty()) {
            repositorySymptoms.getSymptomTitles()
        } else {
            // Search results are reduced to their titles.
            repositorySymptoms.searchSymptoms(query).map { symptoms -> symptoms.map { it.title } }
        }
        return titles
            .map { list -> list.filter { it.isNotBlank() } }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { error ->
                error.printStackTrace()
                emptyList()
            }
    }
}
