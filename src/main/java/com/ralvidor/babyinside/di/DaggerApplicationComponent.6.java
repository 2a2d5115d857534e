package com.ralvidor.babyinside.di;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindMainActivity;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindPostScope;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindSingleActivity;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_GetContextFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetFileHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetTrackerHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GoogleAuthHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideThreadPoolFactory;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideBootCompleteReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideNewWeekNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenServicesNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideStartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideTimeChangedReceiver;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCalendarChildMetricDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCalendarChildProportionsDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideDatabaseFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideEveryDayArticleDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideMyBabyPeriodInfoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvidePeriodInfoDaoFactory;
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
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelExercise;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelInfo;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelProgress;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelToday;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelTraining;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentLanguages;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPost;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPostNotifications;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPostVariation;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPosts;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentProfile;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentProfileEdit;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPurchase;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentReferenceBookItem;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentReferenceBookList;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentServices;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentUserProfile;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentVideoPlayer;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeekInfo;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControl;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlGraph;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlHistory;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlSettings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindHeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNeedPremiumDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNotificationsFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindObstetricDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectLastPeriodFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindService;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSettingsFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWelcomeFragment;
import com.ralvidor.babyinside.di.module.NavigationModule;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideCalendarNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideKegelTrainingNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideLoginNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideMainNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideWeightControlNavigatorFactory;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.NetworkModule_ProvideClientFactory;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPostAuthHelperFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheLangFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheStorageFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryAppRatingFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCalendarPeriodInfoFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserPostFactory;
import com.ralvidor.babyinside.platform.work.AddNewWeightNotificationWorker;
import com.ralvidor.babyinside.platform.work.AddNewWeightNotificationWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.NewKegelTrainingAvailableWorker;
import com.ralvidor.babyinside.platform.work.NewKegelTrainingAvailableWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.ReturnToWelcomeNotificationWorker;
import com.ralvidor.babyinside.platform.work.ReturnToWelcomeNotificationWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.ShowArticleNotificationWorker;
import com.ralvidor.babyinside.platform.work.ShowArticleNotificationWorker_Factory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory>
      activityMainSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory>
      activitySingleScreenSubcomponentFactoryProvider;

  private Provider<AppWorkerFactory> appWorkerFactoryProvider;

  private Provider<App> arg0Provider;

  private Provider<BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory>
      bootCompleteReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory>
      calendarFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory>
      correctDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory>
      correctUltrasoundDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory>
      determineLoadingFragmentSubcomponentFactoryProvider;

  private Provider<AddNewWeightNotificationWorker.Factory>
      factoryProvider;

  private Provider<NewKegelTrainingAvailableWorker.Factory>
      factoryProvider2;

  private Provider<ReturnToWelcomeNotificationWorker.Factory>
      factoryProvider3;

  private Provider<ShowArticleNotificationWorker.Factory>
      factoryProvider4;

  private Provider<FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory>
      fragmentAddWeightSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory>
      fragmentBreathSettingsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory>
      fragmentBreathStageDescriptionSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory>
      fragmentBreathStageSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory>
      fragmentBreathSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory>
      fragmentBreathTechniqueGuideSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory>
      fragmentBreathTechniqueSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory>
      fragmentBreathTrainingSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory>
      fragmentCalendarAdvicesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory>
      fragmentCalendarSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory>
      fragmentCalendarTodaySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory>
      fragmentCommentRepliesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory>
      fragmentConfirmSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory>
      fragmentCorrectionDateByUltrasoundSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory>
      fragmentCreateCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory>
      fragmentEditCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory>
      fragmentPostSubcomponentFactoryProvider;

  private void initialize(final BaseModule baseModuleParam,
      final PresenterModule presenterModuleParam, final RepositoryModule repositoryModuleParam,
      final DbModule dbModuleParam, final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final App appParam) {
    this.activityMainSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory get() {
        return new ActivityMainSubcomponentFactory();
      }
    };
    this.postScopeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory get() {
        return new PostScopeActivitySubcomponentFactory();
      }
    };
    this.activitySingleScreenSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory get() {
        return new ActivitySingleScreenSubcomponentFactory();
      }
    };
    this.fragmentCalendarSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory get() {
        return new FragmentCalendarSubcomponentFactory();
      }
    };
    this.fragmentCalendarTodaySubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory get() {
        return new FragmentCalendarTodaySubcomponentFactory();
      }
    };
    this.fragmentConfirmSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory get() {
        return new FragmentConfirmSubcomponentFactory();
      }
    };
    this.fragmentCorrectionDateByUltrasoundSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory get(
          ) {
        return new FragmentCorrectionDateByUltrasoundSubcomponentFactory();
      }
    };
    this.fragmentLanguagesSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory get() {
        return new FragmentLanguagesSubcomponentFactory();
      }
    };
    this.fragmentServicesSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory get() {
        return new FragmentServicesSubcomponentFactory();
      }
    };
    this.fragmentCalendarAdvicesSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory get(
          ) {
        return new FragmentCalendarAdvicesSubcomponentFactory();
      }
    };
    this.fragmentEveryDayArticleSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory get(
          ) {
        return new FragmentEveryDayArticleSubcomponentFactory();
      }
    };
    this.fragmentWeekInfoSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent.Factory get() {
        return new FragmentWeekInfoSubcomponentFactory();
      }
    };
    this.fragmentKegelExerciseSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent.Factory get(
          ) {
        return new FragmentKegelExerciseSubcomponentFactory();
      }
    };
    this.fragmentKegelTodaySubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent.Factory get() {
        return new FragmentKegelTodaySubcomponentFactory();
      }
    };
    this.fragmentKegelProgressSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent.Factory get(
          ) {
        return new FragmentKegelProgressSubcomponentFactory();
      }
    };
    this.fragmentKegelTrainingSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent.Factory get(
          ) {
        return new FragmentKegelTrainingSubcomponentFactory();
      }
    };
    this.fragmentKegelInfoSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent.Factory get() {
        return new FragmentKegelInfoSubcomponentFactory();
      }
    };
    this.fragmentWeightControlSettingsSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory get(
          ) {
        return new FragmentWeightControlSettingsSubcomponentFactory();
      }
    };
    this.fragmentWeightControlSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent.Factory get(
          ) {
        return new FragmentWeightControlSubcomponentFactory();
      }
    };
    this.fragmentWeightControlGraphSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent.Factory get(
          ) {
        return new FragmentWeightControlGraphSubcomponentFactory();
      }
    };
    this.fragmentWeightControlHistorySubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent.Factory get(
          ) {
        return new FragmentWeightControlHistorySubcomponentFactory();
      }
    };
    this.fragmentAddWeightSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory get() {
        return new FragmentAddWeightSubcomponentFactory();
      }
    };
    this.weightPickerDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory get(
          ) {
        return new WeightPickerDialogFragmentSubcomponentFactory();
      }
    };
    this.heightPickerDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory get(
          ) {
        return new HeightPickerDialogFragmentSubcomponentFactory();
      }
    };
    this.needPremiumDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.Factory get(
          ) {
        return new NeedPremiumDialogFragmentSubcomponentFactory();
      }
    };
    this.fragmentReferenceBookListSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory get(
          ) {
        return new FragmentReferenceBookListSubcomponentFactory();
      }
    };
    this.fragmentReferenceBookItemSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory get(
          ) {
        return new FragmentReferenceBookItemSubcomponentFactory();
      }
    };
    this.fragmentBreathSettingsSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory get(
          ) {
        return new FragmentBreathSettingsSubcomponentFactory();
      }
    };
    this.fragmentBreathSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory get() {
        return new FragmentBreathSubcomponentFactory();
      }
    };
    this.fragmentBreathStageSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory get() {
        return new FragmentBreathStageSubcomponentFactory();
      }
    };
    this.fragmentBreathTechniqueSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory get(
          ) {
        return new FragmentBreathTechniqueSubcomponentFactory();
      }
    };
    this.fragmentBreathStageDescriptionSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory get(
          ) {
        return new FragmentBreathStageDescriptionSubcomponentFactory();
      }
    };
    this.fragmentBreathTrainingSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory get(
          ) {
        return new FragmentBreathTrainingSubcomponentFactory();
      }
    };
    this.fragmentBreathTechniqueGuideSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory get(
          ) {
        return new FragmentBreathTechniqueGuideSubcomponentFactory();
      }
    };
    this.fragmentFeedbackSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory get() {
        return new FragmentFeedbackSubcomponentFactory();
      }
    };
    this.fragmentHospitalBagThingsSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory get(
          ) {
        return new FragmentHospitalBagThingsSubcomponentFactory();
      }
    };
    this.fragmentPurchaseSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent.Factory get() {
        return new FragmentPurchaseSubcomponentFactory();
      }
    };
    this.fragmentPostsSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.Factory get() {
        return new FragmentPostsSubcomponentFactory();
      }
    };
    this.fragmentPostVariationSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory get(
          ) {
        return new FragmentPostVariationSubcomponentFactory();
      }
    };
    this.fragmentPostSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory get() {
        return new FragmentPostSubcomponentFactory();
      }
    };
    this.fragmentProfileSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.Factory get() {
        return new FragmentProfileSubcomponentFactory();
      }
    };
    this.fragmentProfileEditSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.Factory get() {
        return new FragmentProfileEditSubcomponentFactory();
      }
    };
    this.fragmentCreateCommentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory get(
          ) {
        return new FragmentCreateCommentSubcomponentFactory();
      }
    };
    this.fragmentEditCommentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory get(
          ) {
        return new FragmentEditCommentSubcomponentFactory();
      }
    };
    this.fragmentCommentRepliesSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory get(
          ) {
        return new FragmentCommentRepliesSubcomponentFactory();
      }
    };
    this.fragmentUserProfileSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent.Factory get() {
        return new FragmentUserProfileSubcomponentFactory();
      }
    };
    this.fragmentPostPostNotificationsSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent.Factory get(
          ) {
        return new FragmentPostPostNotificationsSubcomponentFactory();
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
        return new WelcomeFragmentSubcomponentFactory();
      }
    };
    this.selectDateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory get(
          ) {
        return new SelectDateFragmentSubcomponentFactory();
      }
    };
    this.calendarFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory get(
          ) {
        return new CalendarFirebaseMessagingServiceSubcomponentFactory();
      }
    };
    this.determineLoadingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory get(
          ) {
        return new DetermineLoadingFragmentSubcomponentFactory();
      }
    };
    this.selectWeekFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory get() {
        return new SelectWeekFragmentSubcomponentFactory();
      }
    };
    this.correctUltrasoundDateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory get(
          ) {
        return new CorrectUltrasoundDateFragmentSubcomponentFactory();
      }
    };
    this.obstetricDateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent.Factory get(
          ) {
        return new ObstetricDateFragmentSubcomponentFactory();
      }
    };
    this.fragmentVideoPlayerSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory get() {
        return new FragmentVideoPlayerSubcomponentFactory();
      }
    };
    this.showWeekInfoVideoDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory get(
          ) {
        return new ShowWeekInfoVideoDialogFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.correctDateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory get() {
        return new CorrectDateFragmentSubcomponentFactory();
      }
    };
    this.selectWeekDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory get(
          ) {
        return new SelectWeekDialogFragmentSubcomponentFactory();
      }
    };
    this.myBabyFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent.Factory get() {
        return new MyBabyFragmentSubcomponentFactory();
      }
    };
    this.notificationsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent.Factory get(
          ) {
        return new NotificationsFragmentSubcomponentFactory();
      }
    };
    this.myBabyNotificationSelectDayFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent.Factory get(
          ) {
        return new MyBabyNotificationSelectDayFragmentSubcomponentFactory();
      }
    };
    this.startMyBabyNotificationReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory get(
          ) {
        return new StartMyBabyNotificationReceiverSubcomponentFactory();
      }
    };
    this.openMyBabyNotificationReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.Factory get(
          ) {
        return new OpenMyBabyNotificationReceiverSubcomponentFactory();
      }
    };
    this.newWeekNotificationReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.Factory get(
          ) {
        return new NewWeekNotificationReceiverSubcomponentFactory();
      }
    };
    this.openKegelTrainingNotificationReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.Factory get(
          ) {
        return new OpenKegelTrainingNotificationReceiverSubcomponentFactory();
      }
    };
    this.openServicesNotificationReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.Factory get(
          ) {
        return new OpenServicesNotificationReceiverSubcomponentFactory();
      }
    };
    this.timeChangedReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory get(
          ) {
        return new TimeChangedReceiverSubcomponentFactory();
      }
    };
    this.bootCompleteReceiverSubcomponentFactoryProvider = new Provider<BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory get(
          ) {
        return new BootCompleteReceiverSubcomponentFactory();
      }
    };
    this.arg0Provider = InstanceFactory.create(appParam);
    this.getContextProvider = BaseModule_GetContextFactory.create(baseModuleParam, arg0Provider);
    this.getCacheStorageProvider = DoubleCheck.provider(RepositoryModule_GetCacheStorageFactory.create(repositoryModuleParam, arg0Provider));
    this.getCacheLangProvider = DoubleCheck.provider(RepositoryModule_GetCacheLangFactory.create(repositoryModuleParam, getContextProvider, getCacheStorageProvider));
    this.factoryProvider = AddNewWeightNotificationWorker_Factory_Factory.create(getCacheLangProvider);
    this.factoryProvider2 = NewKegelTrainingAvailableWorker_Factory_Factory.create(getCacheLangProvider);
    this.getRepositoryUserProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryUserFactory.create(repositoryModuleParam, getCacheStorageProvider));
    this.factoryProvider3 = ReturnToWelcomeNotificationWorker_Factory_Factory.create(getRepositoryUserProvider, getCacheLangProvider);
    this.factoryProvider4 = ShowArticleNotificationWorker_Factory_Factory.create(getCacheStorageProvider, getCacheLangProvider);
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.builder(4)
        .put(AddNewWeightNotificationWorker.class, factoryProvider)
        .put(NewKegelTrainingAvailableWorker.class, factoryProvider2)
        .put(ReturnToWelcomeNotificationWorker.class, factoryProvider3)
        .put(ShowArticleNotificationWorker.class, factoryProvider4).build();
    this.appWorkerFactoryProvider = DoubleCheck.provider(AppWorkerFactory_Factory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    this.provideThreadPoolProvider = DoubleCheck.provider(BaseModule_ProvideThreadPoolFactory.create(baseModuleParam));
    this.provideClientProvider = DoubleCheck.provider(NetworkModule_ProvideClientFactory.create(networkModuleParam, getContextProvider, getCacheStorageProvider));
    this.getFileHelperProvider = BaseModule_GetFileHelperFactory.create(baseModuleParam, getContextProvider);
    this.getRepositoryUserPostProvider = RepositoryModule_GetRepositoryUserPostFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheLangProvider, getFileHelperProvider, getCacheStorageProvider);
    this.googleAuthHelperProvider = BaseModule_GoogleAuthHelperFactory.create(baseModuleParam);
    this.getTrackerHelperProvider = BaseModule_GetTrackerHelperFactory.create(baseModuleParam, getContextProvider);
    this.getPostAuthHelperProvider = PresenterModule_GetPostAuthHelperFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getRepositoryUserPostProvider, getCacheStorageProvider, googleAuthHelperProvider, getTrackerHelperProvider);
    this.provideMainNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideMainNavigatorFactory.create(navigationModuleParam));
    this.provideLoginNavigatorProvider = NavigationModule_ProvideLoginNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    this.provideWeightControlNavigatorProvider = NavigationModule_ProvideWeightControlNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    this.provideCalendarNavigatorProvider = NavigationModule_ProvideCalendarNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider, provideWeightControlNavigatorProvider, getTrackerHelperProvider);
    this.provideKegelTrainingNavigatorProvider = NavigationModule_ProvideKegelTrainingNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    this.getRepositoryAppRatingProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryAppRatingFactory.create(repositoryModuleParam, getCacheStorageProvider));
    this.provideDatabaseProvider = DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(dbModuleParam, arg0Provider, provideThreadPoolProvider));
    this.providePeriodInfoDaoProvider = DbModule_ProvidePeriodInfoDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCalendarChildMetricDaoProvider = DbModule_ProvideCalendarChildMetricDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCalendarChildProportionsDaoProvider = DbModule_ProvideCalendarChildProportionsDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideMyBabyPeriodInfoProvider = DbModule_ProvideMyBabyPeriodInfoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.getRepositoryCalendarPeriodInfoProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryCalendarPeriodInfoFactory.create(repositoryModuleParam, getContextProvider, getRepositoryUserProvider, getCacheLangProvider, getCacheStorageProvider, providePeriodInfoDaoProvider, provideCalendarChildMetricDaoProvider, provideCalendarChildProportionsDaoProvider, provideMyBabyPeriodInfoProvider));
    this.provideEveryDayArticleDaoProvider = DbModule_ProvideEveryDayArticleDaoFactory.create(dbModuleParam, provideDatabaseProvider);
  }
}
