/*
 * The settings come only from the repository's stream, which is subscribed once on the first
 * attach and kept until destroy. A toggle writes to the repository, and the view learns of it
 * through that same stream.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.filters

import com.ralvidor.babyinside.data.repository.post.filters.PostFiltersRepository
import com.ralvidor.babyinside.mvp.view.FiltersSettingsView
import com.ralvidor.babyinside.presentation.adapters.FilterItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter

/**
 * Chooses which filters the feed's filter row shows; every change is stored at once.
 */
class FiltersSettingsPresenter(
    private val filtersRepository: PostFiltersRepository,
) : MvpPresenter<FiltersSettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each emitted settings value is handed to the view on the main thread. An error is only
        // printed, and it ends the stream.
        compositeDisposable.add(
            filtersRepository.observeFilterSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.onViewStateChanged(it) }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun toggleFilterVisibility(filter: FilterItem.Filter) {
        filtersRepository.toggleFilterVisibility(filter.filter)
    }
}
