package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.calendar.RepositorySymptoms
import com.ralvidor.babyinside.mvp.view.SymptomView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * One symptom's article, looked up by its title.
 */
@InjectViewState
class SymptomPresenter(
    private val repositorySymptoms: RepositorySymptoms,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<SymptomView>() {

    private val compositeDisposable = CompositeDisposable()
    private var loadedTitle: String? = null
    /**
     * Guards trackArticleRead; cleared only when loadData receives a different title.
     */
    private var isReadTracked = false

    /**
     * The view runs setData once, so a recreated view asks for the article again.
     */
    fun loadData(title: String) {
        // Reloading the same title after the view is recreated keeps the flag, so that read is not
        // tracked again.
        if (title != loadedTitle) {
            loadedTitle = title
            isReadTracked = false
        }
        // Each call starts its own request; all of them are disposed in onDestroy.
        compositeDisposable.add(
            repositorySymptoms.getSymptom(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ symptom -> viewState.setData(symptom.description) }, Throwable::printStackTrace)
        )
    }

    /**
     * The view reports every scroll past 80%; the read is tracked once per article.
     */
    fun trackArticleRead(title: String) {
        if (isReadTracked) return
        isReadTracked = true
        trackerHelper.trackEvent(R.string.symptoms_screen, R.string.symptom_read_event, mapOf("Symptom" to title))
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
