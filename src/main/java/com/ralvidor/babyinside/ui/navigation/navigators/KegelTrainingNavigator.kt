/*
 * Routes the Kegel training section. The exercise, info and training screens open through the main
 * navigator, while the today and progress views replace the current screen on the local router.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.ui.navigation.CalendarRouter
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

class KegelTrainingNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?,
) : BaseAppNavigator(localCiceroneHolder) {

    override fun getComponentName(): String {
        return KegelTrainingNavigator::class.java.simpleName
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

    /**
     * Uses replaceScreen rather than select and casts the router to CalendarRouter, which throws
     * ClassCastException for any other router type.
     */
    fun showKegelTodayTraining(){
        (cicerone.router as CalendarRouter).replaceScreen(Screens.KegelToday)
    }

    fun showKegelProgressTraining(){
        (cicerone.router as CalendarRouter).replaceScreen(Screens.KegelProgress)
    }
}
