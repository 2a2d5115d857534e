/*
 * Loads the about-summary sections for the current language as soon as the view model is created.
 * The loading runs on an IO thread and delivers results on the main thread. Results are published
 * through a read-only StateFlow, and the subscription is disposed when the view model is cleared.
 */
package com.ralvidor.babyinside.ui.babyinfo.info

import androidx.lifecycle.ViewModel

import com.ralvidor.babyinside.data.model.summary.about.AboutSummarySection
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.summary.about.AboutSummaryRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AboutSummaryViewModel @Inject constructor(
    aboutSummaryRepository: AboutSummaryRepository,
    languageRepository: RepositoryLang
) : ViewModel() {
    /**
     * Starts as an empty list, so collectors see nothing until the first result arrives.
     */
    private val viewState = MutableStateFlow<List<AboutSummarySection>>(emptyList())
    private val compositeDisposable = CompositeDisposable()

    val state: StateFlow<List<AboutSummarySection>> get() = viewState.asStateFlow()

    init {
        compositeDisposable.add(
            aboutSummaryRepository
                .aboutArticles(languageRepository.getLang())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::tryEmit, Throwable::printStackTrace)
        )
    }

    override fun onCleared() {
        // Disposes the subscription so a late result is not emitted after the view model is
        // cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
