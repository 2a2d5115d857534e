/*
 * Lets the baby section switch among its tabs on the section's local router, and hands off to the
 * main navigator for the monthly baby screen.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.ui.navigation.CalendarRouter
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

class BabyNavigator constructor(
    localCiceroneHolder: LocalCiceroneHolder?,
    private val mainNavigator: MainNavigator,
) : BaseAppNavigator(localCiceroneHolder) {

    override fun getComponentName(): String {
        return CalendarNavigator::class.java.simpleName
    }

    /**
     * Each select call casts the inherited router to CalendarRouter, so a holder that supplies any
     * other router type throws ClassCastException.
     */
    fun selectBabyToday() {
        (cicerone.router as CalendarRouter).select(Screens.BabyToday)
    }

    fun selectMyMoments() {
        (cicerone.router as CalendarRouter).select(Screens.MyMoments)
    }

    fun selectToPosts() {
        (cicerone.router as CalendarRouter).select(Screens.Posts)
    }

    fun navigateToMyBaby() {
        mainNavigator.navigateToMyBabyMonth()
    }
}
