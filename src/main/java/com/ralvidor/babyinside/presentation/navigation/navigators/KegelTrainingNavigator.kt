/*
 * Handles Kegel section navigation. The today and progress views swap in place on this section's
 * Cicerone. The exercise, info and training screens are opened through MainNavigator.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

class KegelTrainingNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String {
        return "KegelTrainingNavigator"
    }

    fun showKegelExercise() {
        mainNavigator.showKegelExercise()
    }

    fun showKegelInfo() {
        mainNavigator.showKegelInfo()
    }

    fun showKegelTraining() {
        mainNavigator.showKegelTraining()
    }

    fun showKegelTodayTraining() {
        // replaceScreen swaps the current screen instead of pushing a new one, so flipping between
        // today and progress never deepens the back stack.
        cicerone.router.replaceScreen(Screens.KegelToday)
    }

    fun showKegelProgressTraining() {
        cicerone.router.replaceScreen(Screens.KegelProgress)
    }
}
