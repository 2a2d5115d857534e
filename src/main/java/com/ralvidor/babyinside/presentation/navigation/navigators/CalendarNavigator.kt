/*
 * Routes the calendar screen. Tab changes for today, services, posts and my moments go through the
 * Cicerone named "CalendarNavigator", which BabyNavigator also uses. Most other actions, from
 * breath and articles to settings and the posts feed, are forwarded to MainNavigator. Weight
 * control is the one branch sent to WeightControlNavigator. Opening notifications is the only call
 * that also records an analytics event.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

class CalendarNavigator(
    localCiceroneHolder: LocalCiceroneHolder?,
    private val mainNavigator: MainNavigator,
    private val weightControlNavigator: WeightControlNavigator,
    private val trackerHelper: TrackerHelper
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String {
        return "CalendarNavigator"
    }

    fun showCalendarAdvices() {
        mainNavigator.showCalendarAdvices()
    }

    fun openAppRattingScreen() {
        mainNavigator.openAppRattingScreen()
    }

    fun selectCalendarToday() {
        cicerone.router.select(Screens.CalendarToday)
    }

    fun selectServices() {
        cicerone.router.select(Screens.CalendarServices)
    }

    fun selectPosts() {
        cicerone.router.select(Screens.Posts)
    }

    fun showBreathSettings() {
        mainNavigator.showBreathSettings()
    }

    fun backToBreath() {
        mainNavigator.backToBreath()
    }

    fun showBreath() {
        mainNavigator.navigateToBreath()
    }

    /**
     * Picks the entry point: true opens the weight control settings, false opens the main weight
     * control screen. Both calls receive false as their argument.
     */
    fun goToWeightControl(goToSettings: Boolean) {
        if(goToSettings) {
            weightControlNavigator.showWeightControlSettings(false)
        } else {
            weightControlNavigator.showWeightControl(false)
        }

    }

    fun goToReferenceBook() {
        mainNavigator.showReferenceBookList()
    }

    fun goToFeedback() {
        mainNavigator.navigateToFeedBack()
    }

    fun showHospitalBagThings() {
        mainNavigator.showHospitalBagThings()
    }

    fun showPurchases() {
        mainNavigator.showPurchases()
    }

    /**
     * The day is forwarded as is; no range check happens here.
     */
    fun showEveryDayArticle(day: Int) {
        mainNavigator.showEveryDayArticle(day)
    }

    fun showWeekInfo(periodInfo: PeriodInfo?) {
        mainNavigator.showWeekInfo(periodInfo)
    }

    fun navigateToPostCreate() {
        mainNavigator.navigateToPostCreate()
    }

    fun navigateToNotifications() {
        // The event is tracked before the navigation call, so if tracking throws, the
        // notifications screen is not opened.
        trackerHelper.trackEvent(R.string.posts, R.string.post_notifications_open)
        mainNavigator.navigateToPostNotifications()
    }

    fun navigateToVideoPlayer(url: String) {
        mainNavigator.showVideoPlayer(url)
    }

    fun navigateToSettings() {
        mainNavigator.navigateToSettings()
    }

    fun navigateToMyBaby() {
        mainNavigator.navigateToMyBaby()
    }

    fun selectMyMoments() {
        cicerone.router.select(Screens.MyMoments)
    }

    fun navigateToSymptoms() {
        mainNavigator.navigateToSymptoms()
    }

    /**
     * Calls MainNavigator.exit instead of the inherited exit, which would only pop this local
     * calendar stack.
     */
    fun exitMain() {
        mainNavigator.exit()
    }

    fun openBabyInfo() {
        mainNavigator.openBabyInfo()
    }

}
