/*
 * Steps through login and pregnancy-date onboarding by forwarding every one of its own calls to
 * MainNavigator. This navigator's Cicerone, named "LoginNavigator", is reached only through the
 * inherited BaseAppNavigator methods such as exit, finishChain and the toasts.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import java.util.Date

class LoginNavigator(
    private val mainNavigator: MainNavigator,
    localCiceroneHolder: LocalCiceroneHolder?
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String {
        return "LoginNavigator"
    }

    fun reloadMain() {
        mainNavigator.reloadMain()
    }

    fun showLanguages() {
        mainNavigator.showLanguages()
    }

    /**
     * openPremium defaults to false and is passed through to MainNavigator unchanged.
     */
    fun newRootCalendar(openPremium: Boolean = false) {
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
     * Forwards to MainNavigator's replaceToDetermineLoading, a replace call, not a navigate call.
     */
    fun navigateToDetermineLoading() {
        mainNavigator.replaceToDetermineLoading()
    }

    /**
     * The date is handed over unchanged; it is a non-null Date, so the caller must already have
     * one.
     */
    fun navigateToCorrectUltrasoundDate(ultrasoundDate: Date) {
        mainNavigator.navigateToCorrectUltrasoundDate(ultrasoundDate)
    }

    /**
     * Forwards to replaceToObstetricDate, the replace form in MainNavigator.
     */
    fun navigateToObstetricDate() {
        mainNavigator.replaceToObstetricDate()
    }

    /**
     * Exits through MainNavigator instead of the inherited exit, which acts only on the login
     * stack.
     */
    fun exitMain() {
        mainNavigator.exit()
    }
}
