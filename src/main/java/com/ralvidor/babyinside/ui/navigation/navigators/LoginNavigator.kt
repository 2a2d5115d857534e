/*
 * Forwards each onboarding and login step except getComponentName to the main navigator. The steps
 * cover language choice, the welcome root, the calendar root, the date-entry screens for last
 * period, conception, birth, ultrasound and week, and the ultrasound date correction. It selects
 * no screens on a local router of its own, and each method is a one-line delegation.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import java.util.Date

class LoginNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?,
) : BaseAppNavigator(localCiceroneHolder) {

    override fun getComponentName(): String {
        return LoginNavigator::class.java.simpleName
    }

    fun reloadMain() {
        mainNavigator.reloadMain()
    }

    fun showLanguages() {
        mainNavigator.showLanguages()
    }

    /**
     * openPremium defaults to false and is passed through unchanged, so omitting it is the same as
     * passing false.
     */
    fun newRootCalendar(openPremium : Boolean = false) {
        mainNavigator.newRootCalendar(openPremium)
    }

    fun showCorrectDateByUltrasound() {
        mainNavigator.showCorrectionDateByUltrasound()
    }

    fun newRootWelcomeScreen() {
        mainNavigator.newRootWelcomeScreen()
    }

    fun navigateToSelectLastPeriodScreen() {
        mainNavigator.navigateToSelectLastPeriodScreen()
    }

    fun navigateToSelectConceptionScreen() {
        mainNavigator.navigateToSelectConceptionScreen()
    }

    fun navigateToSelectBirthScreen() {
        mainNavigator.navigateToSelectBirthScreen()
    }

    fun navigateToSelectUltrasoundScreen() {
        mainNavigator.navigateToSelectUltrasoundScreen()
    }

    fun navigateToSelectWeekScreen() {
        mainNavigator.navigateToSelectWeekScreen()
    }

    /**
     * This method and navigateToObstetricDate call the main navigator's replace variants despite
     * their navigate prefix.
     */
    fun navigateToDetermineLoading() {
        mainNavigator.replaceToDetermineLoading()
    }

    fun navigateToCorrectUltrasoundDate(ultrasoundDate: Date) {
        mainNavigator.navigateToCorrectUltrasoundDate(ultrasoundDate)
    }

    fun navigateToObstetricDate() {
        mainNavigator.replaceToObstetricDate()
    }

    fun exitMain() {
        mainNavigator.exit()
    }
}
