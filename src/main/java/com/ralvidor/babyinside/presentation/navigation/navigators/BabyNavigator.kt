/*
 * Routes the baby section. Tab switches go through the Cicerone registered under the calendar's
 * name, so this class and CalendarNavigator drive the same screen stack. Opening the baby month
 * view is handed to MainNavigator.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

class BabyNavigator(
    localCiceroneHolder: LocalCiceroneHolder?,
    private val mainNavigator: MainNavigator
) : BaseAppNavigator(localCiceroneHolder!!) {

    // Shares the local Cicerone of the calendar
    override fun getComponentName(): String {
        return "CalendarNavigator"
    }


    fun selectBabyToday() {
        cicerone.router.select(Screens.BabyToday)
    }

    fun selectMyMoments() {
        cicerone.router.select(Screens.MyMoments)
    }

    fun selectToPosts() {
        cicerone.router.select(Screens.Posts)
    }

    fun navigateToMyBaby() {
        mainNavigator.navigateToMyBabyMonth()
    }


}
