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
 * Every method targets the router and navigator holder returned by getCicerone(). Methods that
 * need backTo, showDialog, newChain or a replaceScreen through the subclass cast that router to
 * CalendarRouter, so the router for this component must be a CalendarRouter or those calls throw
 * ClassCastException.
 */
class MainNavigator(ciceroneHolder: LocalCiceroneHolder) : BaseAppNavigator(ciceroneHolder) {

    override val componentName: String
        get() = "MainNavigator"

    /**
     * Attaches the navigator that will carry out queued router commands; commands issued while no
     * navigator is attached are held by the holder until one is set.
     */
    override fun setNavigator(navigator: Navigator) {
        getCicerone().navigatorHolder.setNavigator(navigator)
    }

    /**
     * Detach when the host goes to background so commands are not applied to a view that can no
     * longer perform fragment transactions.
     */
    override fun removeNavigator() {
        getCicerone().navigatorHolder.removeNavigator()
    }

    fun showLanguages() {
        getCicerone().router.navigateTo(Screens.Languages)
    }

    /**
     * Clears the whole back stack and makes the calendar the only screen; openPremium is passed
     * through to the calendar screen.
     */
    fun newRootCalendar(openPremium: Boolean = false) {
        (getCicerone().router as CalendarRouter).newRootScreen(Screens.Calendar(openPremium))
    }

    fun newRootBaby() {
        (getCicerone().router as CalendarRouter).newRootScreen(Screens.Baby)
    }

    fun showCalendarAdvices() {
        getCicerone().router.navigateTo(Screens.CalendarAdvices)
    }

    fun showWeightControlSettings(fromWeightControl: Boolean) {
        getCicerone().router.navigateTo(Screens.WeightControlSetting(fromWeightControl))
    }

    /**
     * With backTo true the stack is unwound to an existing WeightControl entry instead of pushing
     * a second copy, so returning from settings does not leave two weight control screens behind.
     */
    fun showWeightControl(backTo: Boolean) {
        if (backTo) {
            (getCicerone().router as CalendarRouter).backTo(Screens.WeightControl)
        } else {
            getCicerone().router.navigateTo(Screens.WeightControl)
        }
    }

    fun backFromWeightControl() {
        (getCicerone().router as CalendarRouter).backTo(Screens.CalendarServices)
    }

    fun showAddNewWeight() {
        getCicerone().router.navigateTo(Screens.AddWeight)
    }

    fun showKegelExercise() {
        getCicerone().router.navigateTo(Screens.KegelExcercise)
    }

    fun showKegelInfo() {
        getCicerone().router.navigateTo(Screens.KegelInfo)
    }

    fun showKegelTraining() {
        getCicerone().router.navigateTo(Screens.KegelTraining)
    }

    fun showReferenceBookList() {
        getCicerone().router.navigateTo(Screens.ReferenceBookList)
    }

    /**
     * A null article throws NullPointerException here, before any navigation happens, so callers
     * must only pass a loaded article.
     */
    fun showReferenceBookItem(article: ReferenceBookArticle?) {
        getCicerone().router.navigateTo(Screens.ReferenceBookItem(article!!))
    }

    /**
     * Same rule as the article screen: a null type throws before navigating.
     */
    fun showBreathStageInfoDescription(type: BreathStageLaborType?) {
        getCicerone().router.navigateTo(Screens.BreathStageInfoDescription(type!!))
    }

    /**
     * A null technique throws before navigating; the same holds for the training screen below.
     */
    fun showBreathTechniqueGuide(technique: BreathTechnique?) {
        getCicerone().router.navigateTo(Screens.BreathTechniqueGuide(technique!!))
    }

    fun showBreathTraining(technique: BreathTechnique?) {
        getCicerone().router.navigateTo(Screens.BreathTraining(technique!!))
    }

    fun showBreathSettings() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.BreathSettings)
    }

    fun backToBreath() {
        (getCicerone().router as CalendarRouter).backTo(Screens.Breath)
    }

    /**
     * Unwinds to the calendar entry whose openPremium is false; this relies on how
     * Screens.Calendar identifies screens, so a calendar pushed with openPremium true may not
     * match.
     */
    fun backToCalendar() {
        (getCicerone().router as CalendarRouter).backTo(Screens.Calendar(openPremium = false))
    }

    fun navigateToFeedBack() {
        getCicerone().router.navigateTo(Screens.Feedback)
    }

    fun navigateToBreath() {
        getCicerone().router.navigateTo(Screens.Breath)
    }

    fun showHospitalBagThings() {
        getCicerone().router.navigateTo(Screens.HospitalBagThings)
    }

    fun showPurchases() {
        getCicerone().router.navigateTo(Screens.Purchases)
    }

    fun showCorrectionDateByUltrasound() {
        getCicerone().router.navigateTo(Screens.CorrectionDateByUltrasound)
    }

    fun showEveryDayArticle(day: Int) {
        getCicerone().router.navigateTo(Screens.EveryDayArticle(day))
    }

    /**
     * A null periodInfo throws before navigating.
     */
    fun showWeekInfo(periodInfo: PeriodInfo?) {
        getCicerone().router.navigateTo(Screens.WeekInfo(periodInfo!!))
    }

    fun navigateToPostCreate() {
        getCicerone().router.navigateTo(Screens.PostCreateScope)
    }

    fun navigateToPostNotifications() {
        getCicerone().router.navigateTo(Screens.PostNotificationsScope)
    }

    fun navigateToPost(postId: Int, isFeed: Boolean) {
        getCicerone().router.navigateTo(Screens.PostViewScope(postId, isFeed))
    }

    fun navigateToPostEdit(postId: Int) {
        getCicerone().router.navigateTo(Screens.PostEditScope(postId))
    }

    fun navigateToPostUser(userId: Int) {
        getCicerone().router.navigateTo(Screens.PostUserScope(userId))
    }

    fun navigateToPostRulesCenter() {
        getCicerone().router.navigateTo(Screens.PostRulesCenterScope)
    }

    fun newRootWelcomeScreen() {
        (getCicerone().router as CalendarRouter).newRootScreen(Screens.Welcome)
    }

    fun navigateToSelectLastPeriodScreen() {
        getCicerone().router.navigateTo(Screens.SelectDate(SelectType.LastPeriod))
    }

    fun navigateToSelectConceptionScreen() {
        getCicerone().router.navigateTo(Screens.SelectDate(SelectType.Conception))
    }

    fun navigateToSelectBirthScreen() {
        getCicerone().router.navigateTo(Screens.SelectDate(SelectType.Birth))
    }

    fun navigateToSelectUltrasoundScreen() {
        getCicerone().router.navigateTo(Screens.SelectDate(SelectType.Ultrasound))
    }

    fun navigateToSelectWeekScreen() {
        getCicerone().router.navigateTo(Screens.SelectWeek)
    }

    /**
     * Replaces the current screen, so back from the loading screen skips the date input that led
     * to it.
     */
    fun replaceToDetermineLoading() {
        getCicerone().router.replaceScreen(Screens.DetermineLoading)
    }

    fun navigateToCorrectUltrasoundDate(ultrasoundDate: Date) {
        getCicerone().router.navigateTo(Screens.CorrectUltrasoundDate(ultrasoundDate))
    }

    /**
     * Replaces rather than pushes, keeping the previous step off the back stack.
     */
    fun replaceToObstetricDate() {
        getCicerone().router.replaceScreen(Screens.ObstetricDate)
    }

    fun openAppRattingScreen() {
        getCicerone().router.navigateTo(Screens.AppRatting)
    }

    fun showVideoPlayer(url: String) {
        getCicerone().router.navigateTo(Screens.VideoPlayer(url))
    }

    fun navigateToSettings() {
        getCicerone().router.navigateTo(Screens.Settings)
    }

    fun navigateToCorrectDate() {
        getCicerone().router.navigateTo(Screens.CorrectDate)
    }

    fun navigateToMyBaby() {
        getCicerone().router.navigateTo(Screens.MyBaby)
    }

    fun navigateToMyBabyMonth() {
        getCicerone().router.navigateTo(Screens.MyBabyMonth)
    }

    fun navigateToNotifications() {
        getCicerone().router.navigateTo(Screens.Notifications)
    }

    fun navigateToMyBabyNotificationSelectDate() {
        getCicerone().router.navigateTo(Screens.MyBabyNotificationSelectDate)
    }

    fun showCorrectWeekDayDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.SelectWeekDialog)
    }

    fun openUrl(url: String) {
        getCicerone().router.navigateTo(Screens.OpenUrl(url))
    }

    /**
     * Restarts the main flow by making ReloadMain the single root, discarding every screen above
     * it.
     */
    fun reloadMain() {
        (getCicerone().router as CalendarRouter).newRootScreen(Screens.ReloadMain)
    }

    fun showBugabooLandingDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.TrimesterCalendarDialog)
    }

    fun navigateToImages(urls: List<String>, selectedUrl: String) {
        getCicerone().router.navigateTo(Screens.Images(urls, selectedUrl))
    }

    fun showPremiumRequire() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.RequirePremium)
    }

    fun navigateToTakePhoto() {
        getCicerone().router.navigateTo(Screens.TakePhoto)
    }

    /**
     * Replaces the current screen with the crop screen, so back from cropping does not return to
     * the screen that opened it; navigateToCropPhoto pushes it instead and keeps that screen.
     */
    fun replaceCropPhoto(path: String, mode: CropOpenMode) {
        (getCicerone().router as CalendarRouter).replaceScreen(Screens.CropPhoto(path, mode))
    }

    fun navigateToCropPhoto(path: String, mode: CropOpenMode) {
        getCicerone().router.navigateTo(Screens.CropPhoto(path, mode))
    }

    /**
     * Replaces the current screen with the collage editor, so back goes past it to the screen
     * underneath.
     */
    fun replaceCollageScreen(path: String) {
        (getCicerone().router as CalendarRouter).replaceScreen(Screens.CreateCollage(path))
    }

    fun showSettingsRequiredDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.RequiredPermissionDialog)
    }

    fun navigateToCreateTextSticker() {
        getCicerone().router.navigateTo(Screens.CreateTextSticker)
    }

    fun navigateToEditTextSticker(model: StickerTextModel) {
        getCicerone().router.navigateTo(Screens.EditTextSticker(model))
    }

    /**
     * Despite the navigate prefix this opens a dialog, not a full screen.
     */
    fun navigateToCreateImageSticker() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.CreateImageSticker)
    }

    fun navigateToShowPhoto(path: String) {
        (getCicerone().router as CalendarRouter).navigateTo(Screens.ShowCollage(path))
    }

    fun showConfirmDialog(mode: ConfirmMode) {
        (getCicerone().router as CalendarRouter).showDialog(Screens.ConfirmDialog(mode))
    }

    fun navigateToShareSticker(path: String) {
        getCicerone().router.navigateTo(Screens.ShareCollage(path))
    }

    fun navigateToSymptoms() {
        getCicerone().router.navigateTo(Screens.Symptoms)
    }

    fun navigateToSymptom(title: String) {
        getCicerone().router.navigateTo(Screens.Symptom(title))
    }

    fun showAddBabyDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.AddBaby)
    }

    /**
     * Despite the replace prefix this pushes the mode change screen, so the current screen stays
     * on the back stack.
     */
    fun replaceToChangeMode(mode: AppMode) {
        getCicerone().router.navigateTo(Screens.ChangeAppMode(mode))
    }

    fun navigateToBabySettings() {
        getCicerone().router.navigateTo(Screens.BabySettings)
    }

    fun navigateToBabyCalendar() {
        getCicerone().router.navigateTo(Screens.BabyCalendar)
    }

    /**
     * Builds a fresh chain Settings then BabySettings, so back from baby settings lands on
     * settings whatever the stack held before. The name mentions the baby calendar but that screen
     * is not opened here.
     */
    fun forceNavigateToBabyCalendar() {
        (getCicerone().router as CalendarRouter).newChain(Screens.Settings, Screens.BabySettings)
    }

    fun navigateToBabySkills() {
        getCicerone().router.navigateTo(Screens.BabySkill)
    }

    fun navigateToBabyChecklist() {
        getCicerone().router.navigateTo(Screens.BabyChecklist)
    }

    fun showBabyChecklistInfoDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.BabyChecklistBottomDialog)
    }

    fun navigateToChooseAuthMethod() {
        getCicerone().router.navigateTo(Screens.PostAuthScope)
    }

    fun navigateToEditProfile() {
        // -1 and false are the post id and flag passed for the profile data mode, where no
        // specific post is involved.
        getCicerone().router.navigateTo(Screens.PostScope(PostOpenMode.ProfileData, -1, false))
    }

    /**
     * Posts and comments share the complaint screen; the overload of ComplainPost picked by the
     * argument type decides which one is reported.
     */
    fun navigateToComplainPost(post: PostActionsItem) {
        getCicerone().router.navigateTo(Screens.ComplainPost(post))
    }

    fun navigateToComplainComment(comment: PostComment) {
        getCicerone().router.navigateTo(Screens.ComplainPost(comment))
    }

    fun navigateToPostsSearch(setting: RevealAnimationSetting) {
        getCicerone().router.navigateTo(Screens.SearchPosts(setting))
    }

    fun openBabyInfo() {
        getCicerone().router.navigateTo(Screens.BabyInfo)
    }

    fun showInfoDialog() {
        (getCicerone().router as CalendarRouter).showDialog(Screens.InfoDialog)
    }
}
