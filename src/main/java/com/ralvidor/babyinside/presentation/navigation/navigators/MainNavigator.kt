/*
 * MainNavigator turns the app's navigation requests into Cicerone router commands for one local
 * component. Each public method picks a screen from Screens, fills in any arguments, and issues
 * one kind of command: navigateTo pushes a screen, replaceScreen swaps the current one,
 * newRootScreen clears the stack under a new root, and backTo returns to a screen already in the
 * stack. Dialogs and chains go through CalendarRouter-only calls. Commands only take effect on
 * screen once a Navigator is attached with setNavigator, and removeNavigator must be called when
 * that Navigator's host goes away.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import com.ralvidor.babyinside.data.model.posts.PostActionsItem
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.presentation.fragment.collage.ConfirmMode
import com.ralvidor.babyinside.presentation.fragment.collage.CropOpenMode
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.presentation.navigation.CalendarRouter
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens
import com.ralvidor.babyinside.presentation.navigation.model.PostOpenMode
import com.ralvidor.babyinside.presentation.util.RevealAnimationSetting
import java.util.Date
import ru.terrakok.cicerone.Navigator

/**
 * Every method targets the router and navigator holder returned by cicerone. Methods that
 * need backTo, showDialog, newChain or a replaceScreen through the subclass cast that router to
 * CalendarRouter, so the router for this component must be a CalendarRouter or those calls throw
 * ClassCastException.
 */
class MainNavigator(ciceroneHolder: LocalCiceroneHolder) : BaseAppNavigator(ciceroneHolder) {

    /**
     * Returns the same fixed identifier for every instance, whatever the ciceroneHolder passed in.
     */
    override fun getComponentName(): String = "MainNavigator"

    /**
     * Attaches the Navigator that executes this component's commands; Cicerone buffers commands
     * sent while none is attached and replays them on attach.
     */
    override fun setNavigator(navigator: Navigator) {
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    /**
     * Detaches the current Navigator so later commands are buffered instead of acting on a host
     * that may be gone; pair each setNavigator with this call.
     */
    override fun removeNavigator() {
        cicerone.navigatorHolder.removeNavigator()
    }

    fun showLanguages() {
        cicerone.router.navigateTo(Screens.Languages)
    }

    /**
     * newRootScreen drops the whole back stack, so Back from the calendar leaves this component;
     * openPremium is only forwarded into the Calendar screen.
     */
    fun newRootCalendar(openPremium: Boolean = false) {
        (cicerone.router as CalendarRouter).newRootScreen(Screens.Calendar(openPremium))
    }

    /**
     * Same root reset as newRootCalendar, but with the baby screen as the only entry.
     */
    fun newRootBaby() {
        (cicerone.router as CalendarRouter).newRootScreen(Screens.Baby)
    }

    fun showCalendarAdvices() {
        cicerone.router.navigateTo(Screens.CalendarAdvices)
    }

    fun showWeightControlSettings(fromWeightControl: Boolean) {
        cicerone.router.navigateTo(Screens.WeightControlSetting(fromWeightControl))
    }

    /**
     * With backTo true the stack is unwound to an existing WeightControl entry rather than pushing
     * a second copy; with false a new entry is pushed on top.
     */
    fun showWeightControl(backTo: Boolean) {
        if (backTo) {
            (cicerone.router as CalendarRouter).backTo(Screens.WeightControl)
        } else {
            cicerone.router.navigateTo(Screens.WeightControl)
        }
    }

    /**
     * Unwinds past weight control to CalendarServices instead of popping one screen at a time.
     */
    fun backFromWeightControl() {
        (cicerone.router as CalendarRouter).backTo(Screens.CalendarServices)
    }

    fun showAddNewWeight() {
        cicerone.router.navigateTo(Screens.AddWeight)
    }

    fun showKegelExercise() {
        cicerone.router.navigateTo(Screens.KegelExcercise)
    }

    fun showKegelInfo() {
        cicerone.router.navigateTo(Screens.KegelInfo)
    }

    fun showKegelTraining() {
        cicerone.router.navigateTo(Screens.KegelTraining)
    }

    fun showReferenceBookList() {
        cicerone.router.navigateTo(Screens.ReferenceBookList)
    }

    /**
     * The parameter is nullable but the !! makes null a precondition violation: a null article
     * throws NullPointerException before any command is sent.
     */
    fun showReferenceBookItem(article: ReferenceBookArticle?) {
        cicerone.router.navigateTo(Screens.ReferenceBookItem(article!!))
    }

    /**
     * Same non-null precondition as showReferenceBookItem: null throws before navigating.
     */
    fun showBreathStageInfoDescription(type: BreathStageLaborType?) {
        cicerone.router.navigateTo(Screens.BreathStageInfoDescription(type!!))
    }

    /**
     * Null technique throws NullPointerException; no screen is opened.
     */
    fun showBreathTechniqueGuide(technique: BreathTechnique?) {
        cicerone.router.navigateTo(Screens.BreathTechniqueGuide(technique!!))
    }

    /**
     * Null technique throws NullPointerException here, as in showBreathTechniqueGuide.
     */
    fun showBreathTraining(technique: BreathTechnique?) {
        cicerone.router.navigateTo(Screens.BreathTraining(technique!!))
    }

    /**
     * Opened with showDialog rather than navigateTo, so it is not pushed as a regular stack
     * screen.
     */
    fun showBreathSettings() {
        (cicerone.router as CalendarRouter).showDialog(Screens.BreathSettings)
    }

    /**
     * Unwinds to the Breath screen, discarding the guide, training or settings screens above it.
     */
    fun backToBreath() {
        (cicerone.router as CalendarRouter).backTo(Screens.Breath)
    }

    /**
     * Targets a Calendar built with openPremium = false.
     */
    fun backToCalendar() {
        (cicerone.router as CalendarRouter).backTo(Screens.Calendar(openPremium = false))
    }

    fun navigateToFeedBack() {
        cicerone.router.navigateTo(Screens.Feedback)
    }

    fun navigateToBreath() {
        cicerone.router.navigateTo(Screens.Breath)
    }

    fun showHospitalBagThings() {
        cicerone.router.navigateTo(Screens.HospitalBagThings)
    }

    fun showPurchases() {
        cicerone.router.navigateTo(Screens.Purchases)
    }

    fun showCorrectionDateByUltrasound() {
        cicerone.router.navigateTo(Screens.CorrectionDateByUltrasound)
    }

    fun showEveryDayArticle(day: Int) {
        cicerone.router.navigateTo(Screens.EveryDayArticle(day))
    }

    /**
     * Null periodInfo throws NullPointerException before navigating.
     */
    fun showWeekInfo(periodInfo: PeriodInfo?) {
        cicerone.router.navigateTo(Screens.WeekInfo(periodInfo!!))
    }

    fun navigateToPostCreate() {
        cicerone.router.navigateTo(Screens.PostCreateScope)
    }

    fun navigateToPostNotifications() {
        cicerone.router.navigateTo(Screens.PostNotificationsScope)
    }

    /**
     * isFeed is only passed into PostViewScope; this method does not branch on it.
     */
    fun navigateToPost(postId: Int, isFeed: Boolean) {
        cicerone.router.navigateTo(Screens.PostViewScope(postId, isFeed))
    }

    fun navigateToPostEdit(postId: Int) {
        cicerone.router.navigateTo(Screens.PostEditScope(postId))
    }

    fun navigateToPostUser(userId: Int) {
        cicerone.router.navigateTo(Screens.PostUserScope(userId))
    }

    fun navigateToPostRulesCenter() {
        cicerone.router.navigateTo(Screens.PostRulesCenterScope)
    }

    /**
     * Resets the stack with Welcome as its only entry, so Back cannot reach the screens shown
     * before it.
     */
    fun newRootWelcomeScreen() {
        (cicerone.router as CalendarRouter).newRootScreen(Screens.Welcome)
    }

    /**
     * This and the next three methods all open SelectDate and differ only in the SelectType
     * passed, which the screen receives as its mode.
     */
    fun navigateToSelectLastPeriodScreen() {
        cicerone.router.navigateTo(Screens.SelectDate(SelectType.LastPeriod))
    }

    fun navigateToSelectConceptionScreen() {
        cicerone.router.navigateTo(Screens.SelectDate(SelectType.Conception))
    }

    fun navigateToSelectBirthScreen() {
        cicerone.router.navigateTo(Screens.SelectDate(SelectType.Birth))
    }

    fun navigateToSelectUltrasoundScreen() {
        cicerone.router.navigateTo(Screens.SelectDate(SelectType.Ultrasound))
    }

    fun navigateToSelectWeekScreen() {
        cicerone.router.navigateTo(Screens.SelectWeek)
    }

    /**
     * replaceScreen swaps out the current screen, so Back from DetermineLoading skips the screen
     * that called this.
     */
    fun replaceToDetermineLoading() {
        cicerone.router.replaceScreen(Screens.DetermineLoading)
    }

    fun navigateToCorrectUltrasoundDate(ultrasoundDate: Date) {
        cicerone.router.navigateTo(Screens.CorrectUltrasoundDate(ultrasoundDate))
    }

    /**
     * Also a replace: the screen that called this is not kept in the stack beneath ObstetricDate.
     */
    fun replaceToObstetricDate() {
        cicerone.router.replaceScreen(Screens.ObstetricDate)
    }

    fun openAppRattingScreen() {
        cicerone.router.navigateTo(Screens.AppRatting)
    }

    fun showVideoPlayer(url: String) {
        cicerone.router.navigateTo(Screens.VideoPlayer(url))
    }

    fun navigateToSettings() {
        cicerone.router.navigateTo(Screens.Settings)
    }

    fun navigateToCorrectDate() {
        cicerone.router.navigateTo(Screens.CorrectDate)
    }

    fun navigateToMyBaby() {
        cicerone.router.navigateTo(Screens.MyBaby)
    }

    fun navigateToMyBabyMonth() {
        cicerone.router.navigateTo(Screens.MyBabyMonth)
    }

    fun navigateToNotifications() {
        cicerone.router.navigateTo(Screens.Notifications)
    }

    fun navigateToMyBabyNotificationSelectDate() {
        cicerone.router.navigateTo(Screens.MyBabyNotificationSelectDate)
    }

    fun showCorrectWeekDayDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.SelectWeekDialog)
    }

    fun openUrl(url: String) {
        cicerone.router.navigateTo(Screens.OpenUrl(url))
    }

    /**
     * Rebuilds the stack with ReloadMain as the single root, discarding every screen above it.
     */
    fun reloadMain() {
        (cicerone.router as CalendarRouter).newRootScreen(Screens.ReloadMain)
    }

    /**
     * Opens TrimesterCalendarDialog as a dialog; no screen with the method's name is involved.
     */
    fun showBugabooLandingDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.TrimesterCalendarDialog)
    }

    fun navigateToImages(urls: List<String>, selectedUrl: String) {
        cicerone.router.navigateTo(Screens.Images(urls, selectedUrl))
    }

    fun showPremiumRequire() {
        (cicerone.router as CalendarRouter).showDialog(Screens.RequirePremium)
    }

    fun navigateToTakePhoto() {
        cicerone.router.navigateTo(Screens.TakePhoto)
    }

    /**
     * Replaces the current screen with the crop screen, while navigateToCropPhoto below pushes the
     * same screen with the same arguments on top.
     */
    fun replaceCropPhoto(path: String, mode: CropOpenMode) {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.CropPhoto(path, mode))
    }

    fun navigateToCropPhoto(path: String, mode: CropOpenMode) {
        cicerone.router.navigateTo(Screens.CropPhoto(path, mode))
    }

    /**
     * The collage screen takes the place of the current screen, typically reached after a crop or
     * photo step with the resulting path.
     */
    fun replaceCollageScreen(path: String) {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.CreateCollage(path))
    }

    fun showSettingsRequiredDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.RequiredPermissionDialog)
    }

    fun navigateToCreateTextSticker() {
        cicerone.router.navigateTo(Screens.CreateTextSticker)
    }

    fun navigateToEditTextSticker(model: StickerTextModel) {
        cicerone.router.navigateTo(Screens.EditTextSticker(model))
    }

    /**
     * Despite the navigateTo prefix, this shows CreateImageSticker as a dialog through
     * CalendarRouter.
     */
    fun navigateToCreateImageSticker() {
        (cicerone.router as CalendarRouter).showDialog(Screens.CreateImageSticker)
    }

    /**
     * navigateTo is called through the CalendarRouter cast, so this push also throws
     * ClassCastException when the router is a plain Router.
     */
    fun navigateToShowPhoto(path: String) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.ShowCollage(path))
    }

    fun showConfirmDialog(mode: ConfirmMode) {
        (cicerone.router as CalendarRouter).showDialog(Screens.ConfirmDialog(mode))
    }

    /**
     * Pushes ShareCollage with the given path; no sticker-specific screen is used.
     */
    fun navigateToShareSticker(path: String) {
        cicerone.router.navigateTo(Screens.ShareCollage(path))
    }

    fun navigateToSymptoms() {
        cicerone.router.navigateTo(Screens.Symptoms)
    }

    fun navigateToSymptom(title: String) {
        cicerone.router.navigateTo(Screens.Symptom(title))
    }

    fun showAddBabyDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.AddBaby)
    }

    /**
     * Despite the replace prefix, this pushes ChangeAppMode, so the calling screen stays in the
     * stack beneath it.
     */
    fun replaceToChangeMode(mode: AppMode) {
        cicerone.router.navigateTo(Screens.ChangeAppMode(mode))
    }

    fun navigateToBabySettings() {
        cicerone.router.navigateTo(Screens.BabySettings)
    }

    fun navigateToBabyCalendar() {
        cicerone.router.navigateTo(Screens.BabyCalendar)
    }

    /**
     * newChain pushes Settings and then BabySettings in one transaction on top of the current
     * stack, ending on BabySettings with Settings directly behind it; BabyCalendar itself is not
     * opened.
     */
    fun forceNavigateToBabyCalendar() {
        (cicerone.router as CalendarRouter).newChain(Screens.Settings, Screens.BabySettings)
    }

    fun navigateToBabySkills() {
        cicerone.router.navigateTo(Screens.BabySkill)
    }

    fun navigateToBabyChecklist() {
        cicerone.router.navigateTo(Screens.BabyChecklist)
    }

    fun showBabyChecklistInfoDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.BabyChecklistBottomDialog)
    }

    fun navigateToChooseAuthMethod() {
        cicerone.router.navigateTo(Screens.PostAuthScope)
    }

    /**
     * Opens the shared PostScope in ProfileData mode with the fixed arguments -1 and false instead
     * of a real post.
     */
    fun navigateToEditProfile() {
        cicerone.router.navigateTo(Screens.PostScope(PostOpenMode.ProfileData, -1, false))
    }

    /**
     * Posts and comments both open ComplainPost, which is given either the PostActionsItem here or
     * the PostComment in the next method.
     */
    fun navigateToComplainPost(post: PostActionsItem) {
        cicerone.router.navigateTo(Screens.ComplainPost(post))
    }

    fun navigateToComplainComment(comment: PostComment) {
        cicerone.router.navigateTo(Screens.ComplainPost(comment))
    }

    /**
     * The reveal setting is forwarded to SearchPosts; this method only passes it along.
     */
    fun navigateToPostsSearch(setting: RevealAnimationSetting) {
        cicerone.router.navigateTo(Screens.SearchPosts(setting))
    }

    fun openBabyInfo() {
        cicerone.router.navigateTo(Screens.BabyInfo)
    }

    /**
     * Shown as a dialog via CalendarRouter, like the other dialog methods.
     */
    fun showInfoDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.InfoDialog)
    }
}
