/*
 * Routes actions from the calendar section. Tab switches for today, services, posts and moments
 * select screens on the local router, which must be a CalendarRouter or the cast throws
 * ClassCastException. Weight-control actions go to the weight-control navigator. Everything else,
 * from advices and breath screens to posts, video and exit, is forwarded to the main navigator,
 * sometimes after an analytics event is recorded.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.CalendarRouter
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

/**
 * Besides the holder, it needs the main and weight-control navigators for hand-offs and the
 * tracker for the notifications event.
 */
class CalendarNavigator(
    localCiceroneHolder: LocalCiceroneHolder?,
    private val mainNavigator: MainNavigator,
    private val weightControlNavigator : WeightControlNavigator,
    private val trackerHelper : TrackerHelper
) : BaseAppNavigator(localCiceroneHolder) {

    override fun getComponentName(): String {
        return CalendarNavigator::class.java.simpleName
    }

    fun showCalendarAdvices() {
        mainNavigator.showCalendarAdvices()
    }

    fun openAppRattingScreen() {
        mainNavigator.openAppRattingScreen()
    }

    fun selectCalendarToday() {
        (cicerone.router as CalendarRouter).select(Screens.CalendarToday)
    }

    fun selectServices() {
        (cicerone.router as CalendarRouter).select(Screens.CalendarServices)
    }

    fun selectPosts() {
        (cicerone.router as CalendarRouter).select(Screens.Posts)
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
     * The flag picks the target: true opens the weight-control settings and false opens the
     * weight-control screen. Both calls pass false as their own argument.
     */
    fun goToWeightControl(goToSettings : Boolean) {
        if(goToSettings){
            weightControlNavigator.showWeightControlSettings(false)
        } else {
            weightControlNavigator.showWeightControl(false)
        }
    }

    fun goToReferenceBook(){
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
     * Only the article's day is forwarded, so the main navigator receives nothing else from the
     * article.
     */
    fun showEveryDayArticle(article: EveryDayArticle) {
        mainNavigator.showEveryDayArticle(article.day)
    }

    fun showWeekInfo(periodInfo: PeriodInfo?) {
        mainNavigator.showWeekInfo(periodInfo)
    }

    fun navigateToPostCreate() {
        mainNavigator.navigateToPostCreate()
    }

    fun navigateToNotifications() {
        // The open is tracked under the posts category before navigating, so if tracking throws,
        // the navigation below does not run.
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
        (cicerone.router as CalendarRouter).select(Screens.MyMoments)
    }

    fun navigateToSymptoms() {
        mainNavigator.navigateToSymptoms()
    }

    fun exitMain() {
        mainNavigator.exit()
    }
}
