/*
 * Drives the breath-training section. Switching between the stage and technique tabs goes through
 * the local router, while info pages, guides, the training run and leaving the section all go
 * through the main navigator. The optional stage type or technique is forwarded unchanged, null
 * included.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.ui.navigation.CalendarRouter
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

class BreathTrainingNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?,
) : BaseAppNavigator(localCiceroneHolder) {

    override fun getComponentName(): String {
        return BreathTrainingNavigator::class.java.simpleName
    }

    /**
     * Casts the router to CalendarRouter, so any other router type throws ClassCastException.
     */
    fun showBreathStage() {
        (cicerone.router as CalendarRouter).select(Screens.BreathStage)
    }

    fun showBreathTechnique() {
        (cicerone.router as CalendarRouter).select(Screens.BreathTechnique)
    }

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
     * Leaves the section by returning to the calendar on the main navigator.
     */
    fun backToServices() {
        mainNavigator.backToCalendar()
    }
}
