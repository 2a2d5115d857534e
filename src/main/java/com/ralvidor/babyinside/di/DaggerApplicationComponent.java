package com.ralvidor.babyinside.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.repository.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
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
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindService;
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading;
import com.ralvidor.babyinside.mvp.presenter.PresenterMain;
import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendar;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper;
import com.ralvidor.babyinside.platform.PostAuthHelper;
import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.platform.work.AddNewWeightNotificationWorker;
import com.ralvidor.babyinside.platform.work.NewKegelTrainingAvailableWorker;
import com.ralvidor.babyinside.platform.work.ReturnToWelcomeNotificationWorker;
import com.ralvidor.babyinside.platform.work.ShowArticleNotificationWorker;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by keeping one javax.inject Provider per binding rather than the
 * objects themselves. Nothing is built when a field is declared; an object only comes into being
 * when get() is called on its provider. The fields are not final, so each reads as null until it
 * is assigned, and any use before that fails.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Context and App are separate keys here. A dependency that asks for Context is served by this
   * provider and never by arg0Provider, even though both sit side by side.
   */
  private Provider<Context> getContextProvider;

  /**
   * Serves App. Lookups go by type, not by field name, so renaming this private field changes no
   * binding.
   */
  private Provider<App> arg0Provider;

  /**
   * Serves RepositoryPreferences, whatever the field name says. Match it to its users by the type.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  /**
   * This field and getPostPaginatorProvider both hand out IPaginator. Only the type argument
   * (PostComment here, PostContent there) tells them apart, so keep the generic parameter exact
   * when changing either one.
   */
  private Provider<IPaginator<PostComment>> getCommentsPaginatorProvider;

  /**
   * HttpProxyCacheServer is the videocache library's local proxy. Callers get whatever instance
   * the binding yields, so do not assume each get() returns a fresh server.
   */
  private Provider<HttpProxyCacheServer> getProxyCacheServerProvider;

  private Provider<IPaginator<PostContent>> getPostPaginatorProvider;

  private Provider<FileHelper> getFileHelperProvider;

  private Provider<InterstitialLoaderHelper> getInterstitialLoaderHelperProvider;

  private Provider<CompressHelper> getCompressHelperProvider;

  /**
   * Presenters are held as providers so each caller pulls one at the moment it needs it. Whether
   * repeated get() calls share an instance depends on the binding's scope, not on this field.
   */
  private Provider<PresenterDetermineLoading> getPresenterDetermineLoadingProvider;

  private Provider<PostAuthHelper> getPostAuthHelperProvider;

  private Provider<PresenterCalendar> getPresenterCalendarProvider;

  /**
   * Serves RepositoryLang; the field name does not match the type.
   */
  private Provider<RepositoryLang> getCacheLangProvider;

  private Provider<InAppBillingManager> getInAppBillingManagerProvider;

  private Provider<RepositoryAppRating> getRepositoryAppRatingProvider;

  /**
   * Holds the worker factory as a provider. Its use depends on get() being called, not on the
   * field existing.
   */
  private Provider<AppWorkerFactory> appWorkerFactoryProvider;

  private Provider<RepositoryAdvices> getRepositoryAdvicesProvider;

  private Provider<PresenterPosts> getPresenterPostsProvider;

  /**
   * Serves PresenterMain, despite "Activity" in the field name.
   */
  private Provider<PresenterMain> getPresenterActivityMainProvider;

  /**
   * Each ...Subcomponent.Factory field builds a child component for one activity, fragment,
   * service or receiver. Keeping the factory rather than a built child means every create call
   * yields a new child, so per-screen state is not shared across instances.
   */
  private Provider<ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory>
      activityMainSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory>
      activitySingleScreenSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory>
      fragmentCalendarSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory>
      fragmentHospitalBagThingsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory>
      fragmentCalendarTodaySubcomponentFactoryProvider;

  private Provider<PresenterCalendarToday> getPresenterCalendarTodayProvider;

  private Provider<PresenterEveryDayArticle> getPresenterEveryDayArticleProvider;

  private Provider<FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory>
      fragmentCalendarAdvicesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent.Factory>
      fragmentWeekInfoSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.Factory>
      fragmentPostsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory>
      fragmentPostSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.Factory>
      fragmentProfileSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent.Factory>
      fragmentWeightControlSubcomponentFactoryProvider;

  private Provider<PresenterProfile> getPresenterProfileProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory>
      fragmentBreathTrainingSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory>
      fragmentBreathSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory>
      fragmentBreathStageSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory>
      fragmentBreathSettingsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory>
      fragmentBreathTechniqueGuideSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory>
      fragmentBreathStageDescriptionSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory>
      fragmentEveryDayArticleSubcomponentFactoryProvider;

  /**
   * The numbers on factoryProvider, factoryProvider2, 3 and 4 do not follow the order of
   * declaration. Pair each one with its worker by the Factory type
   * (NewKegelTrainingAvailableWorker here), never by the suffix.
   */
  private Provider<NewKegelTrainingAvailableWorker.Factory>
      factoryProvider2;

  /**
   * Unnumbered, yet it serves AddNewWeightNotificationWorker.Factory, one of four worker factories
   * listed together.
   */
  private Provider<AddNewWeightNotificationWorker.Factory>
      factoryProvider;

  private Provider<ShowArticleNotificationWorker.Factory>
      factoryProvider4;

  private Provider<ReturnToWelcomeNotificationWorker.Factory>
      factoryProvider3;

  private Provider<FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory>
      determineLoadingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory>
      fragmentServicesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory>
      fragmentPostVariationSubcomponentFactoryProvider;

  /**
   * Serves PresenterPostVariation, even though the field name says PostCreate. Code looking for
   * the variation presenter must use this field.
   */
  private Provider<PresenterPostVariation> getPresenterPostCreateProvider;

  private Provider<PresenterPost> getPresenterPostProvider;

  private Provider<FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent.Factory>
      fragmentUserProfileSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.Factory>
      fragmentProfileEditSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory>
      fragmentConfirmSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory>
      fragmentFeedbackSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent.Factory>
      fragmentWeightControlGraphSubcomponentFactoryProvider;

  /**
   * PresenterPostScope has its own provider, separate from getPresenterPostProvider. The two types
   * are distinct keys and do not stand in for one another.
   */
  private Provider<PresenterPostScope> getPresenterPostScopeProvider;

  private Provider<FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory>
      fragmentWeightControlSettingsSubcomponentFactoryProvider;

  /**
   * Although it is grouped under FragmentBuilder_BindService, this factory builds the component
   * for the messaging service, not for a fragment.
   */
  private Provider<FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory>
      calendarFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory>
      fragmentCreateCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory>
      fragmentEditCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory>
      fragmentCommentRepliesSubcomponentFactoryProvider;

  private Provider<PresenterCreateComment> getPresenterCreateCommentProvider;

  private Provider<PresenterEditComment> getPresenterEditCommentProvider;

  private Provider<PresenterCommentsReplies> getPresenterCommentRepliesProvider;

  private Provider<FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent.Factory>
      fragmentWeightControlHistorySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory>
      fragmentCorrectionDateByUltrasoundSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent.Factory>
      fragmentPurchaseSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory>
      correctUltrasoundDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory>
      correctDateFragmentSubcomponentFactoryProvider;

  /**
   * Receiver components come from BroadcastModule rather than FragmentBuilder. Look there when
   * changing what the boot receiver gets.
   */
  private Provider<BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory>
      bootCompleteReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory>
      fragmentAddWeightSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory>
      fragmentLanguagesSubcomponentFactoryProvider;

  private Provider<PresenterNotifications> getPresenterNotificationsProvider;

  /**
   * The subcomponent's own name repeats "Post" while its module is BindFragmentPostNotifications.
   * Search with the full nested name when tracing it.
   */
  private Provider<FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent.Factory>
      fragmentPostPostNotificationsSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent.Factory>
      fragmentKegelInfoSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent.Factory>
      fragmentKegelTrainingSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent.Factory>
      fragmentKegelExerciseSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent.Factory>
      fragmentKegelTodaySubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory>
      fragmentBreathTechniqueSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent.Factory>
      fragmentKegelProgressSubcomponentFactoryProvider;

  /**
   * Serves PresenterUserProfile, a type distinct from PresenterProfile. One cannot be bound in
   * place of the other.
   */
  private Provider<PresenterUserProfile> getPresenterUserProfileProvider;

  private Provider<FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory>
      fragmentReferenceBookListSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory>
      fragmentReferenceBookItemSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory>
      fragmentVideoPlayerSubcomponentFactoryProvider;

}
