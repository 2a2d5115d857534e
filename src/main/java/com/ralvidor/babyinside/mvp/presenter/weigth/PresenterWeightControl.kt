/*
 * Passes the weight control screen's lifecycle and clicks to WeightControlNavigator. The view sets
 * its navigator in onCreateView and removes it in onDestroyView, so the tab, back, add and
 * settings commands act on the current view.
 */
package com.ralvidor.babyinside.mvp.presenter.weigth

import com.ralvidor.babyinside.mvp.view.WeightControlView
import com.ralvidor.babyinside.presentation.navigation.navigators.WeightControlNavigator
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.terrakok.cicerone.Navigator

/**
 * Host of the weight control tabs: tab 0 is the history, tab 1 the graph.
 */
@InjectViewState
class PresenterWeightControl(
    private val weightControlNavigator: WeightControlNavigator
) : MvpPresenter<WeightControlView>() {

    fun onCreateView(navigator: Navigator) {
        weightControlNavigator.setNavigator(navigator)
    }

    fun onDestroyView() {
        weightControlNavigator.removeNavigator()
    }

    /**
     * Positions other than 0 and 1 are ignored.
     */
    fun onTabSelected(position: Int) {
        when (position) {
            0 -> weightControlNavigator.showWeightControlHistory()
            1 -> weightControlNavigator.showWeightControlGraph()
        }
    }

    fun onBackPressed() {
        weightControlNavigator.backFromWeightControl()
    }

    fun onAddNewWeightButtonClick() {
        weightControlNavigator.showAddNewWeight()
    }

    fun onToolbarSettingsClick() {
        weightControlNavigator.showWeightControlSettings(true)
    }
}
