/*
 * Drives the breath training section. Switching between the stage and technique tabs goes through
 * this section's own Cicerone. Opening a description, a guide or a training session, and going
 * back, are passed to MainNavigator along with the selected item.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

class BreathTrainingNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String {
        return "BreathTrainingNavigator"
    }

    fun showBreathStage() {
        cicerone.router.select(Screens.BreathStage)
    }

    fun showBreathTechnique() {
        cicerone.router.select(Screens.BreathTechnique)
    }

    /**
     * The type may be null and is passed on unchanged, so handling a null selection is left to
     * MainNavigator.
     */
    fun showBreathStageInfoDescription(type: BreathStageLaborType?) {
        mainNavigator.showBreathStageInfoDescription(type)
    }

    fun showBreathTechniqueGuide(technique: BreathTechnique?) {
        mainNavigator.showBreathTechniqueGuide(technique)
    }

    fun showBreathTraining(technique: BreathTechnique?) {
        mainNavigator.showBreathTraining(technique)
    }

    /**
     * Returns through MainNavigator.backToCalendar and leaves this navigator's own stack
     * untouched.
     */
    fun backToServices() {
        mainNavigator.backToCalendar()
    }
}
