package com.ralvidor.babyinside.di;

import com.ralvidor.babyinside.di.module.ActivityBuilder_BindMainActivity;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindSingleActivity;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideBootCompleteReceiver;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindCorrectDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindCorrectUltrasoundDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindDetermineLoadingFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentAddWeight;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreath;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathSettings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathStage;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathStageDescription;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTechnique;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTechniqueGuide;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTraining;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendar;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendarAdvices;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCalendarToday;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCommentReplies;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentConfirm;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCorrectionDateByUltrasound;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCreateComment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentEditComment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentEveryDayArticle;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentFeedback;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentHospitalBagThings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindService;
import com.ralvidor.babyinside.platform.broadcast.BootCompleteReceiver;
import com.ralvidor.babyinside.platform.broadcast.NewWeekNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenServicesNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.TimeChangedReceiver;
import com.ralvidor.babyinside.platform.service.CalendarFirebaseMessagingService;
import com.ralvidor.babyinside.ui.activity.ActivityMain;
import com.ralvidor.babyinside.ui.activity.ActivitySingleScreen;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback;
import com.ralvidor.babyinside.ui.fragment.FragmentHospitalBagThings;
import com.ralvidor.babyinside.ui.fragment.FragmentPurchase;
import com.ralvidor.babyinside.ui.fragment.FragmentServices;
import com.ralvidor.babyinside.ui.fragment.FragmentVideoPlayer;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreath;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStage;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStageDescription;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechnique;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechniqueGuide;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTraining;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendar;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarAdvices;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarToday;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentWeekInfo;
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyFragment;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelExercise;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelInfo;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelProgress;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelToday;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelTraining;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentEditComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPost;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostPostNotifications;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostVariation;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentUserProfile;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookItem;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookList;
import com.ralvidor.babyinside.ui.fragment.settings.CorrectDateFragment;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentConfirm;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentCorrectionDateByUltrasound;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentLanguages;
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment;
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentAddWeight;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControl;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlGraph;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlHistory;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlSettings;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekDialogFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekFragment;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that keeps one Provider of a subcomponent factory per Android class it can
 * inject, and gathers them into a single map keyed by class. Activities, fragments, dialogs, a
 * messaging service and broadcast receivers all share that one map, so a class gets members
 * injected only if it has an entry there.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field holds a Provider rather than a factory instance, so no subcomponent factory is
   * built until get() is called during an injection. The factory type is nested in the matching
   * module holder named in the type, so renaming or moving a module changes these field types too.
   */
  private Provider<ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory>
      activityMainSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory>
      activitySingleScreenSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory>
      fragmentCalendarSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory>
      fragmentCalendarTodaySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory>
      fragmentConfirmSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory>
      fragmentCorrectionDateByUltrasoundSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory>
      fragmentCalendarAdvicesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory>
      fragmentEveryDayArticleSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory>
      fragmentAddWeightSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory>
      fragmentBreathSettingsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory>
      fragmentBreathSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory>
      fragmentBreathStageSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory>
      fragmentBreathTechniqueSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory>
      fragmentBreathStageDescriptionSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory>
      fragmentBreathTrainingSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory>
      fragmentBreathTechniqueGuideSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory>
      fragmentFeedbackSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory>
      fragmentHospitalBagThingsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory>
      fragmentCreateCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory>
      fragmentEditCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory>
      fragmentCommentRepliesSubcomponentFactoryProvider;

  /**
   * The messaging service gets its factory from the same module holder family as the fragments. It
   * sits in the same map, so it is looked up by its class exactly like a fragment is.
   */
  private Provider<FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory>
      calendarFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory>
      determineLoadingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory>
      correctUltrasoundDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory>
      correctDateFragmentSubcomponentFactoryProvider;

  /**
   * Boot-complete handling has its own factory, as the other receivers do. The receiver must be in
   * the map to be injected when the system delivers the broadcast.
   */
  private Provider<BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory>
      bootCompleteReceiverSubcomponentFactoryProvider;

  /**
   * Builds the class-to-injector-factory map that dagger.android uses to pick the factory for the
   * object being injected. Each call builds a new map but reuses the same provider fields, so
   * calling it again creates no new factories. Lookups compare Class objects, so an entry matches
   * only that exact class and not its subclasses or superclasses. A class with no entry has no
   * factory to find and cannot be injected this way.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size 69 equals the number of put calls below (3 activities plus the fragments,
    // dialogs, the service and 7 receivers). Keep it in step when adding or removing an entry; it
    // only sizes the map, so a wrong value changes allocation, not contents. Every key must be
    // distinct: Map semantics let a second put with the same class replace the first, and the
    // earlier factory would then never be reached. Each value is cast to the raw Provider type
    // because generics are invariant. A Provider of a specific Factory type is not a
    // Provider<AndroidInjector.Factory<?>>, even when that Factory extends
    // AndroidInjector.Factory. The cast is unchecked, so a provider whose factory targets a
    // different class than its key would still compile and fail only when used. The order of puts
    // has no effect on lookup.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(69)
        .put(ActivityMain.class, (Provider) activityMainSubcomponentFactoryProvider)
        .put(PostScopeActivity.class, (Provider) postScopeActivitySubcomponentFactoryProvider)
        .put(ActivitySingleScreen.class, (Provider) activitySingleScreenSubcomponentFactoryProvider)
        .put(FragmentCalendar.class, (Provider) fragmentCalendarSubcomponentFactoryProvider)
        .put(FragmentCalendarToday.class, (Provider) fragmentCalendarTodaySubcomponentFactoryProvider)
        .put(FragmentConfirm.class, (Provider) fragmentConfirmSubcomponentFactoryProvider)
        .put(FragmentCorrectionDateByUltrasound.class, (Provider) fragmentCorrectionDateByUltrasoundSubcomponentFactoryProvider)
        .put(FragmentLanguages.class, (Provider) fragmentLanguagesSubcomponentFactoryProvider)
        .put(FragmentServices.class, (Provider) fragmentServicesSubcomponentFactoryProvider)
        .put(FragmentCalendarAdvices.class, (Provider) fragmentCalendarAdvicesSubcomponentFactoryProvider)
        .put(FragmentEveryDayArticle.class, (Provider) fragmentEveryDayArticleSubcomponentFactoryProvider)
        .put(FragmentWeekInfo.class, (Provider) fragmentWeekInfoSubcomponentFactoryProvider)
        .put(FragmentKegelExercise.class, (Provider) fragmentKegelExerciseSubcomponentFactoryProvider)
        .put(FragmentKegelToday.class, (Provider) fragmentKegelTodaySubcomponentFactoryProvider)
        .put(FragmentKegelProgress.class, (Provider) fragmentKegelProgressSubcomponentFactoryProvider)
        .put(FragmentKegelTraining.class, (Provider) fragmentKegelTrainingSubcomponentFactoryProvider)
        .put(FragmentKegelInfo.class, (Provider) fragmentKegelInfoSubcomponentFactoryProvider)
        .put(FragmentWeightControlSettings.class, (Provider) fragmentWeightControlSettingsSubcomponentFactoryProvider)
        .put(FragmentWeightControl.class, (Provider) fragmentWeightControlSubcomponentFactoryProvider)
        .put(FragmentWeightControlGraph.class, (Provider) fragmentWeightControlGraphSubcomponentFactoryProvider)
        .put(FragmentWeightControlHistory.class, (Provider) fragmentWeightControlHistorySubcomponentFactoryProvider)
        .put(FragmentAddWeight.class, (Provider) fragmentAddWeightSubcomponentFactoryProvider)
        .put(WeightPickerDialogFragment.class, (Provider) weightPickerDialogFragmentSubcomponentFactoryProvider)
        .put(HeightPickerDialogFragment.class, (Provider) heightPickerDialogFragmentSubcomponentFactoryProvider)
        .put(NeedPremiumDialogFragment.class, (Provider) needPremiumDialogFragmentSubcomponentFactoryProvider)
        .put(FragmentReferenceBookList.class, (Provider) fragmentReferenceBookListSubcomponentFactoryProvider)
        .put(FragmentReferenceBookItem.class, (Provider) fragmentReferenceBookItemSubcomponentFactoryProvider)
        .put(FragmentBreathSettings.class, (Provider) fragmentBreathSettingsSubcomponentFactoryProvider)
        .put(FragmentBreath.class, (Provider) fragmentBreathSubcomponentFactoryProvider)
        .put(FragmentBreathStage.class, (Provider) fragmentBreathStageSubcomponentFactoryProvider)
        .put(FragmentBreathTechnique.class, (Provider) fragmentBreathTechniqueSubcomponentFactoryProvider)
        .put(FragmentBreathStageDescription.class, (Provider) fragmentBreathStageDescriptionSubcomponentFactoryProvider)
        .put(FragmentBreathTraining.class, (Provider) fragmentBreathTrainingSubcomponentFactoryProvider)
        .put(FragmentBreathTechniqueGuide.class, (Provider) fragmentBreathTechniqueGuideSubcomponentFactoryProvider)
        .put(FragmentFeedback.class, (Provider) fragmentFeedbackSubcomponentFactoryProvider)
        .put(FragmentHospitalBagThings.class, (Provider) fragmentHospitalBagThingsSubcomponentFactoryProvider)
        .put(FragmentPurchase.class, (Provider) fragmentPurchaseSubcomponentFactoryProvider)
        .put(FragmentPosts.class, (Provider) fragmentPostsSubcomponentFactoryProvider)
        .put(FragmentPostVariation.class, (Provider) fragmentPostVariationSubcomponentFactoryProvider)
        .put(FragmentPost.class, (Provider) fragmentPostSubcomponentFactoryProvider)
        .put(FragmentProfile.class, (Provider) fragmentProfileSubcomponentFactoryProvider)
        .put(FragmentProfileEdit.class, (Provider) fragmentProfileEditSubcomponentFactoryProvider)
        .put(FragmentCreateComment.class, (Provider) fragmentCreateCommentSubcomponentFactoryProvider)
        .put(FragmentEditComment.class, (Provider) fragmentEditCommentSubcomponentFactoryProvider)
        .put(FragmentCommentReplies.class, (Provider) fragmentCommentRepliesSubcomponentFactoryProvider)
        .put(FragmentUserProfile.class, (Provider) fragmentUserProfileSubcomponentFactoryProvider)
        .put(FragmentPostPostNotifications.class, (Provider) fragmentPostPostNotificationsSubcomponentFactoryProvider)
        .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
        .put(SelectDateFragment.class, (Provider) selectDateFragmentSubcomponentFactoryProvider)
        .put(CalendarFirebaseMessagingService.class, (Provider) calendarFirebaseMessagingServiceSubcomponentFactoryProvider)
        .put(DetermineLoadingFragment.class, (Provider) determineLoadingFragmentSubcomponentFactoryProvider)
        .put(SelectWeekFragment.class, (Provider) selectWeekFragmentSubcomponentFactoryProvider)
        .put(CorrectUltrasoundDateFragment.class, (Provider) correctUltrasoundDateFragmentSubcomponentFactoryProvider)
        .put(ObstetricDateFragment.class, (Provider) obstetricDateFragmentSubcomponentFactoryProvider)
        .put(FragmentVideoPlayer.class, (Provider) fragmentVideoPlayerSubcomponentFactoryProvider)
        .put(ShowWeekInfoVideoDialogFragment.class, (Provider) showWeekInfoVideoDialogFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(CorrectDateFragment.class, (Provider) correctDateFragmentSubcomponentFactoryProvider)
        .put(SelectWeekDialogFragment.class, (Provider) selectWeekDialogFragmentSubcomponentFactoryProvider)
        .put(MyBabyFragment.class, (Provider) myBabyFragmentSubcomponentFactoryProvider)
        .put(NotificationsFragment.class, (Provider) notificationsFragmentSubcomponentFactoryProvider)
        .put(MyBabyNotificationSelectDayFragment.class, (Provider) myBabyNotificationSelectDayFragmentSubcomponentFactoryProvider)
        .put(StartMyBabyNotificationReceiver.class, (Provider) startMyBabyNotificationReceiverSubcomponentFactoryProvider)
        .put(OpenMyBabyNotificationReceiver.class, (Provider) openMyBabyNotificationReceiverSubcomponentFactoryProvider)
        .put(NewWeekNotificationReceiver.class, (Provider) newWeekNotificationReceiverSubcomponentFactoryProvider)
        .put(OpenKegelTrainingNotificationReceiver.class, (Provider) openKegelTrainingNotificationReceiverSubcomponentFactoryProvider)
        .put(OpenServicesNotificationReceiver.class, (Provider) openServicesNotificationReceiverSubcomponentFactoryProvider)
        .put(TimeChangedReceiver.class, (Provider) timeChangedReceiverSubcomponentFactoryProvider)
        .put(BootCompleteReceiver.class, (Provider) bootCompleteReceiverSubcomponentFactoryProvider)
        .build();
  }

}
