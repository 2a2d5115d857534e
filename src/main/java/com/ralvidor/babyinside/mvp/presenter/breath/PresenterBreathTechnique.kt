/*
 * On first attach the technique list loads off the main thread and goes to the view, and the first
 * technique's duration and labor stage are shown. After that, each page change passes its
 * technique through onTechniqueChange. Guide clicks go straight to the navigator. Start clicks
 * read the purchase flag anew each time and either open the training or show the purchase sheet
 * through the fragment manager given. The load subscription is disposed with the presenter.
 */
package com.ralvidor.babyinside.mvp.presenter.breath

import androidx.fragment.app.FragmentManager
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathTechnique
import com.ralvidor.babyinside.mvp.view.BreathTechniqueView
import com.ralvidor.babyinside.presentation.fragment.breath.FragmentBreathSettings
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import java.util.concurrent.TimeUnit

/**
 * Pages through the breathing techniques. The guide is free to read; the training itself is a
 * paid feature, so without the purchase the purchase sheet opens instead of the training.
 */
@InjectViewState
class PresenterBreathTechnique(
    private val repositoryBreathTechnique: RepositoryBreathTechnique,
    private val repositoryPreferences: RepositoryPreferences,
    private val breathTrainingNavigator: BreathTrainingNavigator
) : MvpPresenter<BreathTechniqueView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        compositeDisposable.add(
            repositoryBreathTechnique.getBreathTechniques()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ techniques ->
                    viewState.setTechniques(techniques)
                    // The pager may report its first page before the list arrives.
                    onTechniqueChange(techniques.firstOrNull())
                }, Throwable::printStackTrace)
        )
    }

    fun onTechniqueChange(technique: BreathTechnique?) {
        // A null technique, as an empty list gives, leaves the view unchanged.
        technique ?: return
        // duration is in milliseconds and toMinutes truncates, so 150000 ms shows as 2 minutes and
        // anything under 60000 ms as 0.
        viewState.setDuration(TimeUnit.MILLISECONDS.toMinutes(technique.duration).toInt())
        viewState.setStageOfLabor(technique.laborStage)
    }

    fun onClickShowTechniqueGuide(technique: BreathTechnique) {
        breathTrainingNavigator.showBreathTechniqueGuide(technique)
    }

    fun onClickStartTraining(fragmentManager: FragmentManager, technique: BreathTechnique) {
        if (repositoryPreferences.breathTrainingPurchased) {
            breathTrainingNavigator.showBreathTraining(technique)
        } else {
            // The sheet uses its class's simple name as the fragment tag; the flag is read again
            // on the next click, so a purchase made in the sheet applies from then on.
            FragmentBreathSettings().show(fragmentManager, FragmentBreathSettings::class.java.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
