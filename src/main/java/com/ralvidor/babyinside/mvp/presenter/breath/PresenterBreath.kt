package com.ralvidor.babyinside.mvp.presenter.breath

import com.ralvidor.babyinside.mvp.view.BreathView
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator
import moxy.InjectViewState
import moxy.MvpPresenter
import ru.terrakok.cicerone.Navigator

/**
 * Tab host of the breath training: tab 0 shows the labor stages, tab 1 the breathing techniques,
 * both in the local container of the breath screen.
 */
@InjectViewState
class PresenterBreath(
    private val breathTrainingNavigator: BreathTrainingNavigator
) : MvpPresenter<BreathView>() {

    /**
     * Paired with onDestroyView, which removes the navigator again.
     */
    fun initialize(navigator: Navigator) {
        breathTrainingNavigator.setNavigator(navigator)
    }

    fun onDestroyView() {
        breathTrainingNavigator.removeNavigator()
    }

    fun onTabSelected(position: Int) {
        // Kept in the view state, so a recreated view selects the same tab again.
        viewState.selectTab(position)
        // Any other position only updates the selected tab and opens nothing.
        when (position) {
            0 -> breathTrainingNavigator.showBreathStage()
            1 -> breathTrainingNavigator.showBreathTechnique()
        }
    }

    fun onBackPressed() {
        breathTrainingNavigator.backToServices()
    }
}
