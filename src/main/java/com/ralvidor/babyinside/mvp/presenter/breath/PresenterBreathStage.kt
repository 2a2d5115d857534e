/*
 * Passes each tapped labor stage to the breath training navigator, which opens that stage's
 * description; the presenter keeps no state and sends the view no commands.
 */
package com.ralvidor.babyinside.mvp.presenter.breath

import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.mvp.view.BreathStageView
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * List of the four labor stages; a tapped stage opens its description.
 */
@InjectViewState
class PresenterBreathStage(
    private val breathTrainingNavigator: BreathTrainingNavigator
) : MvpPresenter<BreathStageView>() {

    fun onClickStage(type: BreathStageLaborType) {
        breathTrainingNavigator.showBreathStageInfoDescription(type)
    }
}
