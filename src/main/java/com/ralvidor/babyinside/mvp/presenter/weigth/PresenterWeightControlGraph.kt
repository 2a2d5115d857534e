/*
 * Loads the saved weight settings and the weight entries grouped by week each time a view
 * attaches, then sends the graph view two things: the user's weights as points, and a lower and
 * upper curve. The curves are built from the normal-gain list, using the settings' body mass
 * index, weight before pregnancy and unit system. The entries are read on an io thread and reach
 * the view on the main thread. Each subscription goes into one CompositeDisposable that onDestroy
 * disposes, so a load still running then never reaches the view. With no saved settings nothing is
 * loaded.
 */
package com.ralvidor.babyinside.mvp.presenter.weigth

import android.content.Context
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlGraphView
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Draws the weekly weights against the normal band of the user's body mass index, from the
 * weight before pregnancy on.
 */
@InjectViewState
class PresenterWeightControlGraph(
    private val context: Context,
    private val repositoryWeightControl: RepositoryWeightControl,
    private val repositoryLang: RepositoryLang
) : MvpPresenter<WeightControlGraphView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Loaded on every attach, so weights added meanwhile are on the graph.
     */
    override fun attachView(view: WeightControlGraphView) {
        super.attachView(view)
        load()
    }

    private fun load() {
        // Without saved settings there is no index or base weight for the normal band, so no
        // command goes to the view.
        val data = repositoryWeightControl.getData() ?: return

        compositeDisposable.add(
            repositoryWeightControl.getGroupedByWeekItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items: List<WeightControl> ->
                    val bmi = data.bodyMassIndex
                    val baseWeight = data.noMetricWeightBeforePregnancy
                    val normal = repositoryWeightControl.getNormalWeightControlList()
                    // Both bounds come from the same normal list, so the two curves always have
                    // the same number of points; normalMin passes true and normalMax false to
                    // toPoint.
                    val normalMin = normal.map { it.toPoint(bmi, baseWeight, true, data.type) }
                    val normalMax = normal.map { it.toPoint(bmi, baseWeight, false, data.type) }
                    val strings = WeightControlSystemConverter.convertTypeToStrings(
                        LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale()), data.type
                    )
                    // The last grouped entry's weight is shown when there is one; an empty list
                    // falls back to the current weight kept in the settings.
                    val currentWeight = items.lastOrNull()?.weight ?: data.currentWeight

                    viewState.setWight(data.weightBeforePregnancy, data.exceptedBirthWeights, currentWeight, strings)
                    viewState.setChartData(
                        normalMin.toTypedArray(),
                        normalMax.toTypedArray(),
                        items.map { it.toPoint() }.toTypedArray()
                    )
                }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels a load still in flight, so its callback cannot touch a destroyed
        // presenter's view state.
        compositeDisposable.dispose()
    }
}
