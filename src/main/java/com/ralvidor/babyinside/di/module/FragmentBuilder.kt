/*
 * Registers each fragment and dialog screen of the app, plus one messaging service, with Dagger's
 * Android extension so that it can receive field injection. For every abstract function marked
 * with @ContributesAndroidInjector, Dagger generates at compile time a small subcomponent and a
 * factory for the return type. It binds that factory into a map keyed by the class. At runtime,
 * when an object asks for injection through the library's helpers, its class is looked up in that
 * map, a fresh subcomponent is built, and its @Inject members are filled from the bindings of the
 * parent component. App code calls none of these functions; the interface has effect only when a
 * component lists it among its modules.
 */
package com.ralvidor.babyinside.di.module

import com.ralvidor.babyinside.platform.service.PregnancyFirebaseMessagingService
import com.ralvidor.babyinside.presentation.activity.PostScopeFragment
import com.ralvidor.babyinside.presentation.fragment.FeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.HospitalBagThingsFragment
import com.ralvidor.babyinside.presentation.fragment.ImagesFragment
import com.ralvidor.babyinside.presentation.fragment.PurchaseFragment
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment
import com.ralvidor.babyinside.presentation.fragment.VideoPlayerFragment
import com.ralvidor.babyinside.presentation.fragment.baby.AddBabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyTodayFragment
import com.ralvidor.babyinside.presentation.fragment.baby.ChangeAppModeLoadingFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathStageDescriptionFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathStageFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTechniqueFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTechniqueGuideFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTrainingFragment
import com.ralvidor.babyinside.presentation.fragment.breath.FragmentBreathSettings
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyCalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyChecklistFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabySkillsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarAdvicesFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.ChangeAppModeDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.EveryDayArticleFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyMonthFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyPeriodFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.TrimesterCalendarDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.WeekInfoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateFragmentCollage
import com.ralvidor.babyinside.presentation.fragment.collage.CreateImageStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateTextStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShareCollageFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShowCollageFragment
import com.ralvidor.babyinside.presentation.fragment.collage.TakeFragmentPhoto
import com.ralvidor.babyinside.presentation.fragment.debug.DebugLogsFragment
import com.ralvidor.babyinside.presentation.fragment.debug.DebugOptionsFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelInfoFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelProgressFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTodayFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTrainingFragment
import com.ralvidor.babyinside.presentation.fragment.posts.AllPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ComplainFragment
import com.ralvidor.babyinside.presentation.fragment.posts.EditCommentFragment
import com.ralvidor.babyinside.presentation.fragment.posts.HiddenPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostAppealFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostCommentActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostNotificationActionDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostNotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostRulesCenterFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostUserActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostVariationFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsActionBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsCategorySelectDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileBlackListFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileFollowersFragment
import com.ralvidor.babyinside.presentation.fragment.posts.SearchPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.AuthByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChangeProfilePasswordFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChooseAuthMethodFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryConfirmStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryEmailStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileDataFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.RegisterByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.UserAgreementFragment
import com.ralvidor.babyinside.presentation.fragment.posts.filters.FiltersSettingsDialogFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookItemFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookListFragment
import com.ralvidor.babyinside.presentation.fragment.settings.BabySettingsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.ConfirmFragment
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectFragmentDate
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectionDateByUltrasoundFragment
import com.ralvidor.babyinside.presentation.fragment.settings.LanguagesFragment
import com.ralvidor.babyinside.presentation.fragment.settings.MyBabyNotificationSelectDayFragment
import com.ralvidor.babyinside.presentation.fragment.settings.NotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.presentation.fragment.weight.AddWeightFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlGraphFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlHistoryFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.CorrectUltrasoundDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.DetermineLoadingFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.ObstetricDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDialogFragmentWeek
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek
import com.ralvidor.babyinside.presentation.view.HeightPickerDialogFragment
import com.ralvidor.babyinside.presentation.view.WeightPickerDialogFragment
import com.ralvidor.babyinside.ui.babyinfo.BabyInfoFragment
import com.ralvidor.babyinside.ui.babyinfo.info.AboutSummaryInfoDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Declared as an interface so that every function stays abstract, which the annotation processor
 * requires. No function names modules or a scope annotation, so each generated subcomponent adds
 * no bindings of its own and can only hand out what the including component already provides. A
 * type that is not listed and still asks for injection fails at runtime with an error saying that
 * no injector factory is bound for its class. A type listed twice in modules of the same component
 * fails the build with a duplicate map key.
 */
@Module
interface FragmentBuilder {
    //start from_my_baby
    @ContributesAndroidInjector
    fun bindAddBabyFragment(): AddBabyFragment

    /**
     * Every entry has the same shape: a function with no parameters whose return type is a
     * concrete class. The processor rejects parameters and parameterized return types.
     */
    @ContributesAndroidInjector
    fun bindBabyChecklistFragment(): BabyChecklistFragment

    @ContributesAndroidInjector
    fun bindBabySettingsFragment(): BabySettingsFragment

    /**
     * Dagger keys the injector by the return type alone, so this entry serves MyBabyPeriodFragment
     * whatever the function is called. The name only shapes the generated class names, so renaming
     * it changes those but not runtime behaviour.
     */
    @ContributesAndroidInjector
    fun bindMyBabyFragment(): MyBabyPeriodFragment

    /**
     * The lookup uses the exact runtime class of the object being injected, so a subclass or a
     * related screen does not inherit this entry and needs its own.
     */
    @ContributesAndroidInjector
    fun bindMyBabyMonthFragment(): MyBabyMonthFragment

    @ContributesAndroidInjector
    fun bindMyBabyNotificationSelectDayFragment(): MyBabyNotificationSelectDayFragment

    /**
     * Inside its generated subcomponent the BabyFragment instance is itself bound, so a dependency
     * built for this screen may take the fragment as a constructor argument. Outside that
     * subcomponent the fragment is not available for injection.
     */
    @ContributesAndroidInjector
    fun bindBabyFragment(): BabyFragment

    @ContributesAndroidInjector
    fun bindCorrectDateFragment(): CorrectFragmentDate
    //end from_my_baby

    //start from_change_app
    @ContributesAndroidInjector
    fun bindChangeAppModeDialogFragment(): ChangeAppModeDialogFragment

    /**
     * The library's helper looks for the nearest parent fragment, activity or application that
     * offers an injector and asks only that one. It does not move further up if that injector
     * lacks the class, so this entry must be in the component behind that holder.
     */
    @ContributesAndroidInjector
    fun bindChangeAppModeLoadingFragment(): ChangeAppModeLoadingFragment
    //end from_change_app

    @ContributesAndroidInjector
    fun bindFragmentBabyInfo(): BabyInfoFragment

    /**
     * Dialog fragments go through the same lookup as full screens. Whether a class is shown as a
     * dialog or embedded changes nothing about which injector it gets; only its class matters.
     */
    @ContributesAndroidInjector
    fun bindInfoDialogFragment(): AboutSummaryInfoDialogFragment

    //start from_baby_calendar
    @ContributesAndroidInjector
    fun bindBabyCalendarFragment(): BabyCalendarFragment
    //end from_baby_calendar

    @ContributesAndroidInjector
    fun bindPremiumRequarieFragment():PremiumRequireFragment

    //start from_baby_calendar
    @ContributesAndroidInjector
    fun bindBabySkillsFragment(): BabySkillsFragment

    /**
     * To give a single screen bindings of its own, list them in the modules attribute of its
     * annotation. They then reach only that screen's subcomponent and not its siblings.
     */
    @ContributesAndroidInjector
    fun bindBabyTodayFragment(): BabyTodayFragment

    /**
     * Because no scope is declared, every injection request builds a fresh subcomponent. Unscoped
     * objects injected into two CalendarFragment instances are therefore separate instances, while
     * objects scoped in the parent component are shared.
     */
    @ContributesAndroidInjector
    fun bindFragmentCalendar(): CalendarFragment

    @ContributesAndroidInjector
    fun bindSymptomsFragment(): SymptomsFragment
    //end from_baby_calendar

    //start from_calendar
    @ContributesAndroidInjector
    fun bindFragmentCalendarToday(): CalendarTodayFragment

    @ContributesAndroidInjector
    fun bindFragmentCalendarAdvices(): CalendarAdvicesFragment

    @ContributesAndroidInjector
    fun bindFragmentTrimesterCalendar(): TrimesterCalendarDialogFragment

    @ContributesAndroidInjector
    fun bindMyMomentsFragment(): MyFragmentMoments

    @ContributesAndroidInjector
    fun bindSymptomFragment(): SymptomFragment

    /**
     * Without a scope annotation on this function, a binding used only here that carries a scope
     * no ancestor component has fails the build rather than living per screen.
     */
    @ContributesAndroidInjector
    fun bindFragmentEveryDayArticle(): EveryDayArticleFragment
    //end from_calendar

    //start from_welcome
    @ContributesAndroidInjector
    fun bindDetermineLoadingFragment(): DetermineLoadingFragment

    @ContributesAndroidInjector
    fun bindSelectLastPeriodFragment(): SelectDateFragment
    //end from_welcome

    @ContributesAndroidInjector
    fun bindObstetricDateFragment():ObstetricDateFragment

    @ContributesAndroidInjector
    fun bindCorrectUltrasoundDateFragment():CorrectUltrasoundDateFragment

    @ContributesAndroidInjector
    fun bindSelectWeekFragment():SelectFragmentWeek

    @ContributesAndroidInjector
    fun bindSelectWeekDialogFragment():SelectDialogFragmentWeek

    /**
     * Entries outside the start and end markers work exactly like those inside. The markers are
     * plain comments and group nothing for Dagger.
     */
    @ContributesAndroidInjector
    fun bindFragmentWeekInfo(): WeekInfoFragment

    //start kegel
    @ContributesAndroidInjector
    fun bindFragmentKegelExercise(): KegelExerciseFragment

    @ContributesAndroidInjector
    fun bindFragmentKegelInfo(): KegelInfoFragment

    @ContributesAndroidInjector
    fun bindFragmentKegelProgress(): KegelProgressFragment

    @ContributesAndroidInjector
    fun bindFragmentKegelToday(): KegelTodayFragment

    @ContributesAndroidInjector
    fun bindFragmentKegelTraining(): KegelTrainingFragment
    //end kegel

    //start breath
    @ContributesAndroidInjector
    fun bindFragmentBreath(): BreathFragment

    @ContributesAndroidInjector
    fun bindFragmentBreathSettings(): FragmentBreathSettings

    @ContributesAndroidInjector
    fun bindFragmentBreathStage(): BreathStageFragment

    @ContributesAndroidInjector
    fun bindFragmentBreathStageDescription(): BreathStageDescriptionFragment

    @ContributesAndroidInjector
    fun bindFragmentBreathTechnique(): BreathTechniqueFragment

    @ContributesAndroidInjector
    fun bindFragmentBreathTechniqueGuide(): BreathTechniqueGuideFragment

    /**
     * Declaration order has no effect because the generated map is keyed by class, so entries can
     * be moved or regrouped freely.
     */
    @ContributesAndroidInjector
    fun bindFragmentBreathTraining(): BreathTrainingFragment
    //end breath

    @ContributesAndroidInjector
    fun bindFragmentUserProfile(): PostProfileFragment

    @ContributesAndroidInjector
    fun bindService():PregnancyFirebaseMessagingService

    //start weight
    @ContributesAndroidInjector
    fun bindFragmentAddWeight(): AddWeightFragment

    @ContributesAndroidInjector
    fun bindFragmentWeightControl(): WeightControlFragment

    @ContributesAndroidInjector
    fun bindFragmentWeightControlGraph(): WeightControlGraphFragment

    @ContributesAndroidInjector
    fun bindFragmentWeightControlHistory(): WeightControlHistoryFragment

    /**
     * Removing an entry whose class still asks for injection compiles cleanly and fails only when
     * that class first requests injection. A deletion here must therefore go together with
     * removing the class's own injection call.
     */
    @ContributesAndroidInjector
    fun bindFragmentWeightControlSettings(): WeightControlSettingsFragment
    //end weight

    //start from_correction_date_by_ultrasound
    @ContributesAndroidInjector
    fun bindFragmentCorrectionDateByUltrasound(): CorrectionDateByUltrasoundFragment
    //end from_correction_date_by_ultrasound

    //start from_settings
    @ContributesAndroidInjector
    fun bindFragmentConfirm(): ConfirmFragment
    //end from_settings

    //start from_languages
    @ContributesAndroidInjector
    fun bindFragmentLanguages(): LanguagesFragment
    //end from_languages

    //start feedback
    @ContributesAndroidInjector
    fun bindFragmentFeedback(): FeedbackFragment
    //end feedback

    @ContributesAndroidInjector
    fun bindDebugOptionsFragment():DebugOptionsFragment

    @ContributesAndroidInjector
    fun bindDebugLogsFragment():DebugLogsFragment

    //start collage
    @ContributesAndroidInjector
    fun bindShowPhotoFragment(): ShowCollageFragment

    @ContributesAndroidInjector
    fun bindTakePhotoFragment():TakeFragmentPhoto

    @ContributesAndroidInjector
    fun bindCropPhotoFragment():CropPhotoFragment

    @ContributesAndroidInjector
    fun bindCreateCollageFragment():CreateFragmentCollage

    @ContributesAndroidInjector
    fun bindCreateTextStickerFragment():CreateTextStickerFragment

    @ContributesAndroidInjector
    fun bindCreateImageStickerFragment():CreateImageStickerFragment

    @ContributesAndroidInjector
    fun bindShareStickerFragment():ShareCollageFragment
    //end collage

    @ContributesAndroidInjector
    fun bindFragmentPost(): PostFragment

    @ContributesAndroidInjector
    fun bindFragmentPostVariation(): PostVariationFragment

    @ContributesAndroidInjector
    fun bindFragmentEditComment(): EditCommentFragment

    /**
     * A dialog class kept in the view package is registered like any fragment; its class, not its
     * package, decides the lookup.
     */
    @ContributesAndroidInjector
    fun bindHeightPickerDialogFragment(): HeightPickerDialogFragment

    @ContributesAndroidInjector
    fun bindWeightPickerDialogFragment(): WeightPickerDialogFragment

    @ContributesAndroidInjector
    fun bindFragmentImages(): ImagesFragment

    @ContributesAndroidInjector
    fun bindVideoPlayerFragment(): VideoPlayerFragment

    /**
     * The map holds a provider for each factory, so the factory for AuthByEmailFragment is created
     * only when that class asks for injection, and an unused entry costs nothing at runtime.
     */
    @ContributesAndroidInjector
    fun bindAuthByEmailFragment(): AuthByEmailFragment

    @ContributesAndroidInjector
    fun bindRegisterByEmailFragment(): RegisterByEmailFragment

    @ContributesAndroidInjector
    fun bindProfileDataFragment(): ProfileDataFragment

    @ContributesAndroidInjector
    fun bindChooseAuthMethodFragment(): ChooseAuthMethodFragment

    @ContributesAndroidInjector
    fun bindAllFragmentPosts(): AllPostsFragment

    @ContributesAndroidInjector
    fun bindSearchPostsFragment(): SearchPostsFragment

    @ContributesAndroidInjector
    fun bindFragmentPostNotifications(): PostNotificationsFragment

    @ContributesAndroidInjector
    fun bindProfileBlackListFragment(): ProfileBlackListFragment

    @ContributesAndroidInjector
    fun bindPostProfileSettingsFragment(): PostProfileSettingsFragment

    @ContributesAndroidInjector
    fun bindFiltersSettingsDialogFragment(): FiltersSettingsDialogFragment

    @ContributesAndroidInjector
    fun bindPostsCategorySelectDialogFragment(): PostsCategorySelectDialogFragment

    @ContributesAndroidInjector
    fun bindChangeProfilePasswordFragment(): ChangeProfilePasswordFragment

    @ContributesAndroidInjector
    fun bindPasswordRecoveryEmailStepFragment(): PasswordRecoveryEmailStepFragment

    @ContributesAndroidInjector
    fun bindPasswordRecoveryConfirmStepFragment(): PasswordRecoveryConfirmStepFragment

    @ContributesAndroidInjector
    fun bindComplainPostFragment(): ComplainFragment

    @ContributesAndroidInjector
    fun bindPostAppealFragment(): PostAppealFragment

    @ContributesAndroidInjector
    fun bindPostCommentActionBottomDialogFragment(): PostCommentActionBottomDialogFragment

    @ContributesAndroidInjector
    fun bindPostUserActionBottomDialogFragment(): PostUserActionBottomDialogFragment

    @ContributesAndroidInjector
    fun bindPostsActionBottomDialogFragment(): PostsActionBottomDialogFragment

    @ContributesAndroidInjector
    fun bindHiddenFragmentPosts(): HiddenPostsFragment

    @ContributesAndroidInjector
    fun bindPostRulesCenterFragment(): PostRulesCenterFragment

    @ContributesAndroidInjector
    fun bindPostProfileFollowersFragment(): ProfileFollowersFragment

    @ContributesAndroidInjector
    fun bindFragmentPurchase(): PurchaseFragment

    @ContributesAndroidInjector
    fun bindFragmentServices(): ServicesFragment

    @ContributesAndroidInjector
    fun bindPostFeedbackFragment(): PostFeedbackFragment

    @ContributesAndroidInjector
    fun bindPostNotificationActionDialogFragment(): PostNotificationActionDialogFragment

    @ContributesAndroidInjector
    fun bindUserAgreementFragment(): UserAgreementFragment

    @ContributesAndroidInjector
    fun bindWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    fun bindFragmentHospitalBagThings(): HospitalBagThingsFragment

    @ContributesAndroidInjector
    fun bindPostScopeFragment(): PostScopeFragment

    @ContributesAndroidInjector
    fun bindNotificationsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    fun bindFragmentReferenceBookItem(): ReferenceBookItemFragment

    @ContributesAndroidInjector
    fun bindFragmentReferenceBookList(): ReferenceBookListFragment

    /**
     * A new screen that requests injection is added by writing another annotated abstract function
     * like this one. Nothing else in this interface needs to change, but the class must still make
     * its own injection call.
     */
    @ContributesAndroidInjector
    fun bindSettingsFragment(): SettingsFragment
}
