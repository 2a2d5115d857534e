/*
 * Builds the app's object graph from six modules and the App instance, then fills the injected
 * fields of App, three activities, many fragments and dialogs, a messaging service and seven
 * broadcast receivers. The constructor stores the modules, then initialize and initialize2 create
 * the provider fields in dependency order. Providers wrapped in DoubleCheck resolve once for the
 * life of the component; the rest call back into their module on every get. Each injectable
 * Android class is keyed by its class to a small factory, whose subcomponent copies shared objects
 * or freshly built ones into that instance's fields. The private helper methods build unscoped
 * objects on demand and often call one another, so one injection can build several objects of the
 * same type.
 */
package com.ralvidor.babyinside.di;

import android.content.Context;
import androidx.work.ListenableWorker;
import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.App_MembersInjector;
import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.UserDatabase;
import com.ralvidor.babyinside.data.db.dao.AdvicesDao;
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao;
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao;
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao;
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao;
import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.PurchasesDao;
import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao;
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao;
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao;
import com.ralvidor.babyinside.data.db.dao.WeightControlDao;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.network.RestApi;
import com.ralvidor.babyinside.data.repository.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.RepositoryCrlData;
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles;
import com.ralvidor.babyinside.data.repository.RepositoryHospitalBagThings;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryLanguages;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryPurchases;
import com.ralvidor.babyinside.data.repository.RepositoryReferenceBook;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathStage;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathTechnique;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindMainActivity;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindPostScope;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindSingleActivity;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_GetCompressHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetContextFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetFileHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetInAppBillingManagerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetInterstitialLoaderHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetProxyCacheServerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetRewardedLoaderHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetTrackerHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GoogleAuthHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideBroacastReceiversManagerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideThreadPoolFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideWorkersManagerFactory;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideBootCompleteReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideNewWeekNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenServicesNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideStartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideTimeChangedReceiver;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.DbModule_ProvideAdvicesDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideBreathStageInfoDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideBreathTechniqueDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCalendarChildMetricDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCalendarChildProportionsDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCompletedKegelTrainingDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideDatabaseFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideEveryDayArticleDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideHospitalBagDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideMyBabyPeriodInfoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvidePeriodInfoDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvidePurchasesDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideReferenceBookDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideTrainingDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserAdviceDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserDateBaseFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserHospitalBagDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserPurchasesDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideWeightControlDaoFactory;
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
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideBreathTrainingNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideCalendarNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideKegelTrainingNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideLoginNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideMainNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvidePostNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideReferenceBookNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideWeightControlNavigatorFactory;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.NetworkModule_ProvideClientFactory;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.PresenterModule_GetCommentsPaginatorFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPostAuthHelperFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPostPaginatorFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterActivityMainFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAdapterAdvicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAdapterLanguagesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAddWeightFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathSettingsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathStageFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathStageInfoFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathTechniqueFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathTrainingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCalendarFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCalendarTodayFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCommentRepliesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCorrectionDateByUltrasoundFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCreateCommentFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterDetermineLoadingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterEditCommentFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterEveryDayArticleFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterFragmentRegisterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterHospitalBagThingsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelExerciseFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelProgressFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelTodayFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelTrainingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterNotificationsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostCreateFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostScopeFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterProfileFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPurchasesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterReferenceBookListFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterSectionsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterServicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterUserProfileFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeekInfoFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlGraphFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlHistoryFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlSettingsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectLastPeriodPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectObsetetricDatePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectUltrasoundDatePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectWeekPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetWelcomePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_PresenterAdvicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideCorrectDatePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideMyBabyNotificationSelectDayPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideMyBabyPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideNotificationsPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheLangFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheStorageFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryAdvicesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryAppRatingFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryBreathStageFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryBreathTechniqueFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCalendarPeriodInfoFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCalendarPeriodsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCommentsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCrlDataFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryEveryDayArticlesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryHospitalThingsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryKegelTrainingFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryLanguagesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryNotificationsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryPostsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryPurchasesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryReferenceBookFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryRegisterFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserAdviceFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserPostFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryWeightControlFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetWeekEndingsConverterFactory;
import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections;
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading;
import com.ralvidor.babyinside.mvp.presenter.PresenterMain;
import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining;
import com.ralvidor.babyinside.mvp.presenter.calendar.IPresenterWeekInfo;
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendar;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;
import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings;
import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter;
import com.ralvidor.babyinside.platform.GoogleAuthHelper;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper;
import com.ralvidor.babyinside.platform.PostAuthHelper;
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper;
import com.ralvidor.babyinside.platform.WeekEndingsConverter;
import com.ralvidor.babyinside.platform.broadcast.BootCompleteReceiver;
import com.ralvidor.babyinside.platform.broadcast.BootCompleteReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager;
import com.ralvidor.babyinside.platform.broadcast.NewWeekNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.NewWeekNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenKegelTrainingNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenMyBabyNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.OpenServicesNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.OpenServicesNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.TimeChangedReceiver;
import com.ralvidor.babyinside.platform.broadcast.TimeChangedReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.platform.service.CalendarFirebaseMessagingService;
import com.ralvidor.babyinside.platform.service.CalendarFirebaseMessagingService_MembersInjector;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.platform.work.AddNewWeightNotificationWorker;
import com.ralvidor.babyinside.platform.work.AddNewWeightNotificationWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.NewKegelTrainingAvailableWorker;
import com.ralvidor.babyinside.platform.work.NewKegelTrainingAvailableWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.ReturnToWelcomeNotificationWorker;
import com.ralvidor.babyinside.platform.work.ReturnToWelcomeNotificationWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.ShowArticleNotificationWorker;
import com.ralvidor.babyinside.platform.work.ShowArticleNotificationWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.WorkersManager;
import com.ralvidor.babyinside.ui.activity.ActivityBase_MembersInjector;
import com.ralvidor.babyinside.ui.activity.ActivityMain;
import com.ralvidor.babyinside.ui.activity.ActivityMain_MembersInjector;
import com.ralvidor.babyinside.ui.activity.ActivitySingleScreen;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity;
import com.ralvidor.babyinside.ui.activity.PostScopeActivity_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentHospitalBagThings;
import com.ralvidor.babyinside.ui.fragment.FragmentHospitalBagThings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentPurchase;
import com.ralvidor.babyinside.ui.fragment.FragmentPurchase_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentServices;
import com.ralvidor.babyinside.ui.fragment.FragmentServices_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentVideoPlayer;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreath;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStage;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStageDescription;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStageDescription_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStage_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechnique;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechniqueGuide;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechniqueGuide_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechnique_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTraining;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTraining_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreath_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendar;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarAdvices;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarAdvices_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarToday;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendarToday_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentCalendar_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentWeekInfo;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentWeekInfo_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyFragment;
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelExercise;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelExercise_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelInfo;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelInfo_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelProgress;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelProgress_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelToday;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelToday_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelTraining;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelTraining_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentEditComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentEditComment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPost;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostPostNotifications;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostPostNotifications_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostVariation;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostVariation_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPost_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentUserProfile;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentUserProfile_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookItem;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookItem_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookList;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookList_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.CorrectDateFragment;
import com.ralvidor.babyinside.ui.fragment.settings.CorrectDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentConfirm;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentConfirm_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentCorrectionDateByUltrasound;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentCorrectionDateByUltrasound_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentLanguages;
import com.ralvidor.babyinside.ui.fragment.settings.FragmentLanguages_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment;
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment;
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentAddWeight;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentAddWeight_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControl;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlGraph;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlGraph_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlHistory;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlHistory_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlSettings;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlSettings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControl_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekDialogFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekFragment;
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectWeekFragment_MembersInjector;
import com.ralvidor.babyinside.ui.navigation.navigators.BreathTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.LoginNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.ReferenceBookNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.WeightControlNavigator;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment;
import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

/**
 * Application component. Wires member injection for the app, its broadcast receivers
 * and several fragments.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Not memoized: every get asks BaseModule for the Context again, starting from the App held by
   * arg0Provider. Most repository and presenter factories capture this provider rather than a
   * resolved Context, so they read it when they are built.
   */
  private Provider<Context> getContextProvider;

  /**
   * Wraps the App handed to the factory and returns that same instance on every get. It is the
   * root from which the context, the preferences repository and both databases are derived.
   */
  private Provider<App> arg0Provider;

  /**
   * Memoized through DoubleCheck, so one RepositoryPreferences serves the whole component. Almost
   * every repository and presenter, and several receivers and fragments, end up holding this same
   * instance.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  /**
   * Unscoped paginator over PostComment, built from the comments repository. It is read only when
   * the comment-replies presenter is first created, because that presenter is memoized and never
   * asks again.
   */
  private Provider<IPaginator<PostComment>> getCommentsPaginatorProvider;

  /**
   * One HttpProxyCacheServer for the whole component. The main presenter, the sections presenter
   * and the week-info video dialog all receive this same server.
   */
  private Provider<HttpProxyCacheServer> getProxyCacheServerProvider;

  /**
   * Unscoped paginator over PostContent that takes both the posts and the comments repository.
   * Only the memoized PresenterPost consumes it, so in practice it is resolved once.
   */
  private Provider<IPaginator<PostContent>> getPostPaginatorProvider;

  /**
   * Unscoped; each get asks BaseModule for a FileHelper again. The user-post repository, the posts
   * repository and the compress helper all capture this provider.
   */
  private Provider<FileHelper> getFileHelperProvider;

  /**
   * Memoized interstitial helper. The main, calendar-today, everyday-article, my-baby and
   * week-info presenters all receive this single instance.
   */
  private Provider<InterstitialLoaderHelper> getInterstitialLoaderHelperProvider;

  /**
   * Unscoped compress helper built over the file-helper provider. The post-creation and profile
   * presenters take it, and since both are memoized each resolves it only once.
   */
  private Provider<CompressHelper> getCompressHelperProvider;

  /**
   * Memoized; its only input is the login navigator. Every DetermineLoadingFragment receives this
   * same presenter.
   */
  private Provider<PresenterDetermineLoading> getPresenterDetermineLoadingProvider;

  /**
   * Unscoped. Activities never call get on it directly; they receive it wrapped in
   * DoubleCheck.lazy, so each activity builds its own helper on first use and keeps it.
   */
  private Provider<PostAuthHelper> getPostAuthHelperProvider;

  /**
   * Memoized, so every FragmentCalendar shares this one presenter for as long as the component
   * lives.
   */
  private Provider<PresenterCalendar> getPresenterCalendarProvider;

  /**
   * Memoized language repository built from the context and the preferences repository. Its
   * factory captures getCacheStorageProvider when it is created, so that field has to be assigned
   * first.
   */
  private Provider<RepositoryLang> getCacheLangProvider;

  /**
   * One billing manager for the component, shared by the main presenter and the breath-settings
   * presenter.
   */
  private Provider<InAppBillingManager> getInAppBillingManagerProvider;

  /**
   * Memoized app-rating repository, built from the preferences repository alone.
   */
  private Provider<RepositoryAppRating> getRepositoryAppRatingProvider;

  /**
   * Memoized AppWorkerFactory built over the worker-class map. App receives this provider itself,
   * not a resolved factory.
   */
  private Provider<AppWorkerFactory> appWorkerFactoryProvider;

  /**
   * Memoized; it reads both the user advice DAO and the static advices DAO, so it spans the two
   * databases.
   */
  private Provider<RepositoryAdvices> getRepositoryAdvicesProvider;

  /**
   * Memoized posts-list presenter, shared by every FragmentPosts.
   */
  private Provider<PresenterPosts> getPresenterPostsProvider;

  /**
   * Memoized main presenter with fourteen inputs: four navigators and helpers plus the user,
   * rating, preferences, period-info and article repositories and the billing, ad, tracker, proxy
   * and receiver-manager providers.
   */
  private Provider<PresenterMain> getPresenterActivityMainProvider;

  /**
   * Source of ActivityMain's injector factory. Each get returns a new stateless factory object,
   * and the ActivityMain.class entry of the injector map points at this field.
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
   * Yields NewKegelTrainingAvailableWorker's factory. The numeric suffix is only a distinguishing
   * name; initialize fixes which worker each numbered field serves.
   */
  private Provider<NewKegelTrainingAvailableWorker.Factory>
      factoryProvider2;

  /**
   * Yields AddNewWeightNotificationWorker's factory and is the first entry put into the worker
   * map.
   */
  private Provider<AddNewWeightNotificationWorker.Factory>
      factoryProvider;

  /**
   * Yields ShowArticleNotificationWorker's factory, built from the preferences and language
   * repositories.
   */
  private Provider<ShowArticleNotificationWorker.Factory>
      factoryProvider4;

  /**
   * Yields ReturnToWelcomeNotificationWorker's factory, built from the user and language
   * repositories.
   */
  private Provider<ReturnToWelcomeNotificationWorker.Factory>
      factoryProvider3;

  private Provider<FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory>
      determineLoadingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory>
      fragmentServicesSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory>
      fragmentPostVariationSubcomponentFactoryProvider;

  /**
   * Yields a PresenterPostVariation despite the field's name, memoized; FragmentPostVariation
   * receives it.
   */
  private Provider<PresenterPostVariation> getPresenterPostCreateProvider;

  /**
   * Memoized single-post presenter; every FragmentPost receives this same instance.
   */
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
   * Memoized presenter handed to PostScopeActivity; it combines the post navigator, preferences,
   * comments and notifications.
   */
  private Provider<PresenterPostScope> getPresenterPostScopeProvider;

  private Provider<FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory>
      fragmentWeightControlSettingsSubcomponentFactoryProvider;

  /**
   * Factory source for CalendarFirebaseMessagingService, the only Service among the injector map's
   * keys.
   */
  private Provider<FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory>
      calendarFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory>
      fragmentCreateCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory>
      fragmentEditCommentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory>
      fragmentCommentRepliesSubcomponentFactoryProvider;

  /**
   * Memoized comment-creation presenter, built from the comments repository and the tracker.
   */
  private Provider<PresenterCreateComment> getPresenterCreateCommentProvider;

  /**
   * Memoized comment-editing presenter whose only input is the comments repository.
   */
  private Provider<PresenterEditComment> getPresenterEditCommentProvider;

  /**
   * Memoized replies presenter; it takes the comments paginator, both post repositories,
   * preferences and the post navigator.
   */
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

  private Provider<BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory>
      bootCompleteReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory>
      fragmentAddWeightSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory>
      fragmentLanguagesSubcomponentFactoryProvider;

  /**
   * The posts-side notifications presenter, memoized and injected into
   * FragmentPostPostNotifications. It is a different type from the settings NotificationsPresenter
   * held in provideNotificationsPresenterProvider.
   */
  private Provider<PresenterNotifications> getPresenterNotificationsProvider;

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
   * Memoized presenter for FragmentUserProfile, built from the posts and user-post repositories,
   * preferences and the post navigator.
   */
  private Provider<PresenterUserProfile> getPresenterUserProfileProvider;

  private Provider<FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory>
      fragmentReferenceBookListSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory>
      fragmentReferenceBookItemSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory>
      fragmentVideoPlayerSubcomponentFactoryProvider;

  /**
   * The App itself, kept so context() can derive a Context directly, without going through
   * arg0Provider.
   */
  private final App arg0;

  /**
   * The six modules except NetworkModule are kept for the private helper methods. NetworkModule is
   * not stored because only initialize uses it, to build the RestApi provider.
   */
  private final BaseModule baseModule;

  /**
   * Used by the DAO helper methods. The DAO provider fields instead capture dbModuleParam during
   * initialize, so both paths use the same module object.
   */
  private final DbModule dbModule;

  private final NavigationModule navigationModule;

  private final PresenterModule presenterModule;

  private final RepositoryModule repositoryModule;

  /**
   * Memoized. It combines the context, the user, language and preferences repositories, and four
   * DAOs that all come from the StaticDatabase.
   */
  private Provider<RepositoryCalendarPeriodInfo> getRepositoryCalendarPeriodInfoProvider;

  /**
   * Memoized calendar-periods repository built from the user repository and the week-endings
   * converter provider.
   */
  private Provider<RepositoryCalendarPeriods> getRepositoryCalendarPeriodsProvider;

  /**
   * Unscoped comments repository over the context, RestApi, preferences and language. Every
   * memoized presenter that takes it resolves it once when that presenter is built.
   */
  private Provider<IRepositoryComments> getRepositoryCommentsProvider;

  /**
   * Unscoped; built from the language and user repositories and the everyday-article DAO.
   */
  private Provider<RepositoryEveryDayArticles> getRepositoryEveryDayArticlesProvider;

  /**
   * Memoized; it pairs the static kegel training DAO with the completed-training DAO from the
   * UserDatabase.
   */
  private Provider<RepositoryKegelTraining> getRepositoryKegelTrainingProvider;

  /**
   * Unscoped notifications repository whose only input is RestApi.
   */
  private Provider<IRepositoryNotifications> getRepositoryNotificationsProvider;

  /**
   * Unscoped posts repository over the context, RestApi, language, preferences and file helper.
   */
  private Provider<IRepositoryPosts> getRepositoryPostsProvider;

  /**
   * Memoized RepositoryConfirm. Its module method takes no inputs, so it depends on nothing else
   * in the graph.
   */
  private Provider<RepositoryConfirm> getRepositoryRegisterProvider;

  /**
   * Memoized; it wraps only the user advice DAO.
   */
  private Provider<RepositoryUserAdvice> getRepositoryUserAdviceProvider;

  /**
   * Unscoped user-post repository. The private repositoryUserPost method builds the same thing
   * directly for presenterConfirm.
   */
  private Provider<RepositoryUserPost> getRepositoryUserPostProvider;

  /**
   * Memoized user repository built from preferences alone; receivers, workers and most presenters
   * share it.
   */
  private Provider<RepositoryUser> getRepositoryUserProvider;

  /**
   * Unscoped; it feeds only provideWorkersManagerProvider. Direct uses go through the
   * repositoryWeightControl helper, which builds the same thing.
   */
  private Provider<RepositoryWeightControl> getRepositoryWeightControlProvider;

  /**
   * Memoized rewarded-video helper, shared by the main presenter and the week-info video dialog.
   */
  private Provider<RewardedVideoLoaderHelper> getRewardedLoaderHelperProvider;

  /**
   * Memoized; every SelectDateFragment receives this same presenter.
   */
  private Provider<SelectDatePresenter> getSelectLastPeriodPresenterProvider;

  /**
   * Memoized and shared: SelectWeekFragment and SelectWeekDialogFragment both receive this one
   * instance, so they see each other's presenter state.
   */
  private Provider<SelectWeekPresenter> getSelectWeekPresenterProvider;

  /**
   * Unscoped tracker; each get asks BaseModule again. The private trackerHelper method is the
   * direct equivalent.
   */
  private Provider<TrackerHelper> getTrackerHelperProvider;

  /**
   * Unscoped converter used when building the calendar-periods repository and the calendar-today
   * presenter.
   */
  private Provider<WeekEndingsConverter> getWeekEndingsConverterProvider;

  /**
   * Memoized welcome presenter; it captures the unscoped WorkersManager provider.
   */
  private Provider<WelcomePresenter> getWelcomePresenterProvider;

  /**
   * Unscoped Google auth helper whose only input is the module; only the PostAuthHelper factory
   * consumes it.
   */
  private Provider<GoogleAuthHelper> googleAuthHelperProvider;

  private Provider<FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory> heightPickerDialogFragmentSubcomponentFactoryProvider;

  /**
   * Built by MapProviderFactory, which assembles its map of four entries once at creation. Each
   * get returns that map, whose values are still providers, so a worker factory is resolved only
   * when its entry is read.
   */
  private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

  private Provider<FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent.Factory> myBabyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent.Factory> myBabyNotificationSelectDayFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.Factory> needPremiumDialogFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.Factory> newWeekNotificationReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent.Factory> obstetricDateFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.Factory> openKegelTrainingNotificationReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.Factory> openServicesNotificationReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.Factory> openMyBabyNotificationReceiverSubcomponentFactoryProvider;

  /**
   * Factory source for PostScopeActivity, the third activity in the injector map.
   */
  private Provider<ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory> postScopeActivitySubcomponentFactoryProvider;

  /**
   * Memoized advices presenter, built from the calendar periods, advices and preferences
   * repositories.
   */
  private Provider<PresenterAdvices> presenterAdvicesProvider;

  /**
   * Unscoped; each get asks DbModule for the advices DAO from the single StaticDatabase.
   */
  private Provider<AdvicesDao> provideAdvicesDaoProvider;

  /**
   * Unscoped receiver manager. The main, correct-date, notifications and select-day presenters
   * take this provider, and since each is memoized, each resolves it once.
   */
  private Provider<BroadcastReceiversManager> provideBroacastReceiversManagerProvider;

  private Provider<ChildMetricsDao> provideCalendarChildMetricDaoProvider;

  private Provider<ChildProportionsDao> provideCalendarChildProportionsDaoProvider;

  /**
   * Unscoped calendar navigator provider. Main, calendar, posts, profile and other memoized
   * presenters resolve it once each, giving each its own navigator over the shared MainNavigator.
   */
  private Provider<CalendarNavigator> provideCalendarNavigatorProvider;

  /**
   * Memoized RestApi built from the context and preferences. The comments, notifications, posts
   * and user-post repositories all go through this one client.
   */
  private Provider<RestApi> provideClientProvider;

  /**
   * Unscoped; the completed-kegel-training DAO comes from the UserDatabase, not the
   * StaticDatabase.
   */
  private Provider<CompletedKegelTrainingDao> provideCompletedKegelTrainingDaoProvider;

  /**
   * Memoized presenter for CorrectDateFragment.
   */
  private Provider<CorrectDatePresenter> provideCorrectDatePresenterProvider;

  /**
   * Memoized StaticDatabase built from the App and the thread pool, so the pool provider must
   * exist before it.
   */
  private Provider<StaticDatabase> provideDatabaseProvider;

  /**
   * Unscoped DAO from the StaticDatabase; it feeds only the everyday-articles repository.
   */
  private Provider<EveryDayArticleDao> provideEveryDayArticleDaoProvider;

  private Provider<KegelTrainingNavigator> provideKegelTrainingNavigatorProvider;

  /**
   * Unscoped; each get wraps the single MainNavigator in a new login navigator.
   */
  private Provider<LoginNavigator> provideLoginNavigatorProvider;

  /**
   * Memoized MainNavigator. Every other navigator wraps this one instance, except PostNavigator,
   * which is built from the tracker alone.
   */
  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<MyBabyNotificationSelectDayPresenter> provideMyBabyNotificationSelectDayPresenterProvider;

  private Provider<MyBabyPeriodInfoDao> provideMyBabyPeriodInfoProvider;

  /**
   * Memoized presenter for MyBabyFragment.
   */
  private Provider<MyBabyPresenter> provideMyBabyPresenterProvider;

  /**
   * Memoized settings-side notifications presenter; NotificationsFragment receives it.
   */
  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

  private Provider<PeriodInfoDao> providePeriodInfoDaoProvider;

  /**
   * Unscoped post navigator built only from the tracker provider.
   */
  private Provider<PostNavigator> providePostNavigatorProvider;

  /**
   * Memoized presenter for SettingsFragment; it includes the MainNavigator.
   */
  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  /**
   * Memoized ExecutorService. The same pool goes to App, to ActivityMain and to the StaticDatabase
   * factory.
   */
  private Provider<ExecutorService> provideThreadPoolProvider;

  /**
   * Unscoped kegel training DAO from the StaticDatabase.
   */
  private Provider<KegelTrainingDao> provideTrainingDaoProvider;

  /**
   * Unscoped; the user advice DAO comes from the UserDatabase and feeds two repositories, both
   * advice repositories.
   */
  private Provider<UserAdviceDao> provideUserAdviceDaoProvider;

  /**
   * Memoized UserDatabase built from the App alone, with no thread pool unlike the StaticDatabase.
   */
  private Provider<UserDatabase> provideUserDateBaseProvider;

  /**
   * Unscoped weight DAO from the UserDatabase; only getRepositoryWeightControlProvider captures
   * it.
   */
  private Provider<WeightControlDao> provideWeightControlDaoProvider;

  private Provider<WeightControlNavigator> provideWeightControlNavigatorProvider;

  /**
   * Unscoped workers-manager provider; only the welcome presenter captures it.
   */
  private Provider<WorkersManager> provideWorkersManagerProvider;

  private Provider<FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory> selectDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory> selectWeekDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory> selectWeekFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory> showWeekInfoVideoDialogFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for StartMyBabyNotificationReceiver, the only receiver here whose injection
   * needs the preferences repository.
   */
  private Provider<BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory> startMyBabyNotificationReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory> timeChangedReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory> weightPickerDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  /**
   * Only the nested Factory calls this. The five kept modules and the App are stored first, then
   * the two initialize methods build the providers.
   */
  private DaggerApplicationComponent(BaseModule baseModuleParam, PresenterModule presenterModuleParam,
      RepositoryModule repositoryModuleParam, DbModule dbModuleParam,
      NetworkModule networkModuleParam, NavigationModule navigationModuleParam,
      App arg0Param) {

    // These assignments only need to come before any injection, since the helper methods reading
    // them run later; their order among themselves does not matter.
    this.presenterModule = presenterModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.baseModule = baseModuleParam;
    this.arg0 = arg0Param;
    this.dbModule = dbModuleParam;
    this.navigationModule = navigationModuleParam;

    // Must run before initialize2, which reads fields set here, such as getCacheLangProvider,
    // getRepositoryUserProvider, provideDatabaseProvider and provideEveryDayArticleDaoProvider.
    // Swapping the two calls would hand null providers to the factories created in initialize2.
    initialize(baseModuleParam, presenterModuleParam, repositoryModuleParam, dbModuleParam, networkModuleParam, navigationModuleParam, arg0Param);
    initialize2(baseModuleParam, presenterModuleParam, repositoryModuleParam, dbModuleParam, networkModuleParam, navigationModuleParam, arg0Param);

  }

  /**
   * Entry point for building the graph. Each component from create owns its own memoized objects,
   * so building two would give two databases, two preference repositories and two RestApi clients.
   */
  public static ApplicationComponent.Factory factory() {
    return new DaggerApplicationComponent.Factory();
  }

  /**
   * Rebuilt on every call: 69 class keys, each mapped to the provider of that class's subcomponent
   * factory. The raw Provider casts let providers of different factory types share one map; the
   * class-level SuppressWarnings covers the unchecked conversion.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 69 matches the 69 put calls, and MapBuilder returns a map that cannot
    // be modified. Each injectable class needs its own put here, and a class missing from the map
    // has no factory for the dispatching injector to find.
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

  /**
   * Returns a new DispatchingAndroidInjector over a freshly built class map on every call. The
   * second map, keyed by string, is empty, so lookups rely only on the class keys. App, all three
   * activities and the three dialog fragments each receive one of these.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Asks BaseModule for the Context from the stored App on every call; no Context is cached in the
   * component.
   */
  private Context context() {
    return BaseModule_GetContextFactory.getContext(baseModule, arg0);
  }

  /**
   * New converter per call, built from a fresh context and the single RepositoryLang. Only
   * iPresenterSections and obsetetricDatePresenter use this path; the calendar repositories and
   * presenters use getWeekEndingsConverterProvider.
   */
  private WeekEndingsConverter weekEndingsConverter() {
    return RepositoryModule_GetWeekEndingsConverterFactory.getWeekEndingsConverter(repositoryModule, context(), getCacheLangProvider.get());
  }

  /**
   * Not memoized, so one injection can ask for several. Injecting ShowWeekInfoVideoDialogFragment
   * calls calendarNavigator, which calls this method, and then calls it again itself, so
   * BaseModule is asked twice for that one dialog.
   */
  private TrackerHelper trackerHelper() {
    return BaseModule_GetTrackerHelperFactory.getTrackerHelper(baseModule, context());
  }

  /**
   * Built anew every time FragmentCalendarToday is injected, unlike the memoized
   * PresenterCalendarToday injected beside it. It mixes five shared objects (period info, user,
   * preferences, proxy server, MainNavigator) with a fresh converter and a fresh tracker.
   */
  private IPresenterSections iPresenterSections() {
    return PresenterModule_GetPresenterSectionsFactory.getPresenterSections(presenterModule, getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), getProxyCacheServerProvider.get(), weekEndingsConverter(), provideMainNavigatorProvider.get(), trackerHelper());
  }

  /**
   * Asks DbModule for the weight DAO from the single UserDatabase on every call.
   */
  private WeightControlDao weightControlDao() {
    return DbModule_ProvideWeightControlDaoFactory.provideWeightControlDao(dbModule, provideUserDateBaseProvider.get());
  }

  /**
   * New repository per call, over a fresh context, the shared user and preferences repositories
   * and a fresh DAO. Because workersManager also calls this method, any caller using both, such as
   * the weight-settings presenter, ends up with two separate repositories.
   */
  private RepositoryWeightControl repositoryWeightControl() {
    return RepositoryModule_GetRepositoryWeightControlFactory.getRepositoryWeightControl(repositoryModule, context(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), weightControlDao());
  }

  /**
   * Asks BaseModule for a FileHelper from a fresh context on every call.
   */
  private FileHelper fileHelper() {
    return BaseModule_GetFileHelperFactory.getFileHelper(baseModule, context());
  }

  /**
   * Same inputs as getRepositoryUserPostProvider but resolved on the spot; only presenterConfirm
   * uses it, and each call brings its own FileHelper and context.
   */
  private RepositoryUserPost repositoryUserPost() {
    return RepositoryModule_GetRepositoryUserPostFactory.getRepositoryUserPost(repositoryModule, context(), provideClientProvider.get(), getCacheLangProvider.get(), fileHelper(), getCacheStorageProvider.get());
  }

  /**
   * Each call wraps the shared MainNavigator in a new LoginNavigator. The confirm, languages,
   * ultrasound-date and obstetric-date presenters each get their own.
   */
  private LoginNavigator loginNavigator() {
    return NavigationModule_ProvideLoginNavigatorFactory.provideLoginNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * New presenter per FragmentConfirm injection. Building it also builds a weight repository, a
   * user-post repository with its own FileHelper, a login navigator and a tracker, while the
   * period-info, register, user, language and preferences objects are the shared ones.
   */
  private PresenterConfirm presenterConfirm() {
    return PresenterModule_GetPresenterFragmentRegisterFactory.getPresenterFragmentRegister(presenterModule, getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryRegisterProvider.get(), getRepositoryUserProvider.get(), getCacheLangProvider.get(), getCacheStorageProvider.get(), repositoryWeightControl(), repositoryUserPost(), loginNavigator(), trackerHelper());
  }

  /**
   * Built from the context alone, new on each call. The two ultrasound-date presenters each build
   * their own.
   */
  private RepositoryCrlData repositoryCrlData() {
    return RepositoryModule_GetRepositoryCrlDataFactory.getRepositoryCrlData(repositoryModule, context());
  }

  /**
   * New presenter per FragmentCorrectionDateByUltrasound injection, over the shared user and
   * register repositories and a fresh CRL repository.
   */
  private IPresenterCorrectionDateByUltrasound iPresenterCorrectionDateByUltrasound() {
    return PresenterModule_GetPresenterCorrectionDateByUltrasoundFactory.getPresenterCorrectionDateByUltrasound(presenterModule, getRepositoryUserProvider.get(), getRepositoryRegisterProvider.get(), repositoryCrlData());
  }

  /**
   * New per call, wrapping the shared language repository.
   */
  private RepositoryLanguages repositoryLanguages() {
    return RepositoryModule_GetRepositoryLanguagesFactory.getRepositoryLanguages(repositoryModule, getCacheLangProvider.get());
  }

  /**
   * New per FragmentLanguages injection, with a fresh login navigator, languages repository and
   * tracker.
   */
  private PresenterAdapterLanguages presenterAdapterLanguages() {
    return PresenterModule_GetPresenterAdapterLanguagesFactory.getPresenterAdapterLanguages(presenterModule, loginNavigator(), repositoryLanguages(), trackerHelper());
  }

  /**
   * New navigator per call over the shared MainNavigator.
   */
  private WeightControlNavigator weightControlNavigator() {
    return NavigationModule_ProvideWeightControlNavigatorFactory.provideWeightControlNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Each call also builds its own WeightControlNavigator and TrackerHelper. Used by the services,
   * week-info and breath-settings presenters and by the week-info video and need-premium dialogs.
   */
  private CalendarNavigator calendarNavigator() {
    return NavigationModule_ProvideCalendarNavigatorFactory.provideCalendarNavigator(navigationModule, provideMainNavigatorProvider.get(), weightControlNavigator(), trackerHelper());
  }

  /**
   * New kegel navigator per call over the shared MainNavigator.
   */
  private KegelTrainingNavigator kegelTrainingNavigator() {
    return NavigationModule_ProvideKegelTrainingNavigatorFactory.provideKegelTrainingNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * New reference-book navigator per call over the shared MainNavigator.
   */
  private ReferenceBookNavigator referenceBookNavigator() {
    return NavigationModule_ProvideReferenceBookNavigatorFactory.provideReferenceBookNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Worked count for one call: two WeightControlNavigator objects (one passed directly, one built
   * inside calendarNavigator), plus one kegel and one reference-book navigator, all wrapping the
   * same MainNavigator, and one fresh weight repository.
   */
  private IPresenterServices iPresenterServices() {
    return PresenterModule_GetPresenterServicesFactory.getPresenterServices(presenterModule, context(), getCacheLangProvider.get(), repositoryWeightControl(), calendarNavigator(), weightControlNavigator(), kegelTrainingNavigator(), referenceBookNavigator());
  }

  /**
   * New adapter presenter per FragmentCalendarAdvices injection, over the shared user-advice and
   * advices repositories.
   */
  private PresenterAdapterAdvices presenterAdapterAdvices() {
    return PresenterModule_GetPresenterAdapterAdvicesFactory.getPresenterAdapterAdvices(presenterModule, context(), getRepositoryUserAdviceProvider.get(), getRepositoryAdvicesProvider.get(), trackerHelper());
  }

  /**
   * New per FragmentWeekInfo injection. Only the calendar navigator and tracker are fresh; the
   * language, rating, period-info, periods, interstitial and preferences objects are shared.
   */
  private IPresenterWeekInfo iPresenterWeekInfo() {
    return PresenterModule_GetPresenterWeekInfoFactory.getPresenterWeekInfo(presenterModule, context(), getCacheLangProvider.get(), getRepositoryAppRatingProvider.get(), getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryCalendarPeriodsProvider.get(), calendarNavigator(), trackerHelper(), getInterstitialLoaderHelperProvider.get(), getCacheStorageProvider.get());
  }

  /**
   * Same inputs as provideWorkersManagerProvider but resolved on the spot. The boot and
   * time-changed receivers, and the kegel-exercise, weight-settings and obstetric-date presenters,
   * each call it, and every call builds its own weight repository.
   */
  private WorkersManager workersManager() {
    return BaseModule_ProvideWorkersManagerFactory.provideWorkersManager(baseModule, context(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), repositoryWeightControl());
  }

  /**
   * New per FragmentKegelExercise injection; it also builds a WorkersManager, and with it a weight
   * repository.
   */
  private IPresenterKegelExercise iPresenterKegelExercise() {
    return PresenterModule_GetPresenterKegelExerciseFactory.getPresenterKegelExercise(presenterModule, kegelTrainingNavigator(), getRepositoryKegelTrainingProvider.get(), getCacheStorageProvider.get(), workersManager(), trackerHelper());
  }

  /**
   * New per injection, over the shared kegel and language repositories and a fresh navigator.
   */
  private IPresenterKegelToday iPresenterKegelToday() {
    return PresenterModule_GetPresenterKegelTodayFactory.getPresenterKegelToday(presenterModule, context(), kegelTrainingNavigator(), getRepositoryKegelTrainingProvider.get(), getCacheLangProvider.get());
  }

  /**
   * The lightest presenter here: only the shared kegel repository.
   */
  private IPresenterKegelProgress iPresenterKegelProgress() {
    return PresenterModule_GetPresenterKegelProgressFactory.getPresenterKegelProgress(presenterModule, getRepositoryKegelTrainingProvider.get());
  }

  /**
   * New per injection, with the shared kegel, language and preferences repositories and a fresh
   * tracker.
   */
  private IPresenterKegelTraining iPresenterKegelTraining() {
    return PresenterModule_GetPresenterKegelTrainingFactory.getPresenterKegelTraining(presenterModule, context(), getRepositoryKegelTrainingProvider.get(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  /**
   * Worked count: one call builds two weight repositories, one passed directly and one inside
   * workersManager, plus a navigator and a tracker.
   */
  private PresenterWeightControlSettings presenterWeightControlSettings() {
    return PresenterModule_GetPresenterWeightControlSettingsFactory.getPresenterWeightControlSettings(presenterModule, getRepositoryUserProvider.get(), repositoryWeightControl(), weightControlNavigator(), workersManager(), trackerHelper());
  }

  /**
   * Takes only a fresh weight-control navigator.
   */
  private PresenterWeightControl presenterWeightControl() {
    return PresenterModule_GetPresenterWeightControlFactory.getPresenterWeightControl(presenterModule, weightControlNavigator());
  }

  /**
   * New per FragmentWeightControlGraph injection, with its own weight repository.
   */
  private PresenterWeightControlGraph presenterWeightControlGraph() {
    return PresenterModule_GetPresenterWeightControlGraphFactory.getPresenterWeightControlGraph(presenterModule, context(), repositoryWeightControl(), getCacheLangProvider.get());
  }

  /**
   * New per injection, with its own weight repository and tracker.
   */
  private PresenterWeightControlHistory presenterWeightControlHistory() {
    return PresenterModule_GetPresenterWeightControlHistoryFactory.getPresenterWeightControlHistory(presenterModule, context(), getCacheLangProvider.get(), repositoryWeightControl(), trackerHelper());
  }

  /**
   * New per FragmentAddWeight injection, over the shared user and language repositories and a
   * fresh weight repository.
   */
  private PresenterAddWeight presenterAddWeight() {
    return PresenterModule_GetPresenterAddWeightFactory.getPresenterAddWeight(presenterModule, context(), getRepositoryUserProvider.get(), getCacheLangProvider.get(), repositoryWeightControl(), trackerHelper());
  }

  /**
   * New breath navigator per call over the shared MainNavigator; the breath presenters and the
   * need-premium dialog each get their own.
   */
  private BreathTrainingNavigator breathTrainingNavigator() {
    return NavigationModule_ProvideBreathTrainingNavigatorFactory.provideBreathTrainingNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Asks DbModule for the reference-book DAO from the StaticDatabase on every call.
   */
  private ReferenceBookArticleDao referenceBookArticleDao() {
    return DbModule_ProvideReferenceBookDaoFactory.provideReferenceBookDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * New per call, pairing the shared language repository with a fresh DAO.
   */
  private RepositoryReferenceBook repositoryReferenceBook() {
    return RepositoryModule_GetRepositoryReferenceBookFactory.getRepositoryReferenceBook(repositoryModule, getCacheLangProvider.get(), referenceBookArticleDao());
  }

  /**
   * New per FragmentReferenceBookList injection.
   */
  private IPresenterReferenceBookList iPresenterReferenceBookList() {
    return PresenterModule_GetPresenterReferenceBookListFactory.getPresenterReferenceBookList(presenterModule, repositoryReferenceBook(), referenceBookNavigator());
  }

  /**
   * New per injection; it shares the billing manager and preferences but brings its own calendar
   * navigator and tracker.
   */
  private PresenterBreathSettings presenterBreathSettings() {
    return PresenterModule_GetPresenterBreathSettingsFactory.getPresenterBreathSettings(presenterModule, getCacheStorageProvider.get(), getInAppBillingManagerProvider.get(), calendarNavigator(), trackerHelper());
  }

  /**
   * Takes only a fresh breath navigator.
   */
  private PresenterBreath presenterBreath() {
    return PresenterModule_GetPresenterBreathFactory.getPresenterBreath(presenterModule, breathTrainingNavigator());
  }

  /**
   * Same single input as presenterBreath: a fresh breath navigator.
   */
  private PresenterBreathStage presenterBreathStage() {
    return PresenterModule_GetPresenterBreathStageFactory.getPresenterBreathStage(presenterModule, breathTrainingNavigator());
  }

  /**
   * Breath-technique DAO from the StaticDatabase, new per call.
   */
  private BreathTechniqueDao breathTechniqueDao() {
    return DbModule_ProvideBreathTechniqueDaoFactory.provideBreathTechniqueDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * New per call over the shared language repository and a fresh DAO.
   */
  private RepositoryBreathTechnique repositoryBreathTechnique() {
    return RepositoryModule_GetRepositoryBreathTechniqueFactory.getRepositoryBreathTechnique(repositoryModule, getCacheLangProvider.get(), breathTechniqueDao());
  }

  /**
   * New per FragmentBreathTechnique injection; the repository, DAO and navigator under it are all
   * fresh.
   */
  private PresenterBreathTechnique presenterBreathTechnique() {
    return PresenterModule_GetPresenterBreathTechniqueFactory.getPresenterBreathTechnique(presenterModule, repositoryBreathTechnique(), getCacheStorageProvider.get(), breathTrainingNavigator());
  }

  /**
   * Breath-stage DAO from the StaticDatabase, new per call.
   */
  private BreathStageInfoDao breathStageInfoDao() {
    return DbModule_ProvideBreathStageInfoDaoFactory.provideBreathStageInfoDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * New per call over the shared language repository and a fresh stage DAO.
   */
  private RepositoryBreathStage repositoryBreathStage() {
    return RepositoryModule_GetRepositoryBreathStageFactory.getRepositoryBreathStage(repositoryModule, getCacheLangProvider.get(), breathStageInfoDao());
  }

  /**
   * New per FragmentBreathStageDescription injection, with a fresh stage repository and tracker.
   */
  private PresenterBreathStageInfo presenterBreathStageInfo() {
    return PresenterModule_GetPresenterBreathStageInfoFactory.getPresenterBreathStageInfo(presenterModule, repositoryBreathStage(), trackerHelper());
  }

  /**
   * New per injection, over a fresh context, the shared language repository and a fresh tracker.
   */
  private PresenterBreathTraining presenterBreathTraining() {
    return PresenterModule_GetPresenterBreathTrainingFactory.getPresenterBreathTraining(presenterModule, context(), getCacheLangProvider.get(), trackerHelper());
  }

  /**
   * The static side of the hospital-bag data, read from the StaticDatabase.
   */
  private HospitalBagThingsDao hospitalBagThingsDao() {
    return DbModule_ProvideHospitalBagDaoFactory.provideHospitalBagDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * The user side of the hospital-bag data, read from the UserDatabase.
   */
  private UserHospitalBagThingsDao userHospitalBagThingsDao() {
    return DbModule_ProvideUserHospitalBagDaoFactory.provideUserHospitalBagDao(dbModule, provideUserDateBaseProvider.get());
  }

  /**
   * Combines one DAO from each database with the shared language repository; new per call.
   */
  private RepositoryHospitalBagThings repositoryHospitalBagThings() {
    return RepositoryModule_GetRepositoryHospitalThingsFactory.getRepositoryHospitalThings(repositoryModule, getCacheLangProvider.get(), hospitalBagThingsDao(), userHospitalBagThingsDao());
  }

  /**
   * New per FragmentHospitalBagThings injection.
   */
  private IPresenterHospitalBagThings iPresenterHospitalBagThings() {
    return PresenterModule_GetPresenterHospitalBagThingsFactory.getPresenterHospitalBagThings(presenterModule, repositoryHospitalBagThings(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  /**
   * Static purchases DAO from the StaticDatabase.
   */
  private PurchasesDao purchasesDao() {
    return DbModule_ProvidePurchasesDaoFactory.providePurchasesDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * User purchases DAO from the UserDatabase.
   */
  private UserPurchasesDao userPurchasesDao() {
    return DbModule_ProvideUserPurchasesDaoFactory.provideUserPurchasesDao(dbModule, provideUserDateBaseProvider.get());
  }

  /**
   * Pairs one DAO from each database, like the hospital-bag repository; new per call.
   */
  private RepositoryPurchases repositoryPurchases() {
    return RepositoryModule_GetRepositoryPurchasesFactory.getRepositoryPurchases(repositoryModule, getCacheLangProvider.get(), purchasesDao(), userPurchasesDao());
  }

  /**
   * New per FragmentPurchase injection.
   */
  private IPresenterPurchases iPresenterPurchases() {
    return PresenterModule_GetPresenterPurchasesFactory.getPresenterPurchases(presenterModule, repositoryPurchases(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  /**
   * New per CorrectUltrasoundDateFragment injection, over the shared register repository, a fresh
   * CRL repository, login navigator and tracker.
   */
  private CorrectUltrasoundDatePresenter correctUltrasoundDatePresenter() {
    return PresenterModule_GetSelectUltrasoundDatePresenterFactory.getSelectUltrasoundDatePresenter(presenterModule, getRepositoryRegisterProvider.get(), repositoryCrlData(), loginNavigator(), trackerHelper());
  }

  /**
   * New manager per call, over a fresh context and the shared language, user and preferences
   * repositories. Receivers and the obstetric presenter call this; memoized presenters use
   * provideBroacastReceiversManagerProvider.
   */
  private BroadcastReceiversManager broadcastReceiversManager() {
    return BaseModule_ProvideBroacastReceiversManagerFactory.provideBroacastReceiversManager(baseModule, context(), getCacheLangProvider.get(), getRepositoryUserProvider.get(), getCacheStorageProvider.get());
  }

  /**
   * The widest helper. Worked count for one call: two weight repositories (one direct, one inside
   * workersManager), one receiver manager, one converter, one login navigator and one tracker,
   * alongside the shared register, user and period-info repositories.
   */
  private ObsetetricDatePresenter obsetetricDatePresenter() {
    return PresenterModule_GetSelectObsetetricDatePresenterFactory.getSelectObsetetricDatePresenter(presenterModule, getRepositoryRegisterProvider.get(), getRepositoryUserProvider.get(), getRepositoryCalendarPeriodInfoProvider.get(), repositoryWeightControl(), loginNavigator(), trackerHelper(), weekEndingsConverter(), broadcastReceiversManager(), workersManager());
  }

  /**
   * First half of the wiring. The anonymous providers come first because they only name inner
   * classes. After them, each line passes fields already assigned into a factory, and a factory
   * given a field before it is assigned keeps null.
   */
  private void initialize(final BaseModule baseModuleParam,
      final PresenterModule presenterModuleParam, final RepositoryModule repositoryModuleParam,
      final DbModule dbModuleParam, final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final App appParam) {
    // Each anonymous Provider returns a new factory object on every get. The factories are inner
    // classes, so they read the component's fields only when create and inject run, after both
    // initialize methods have finished.
    this.activityMainSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory get() {
        // Nothing is cached here; each lookup of ActivityMain in the map costs one small
        // allocation.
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
    // The fragment entries follow the three activity entries; each works the same way and only the
    // factory class differs.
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
    // The weight-control fragments and the weight and height picker dialogs start here; their
    // factories all resolve weight repositories freshly on each injection.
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
    // The dialog fragments registered here also get a dispatching injector of their own when
    // injected.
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
    // The posts group starts here; its presenters are mostly memoized, so every fragment of a
    // given type shares one.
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
    // Registers the injector factory for CalendarFirebaseMessagingService through the same
    // class-keyed map as the fragments.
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
    // Registered even though FragmentVideoPlayer receives nothing, so the map still has an entry
    // for that class.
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
    // The seven receiver entries start here; receivers are looked up by class in the same map as
    // fragments and activities.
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
    // The root of the graph, so it is assigned before every other non-anonymous provider here. The
    // context, preferences and both databases all depend on it.
    this.arg0Provider = InstanceFactory.create(appParam);
    // Unscoped, but every factory below that needs a Context captures this provider.
    this.getContextProvider = BaseModule_GetContextFactory.create(baseModuleParam, arg0Provider);
    // Built straight from the App, not the context, and memoized, so every later memoized object
    // captures the same preferences repository.
    this.getCacheStorageProvider = DoubleCheck.provider(RepositoryModule_GetCacheStorageFactory.create(repositoryModuleParam, arg0Provider));
    // Needs both the context and the preferences provider, so it must come after both lines above.
    this.getCacheLangProvider = DoubleCheck.provider(RepositoryModule_GetCacheLangFactory.create(repositoryModuleParam, getContextProvider, getCacheStorageProvider));
    // The worker factories need only the language and user data; they capture these providers and
    // resolve them when a worker factory is requested.
    this.factoryProvider = AddNewWeightNotificationWorker_Factory_Factory.create(getCacheLangProvider);
    this.factoryProvider2 = NewKegelTrainingAvailableWorker_Factory_Factory.create(getCacheLangProvider);
    // The user repository needs only preferences; it is created here because the return-to-welcome
    // worker factory on the next lines needs it.
    this.getRepositoryUserProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryUserFactory.create(repositoryModuleParam, getCacheStorageProvider));
    // Needs both the user and language providers, which is why it follows the user repository
    // line.
    this.factoryProvider3 = ReturnToWelcomeNotificationWorker_Factory_Factory.create(getRepositoryUserProvider, getCacheLangProvider);
    // The show-article worker factory takes preferences and language.
    this.factoryProvider4 = ShowArticleNotificationWorker_Factory_Factory.create(getCacheStorageProvider, getCacheLangProvider);
    // Four worker classes, each mapped to its factory provider. A worker class left out of this
    // map has no child factory in it.
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.builder(4)
        .put(AddNewWeightNotificationWorker.class, factoryProvider)
        .put(NewKegelTrainingAvailableWorker.class, factoryProvider2)
        .put(ReturnToWelcomeNotificationWorker.class, factoryProvider3)
        .put(ShowArticleNotificationWorker.class, factoryProvider4).build();
    // Memoized, so App and anything else asking get the single AppWorkerFactory.
    this.appWorkerFactoryProvider = DoubleCheck.provider(AppWorkerFactory_Factory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    // Created before the StaticDatabase line, which captures it.
    this.provideThreadPoolProvider = DoubleCheck.provider(BaseModule_ProvideThreadPoolFactory.create(baseModuleParam));
    // Memoized RestApi needing the context and preferences; every network repository below
    // captures this provider.
    this.provideClientProvider = DoubleCheck.provider(NetworkModule_ProvideClientFactory.create(networkModuleParam, getContextProvider, getCacheStorageProvider));
    // Created before the user-post repository, the posts repository and the compress helper, which
    // all capture it.
    this.getFileHelperProvider = BaseModule_GetFileHelperFactory.create(baseModuleParam, getContextProvider);
    // Created here because the PostAuthHelper factory on a following line captures it.
    this.getRepositoryUserPostProvider = RepositoryModule_GetRepositoryUserPostFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheLangProvider, getFileHelperProvider, getCacheStorageProvider);
    // No inputs besides the module; it exists here only for the PostAuthHelper factory.
    this.googleAuthHelperProvider = BaseModule_GoogleAuthHelperFactory.create(baseModuleParam);
    // The tracker provider feeds most factories below and must exist before the first of them.
    this.getTrackerHelperProvider = BaseModule_GetTrackerHelperFactory.create(baseModuleParam, getContextProvider);
    // Six inputs, all assigned above: context, user repository, user-post repository, preferences,
    // Google auth helper and tracker.
    this.getPostAuthHelperProvider = PresenterModule_GetPostAuthHelperFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getRepositoryUserPostProvider, getCacheStorageProvider, googleAuthHelperProvider, getTrackerHelperProvider);
    // Memoized and created before every navigator factory below, since they all wrap it.
    this.provideMainNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideMainNavigatorFactory.create(navigationModuleParam));
    // Unscoped login navigator provider over the single MainNavigator.
    this.provideLoginNavigatorProvider = NavigationModule_ProvideLoginNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    // Created before the calendar navigator, which takes it as an input.
    this.provideWeightControlNavigatorProvider = NavigationModule_ProvideWeightControlNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    // Takes the main and weight-control navigators and the tracker, all assigned just above.
    this.provideCalendarNavigatorProvider = NavigationModule_ProvideCalendarNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider, provideWeightControlNavigatorProvider, getTrackerHelperProvider);
    // Unscoped kegel navigator provider over the single MainNavigator.
    this.provideKegelTrainingNavigatorProvider = NavigationModule_ProvideKegelTrainingNavigatorFactory.create(navigationModuleParam, provideMainNavigatorProvider);
    // Memoized rating repository over preferences.
    this.getRepositoryAppRatingProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryAppRatingFactory.create(repositoryModuleParam, getCacheStorageProvider));
    // Memoized StaticDatabase; the DAO providers below all capture it.
    this.provideDatabaseProvider = DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(dbModuleParam, arg0Provider, provideThreadPoolProvider));
    // Each of these four DAO providers asks DbModule for its DAO from the StaticDatabase on every
    // get.
    this.providePeriodInfoDaoProvider = DbModule_ProvidePeriodInfoDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCalendarChildMetricDaoProvider = DbModule_ProvideCalendarChildMetricDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCalendarChildProportionsDaoProvider = DbModule_ProvideCalendarChildProportionsDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideMyBabyPeriodInfoProvider = DbModule_ProvideMyBabyPeriodInfoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Memoized; eight inputs, including the four DAO providers just created, so it must follow
    // them.
    this.getRepositoryCalendarPeriodInfoProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryCalendarPeriodInfoFactory.create(repositoryModuleParam, getContextProvider, getRepositoryUserProvider, getCacheLangProvider, getCacheStorageProvider, providePeriodInfoDaoProvider, provideCalendarChildMetricDaoProvider, provideCalendarChildProportionsDaoProvider, provideMyBabyPeriodInfoProvider));
    // Created last here because the first line of initialize2 captures it.
    this.provideEveryDayArticleDaoProvider = DbModule_ProvideEveryDayArticleDaoFactory.create(dbModuleParam, provideDatabaseProvider);
  }

  /**
   * Second half of the wiring. It reads providers set in initialize, so it must run after it.
   */
  private void initialize2(final BaseModule baseModuleParam,
      final PresenterModule presenterModuleParam, final RepositoryModule repositoryModuleParam,
      final DbModule dbModuleParam, final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final App appParam) {
    // Captures provideEveryDayArticleDaoProvider from the end of initialize.
    this.getRepositoryEveryDayArticlesProvider = RepositoryModule_GetRepositoryEveryDayArticlesFactory.create(repositoryModuleParam, getCacheLangProvider, getRepositoryUserProvider, provideEveryDayArticleDaoProvider);
    // Memoized billing manager built from the context.
    this.getInAppBillingManagerProvider = DoubleCheck.provider(BaseModule_GetInAppBillingManagerFactory.create(baseModuleParam, getContextProvider));
    // Both ad helpers are memoized and take the context and tracker.
    this.getInterstitialLoaderHelperProvider = DoubleCheck.provider(BaseModule_GetInterstitialLoaderHelperFactory.create(baseModuleParam, getContextProvider, getTrackerHelperProvider));
    this.getRewardedLoaderHelperProvider = DoubleCheck.provider(BaseModule_GetRewardedLoaderHelperFactory.create(baseModuleParam, getContextProvider, getTrackerHelperProvider));
    // Memoized proxy cache server from the context.
    this.getProxyCacheServerProvider = DoubleCheck.provider(BaseModule_GetProxyCacheServerFactory.create(baseModuleParam, getContextProvider));
    // Unscoped receiver-manager provider; memoized presenters resolve it once each.
    this.provideBroacastReceiversManagerProvider = BaseModule_ProvideBroacastReceiversManagerFactory.create(baseModuleParam, getContextProvider, getCacheLangProvider, getRepositoryUserProvider, getCacheStorageProvider);
    // All fourteen inputs must already exist, which is why this line follows the article
    // repository, billing, ad, proxy and receiver-manager lines.
    this.getPresenterActivityMainProvider = DoubleCheck.provider(PresenterModule_GetPresenterActivityMainFactory.create(presenterModuleParam, provideLoginNavigatorProvider, provideCalendarNavigatorProvider, provideKegelTrainingNavigatorProvider, getRepositoryUserProvider, getRepositoryAppRatingProvider, getCacheStorageProvider, getRepositoryCalendarPeriodInfoProvider, getRepositoryEveryDayArticlesProvider, getInAppBillingManagerProvider, getInterstitialLoaderHelperProvider, getRewardedLoaderHelperProvider, getTrackerHelperProvider, getProxyCacheServerProvider, provideBroacastReceiversManagerProvider));
    // Unscoped post navigator built from the tracker alone, not from the MainNavigator.
    this.providePostNavigatorProvider = NavigationModule_ProvidePostNavigatorFactory.create(navigationModuleParam, getTrackerHelperProvider);
    // Unscoped comments repository; several presenters and both paginators capture it.
    this.getRepositoryCommentsProvider = RepositoryModule_GetRepositoryCommentsFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheStorageProvider, getCacheLangProvider);
    this.getRepositoryNotificationsProvider = RepositoryModule_GetRepositoryNotificationsFactory.create(repositoryModuleParam, provideClientProvider);
    // Memoized presenter; it needs the post navigator, comments and notifications providers
    // created just above.
    this.getPresenterPostScopeProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostScopeFactory.create(presenterModuleParam, providePostNavigatorProvider, getCacheStorageProvider, getRepositoryCommentsProvider, getRepositoryNotificationsProvider, getTrackerHelperProvider));
    // Unscoped converter provider, created before the calendar-periods repository that captures
    // it.
    this.getWeekEndingsConverterProvider = RepositoryModule_GetWeekEndingsConverterFactory.create(repositoryModuleParam, getContextProvider, getCacheLangProvider);
    // Memoized periods repository over the user repository and the converter.
    this.getRepositoryCalendarPeriodsProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryCalendarPeriodsFactory.create(repositoryModuleParam, getRepositoryUserProvider, getWeekEndingsConverterProvider));
    // Memoized calendar presenter; among its inputs is the notifications repository.
    this.getPresenterCalendarProvider = DoubleCheck.provider(PresenterModule_GetPresenterCalendarFactory.create(presenterModuleParam, getCacheLangProvider, getRepositoryCalendarPeriodsProvider, getRepositoryCalendarPeriodInfoProvider, getCacheStorageProvider, getRepositoryNotificationsProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // Memoized with twelve inputs, including both calendar repositories, the article and rating
    // repositories and the interstitial helper.
    this.getPresenterCalendarTodayProvider = DoubleCheck.provider(PresenterModule_GetPresenterCalendarTodayFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getRepositoryCalendarPeriodsProvider, getRepositoryCalendarPeriodInfoProvider, getRepositoryEveryDayArticlesProvider, getCacheLangProvider, getCacheStorageProvider, getRepositoryAppRatingProvider, getWeekEndingsConverterProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider, getInterstitialLoaderHelperProvider));
    // Memoized register repository with no inputs.
    this.getRepositoryRegisterProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryRegisterFactory.create(repositoryModuleParam));
    // The UserDatabase is created here, later than the StaticDatabase, from the App alone; the
    // user-side DAO providers below capture it.
    this.provideUserDateBaseProvider = DoubleCheck.provider(DbModule_ProvideUserDateBaseFactory.create(dbModuleParam, arg0Provider));
    // User advice DAO from the UserDatabase; it must exist before both advice repositories.
    this.provideUserAdviceDaoProvider = DbModule_ProvideUserAdviceDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    // Advices DAO from the StaticDatabase.
    this.provideAdvicesDaoProvider = DbModule_ProvideAdvicesDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Memoized; it takes both advice DAOs, one from each database.
    this.getRepositoryAdvicesProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryAdvicesFactory.create(repositoryModuleParam, getContextProvider, getCacheLangProvider, getRepositoryUserProvider, provideUserAdviceDaoProvider, provideAdvicesDaoProvider));
    // Memoized advices presenter, built after the advices repository it needs.
    this.presenterAdvicesProvider = DoubleCheck.provider(PresenterModule_PresenterAdvicesFactory.create(presenterModuleParam, getRepositoryCalendarPeriodsProvider, getRepositoryAdvicesProvider, getCacheStorageProvider));
    // Memoized; it wraps only the user advice DAO.
    this.getRepositoryUserAdviceProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryUserAdviceFactory.create(repositoryModuleParam, provideUserAdviceDaoProvider));
    // Memoized everyday-article presenter with nine inputs.
    this.getPresenterEveryDayArticleProvider = DoubleCheck.provider(PresenterModule_GetPresenterEveryDayArticleFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getCacheLangProvider, getRepositoryEveryDayArticlesProvider, getRepositoryAppRatingProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getInterstitialLoaderHelperProvider, getTrackerHelperProvider));
    // The kegel training DAO comes from the StaticDatabase, while the completed-training DAO on
    // the next line comes from the UserDatabase.
    this.provideTrainingDaoProvider = DbModule_ProvideTrainingDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCompletedKegelTrainingDaoProvider = DbModule_ProvideCompletedKegelTrainingDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    // Memoized kegel repository combining both DAOs and preferences.
    this.getRepositoryKegelTrainingProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryKegelTrainingFactory.create(repositoryModuleParam, provideTrainingDaoProvider, provideCompletedKegelTrainingDaoProvider, getCacheStorageProvider));
    // Unscoped posts repository; the post, comment and profile presenters below capture it.
    this.getRepositoryPostsProvider = RepositoryModule_GetRepositoryPostsFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheLangProvider, getCacheStorageProvider, getFileHelperProvider);
    // Memoized posts-list presenter.
    this.getPresenterPostsProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostsFactory.create(presenterModuleParam, getRepositoryPostsProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // Built over the file-helper provider, not the file helper itself.
    this.getCompressHelperProvider = BaseModule_GetCompressHelperFactory.create(baseModuleParam, getFileHelperProvider);
    // Memoized post-variation presenter; it takes both the compress helper and the file helper.
    this.getPresenterPostCreateProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostCreateFactory.create(presenterModuleParam, getRepositoryPostsProvider, getCompressHelperProvider, getFileHelperProvider, getCacheStorageProvider, providePostNavigatorProvider, getTrackerHelperProvider));
    // The post paginator must exist before PresenterPost on the next line.
    this.getPostPaginatorProvider = PresenterModule_GetPostPaginatorFactory.create(presenterModuleParam, getRepositoryPostsProvider, getRepositoryCommentsProvider);
    // Memoized post presenter.
    this.getPresenterPostProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostFactory.create(presenterModuleParam, getPostPaginatorProvider, getRepositoryPostsProvider, getRepositoryCommentsProvider, getCacheStorageProvider, providePostNavigatorProvider, getTrackerHelperProvider));
    // Memoized; FragmentProfile and FragmentProfileEdit both receive this same instance.
    this.getPresenterProfileProvider = DoubleCheck.provider(PresenterModule_GetPresenterProfileFactory.create(presenterModuleParam, getRepositoryUserPostProvider, getCompressHelperProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // Memoized comment presenters follow; the creation presenter also takes the tracker, the
    // editing one does not.
    this.getPresenterCreateCommentProvider = DoubleCheck.provider(PresenterModule_GetPresenterCreateCommentFactory.create(presenterModuleParam, getRepositoryCommentsProvider, getTrackerHelperProvider));
    this.getPresenterEditCommentProvider = DoubleCheck.provider(PresenterModule_GetPresenterEditCommentFactory.create(presenterModuleParam, getRepositoryCommentsProvider));
    // Created before the replies presenter that captures it.
    this.getCommentsPaginatorProvider = PresenterModule_GetCommentsPaginatorFactory.create(presenterModuleParam, getRepositoryCommentsProvider);
    // Memoized replies presenter.
    this.getPresenterCommentRepliesProvider = DoubleCheck.provider(PresenterModule_GetPresenterCommentRepliesFactory.create(presenterModuleParam, getCommentsPaginatorProvider, getRepositoryPostsProvider, getRepositoryCommentsProvider, getCacheStorageProvider, providePostNavigatorProvider));
    // Memoized user-profile presenter.
    this.getPresenterUserProfileProvider = DoubleCheck.provider(PresenterModule_GetPresenterUserProfileFactory.create(presenterModuleParam, getRepositoryPostsProvider, getRepositoryUserPostProvider, getCacheStorageProvider, providePostNavigatorProvider));
    // Memoized posts-side notifications presenter.
    this.getPresenterNotificationsProvider = DoubleCheck.provider(PresenterModule_GetPresenterNotificationsFactory.create(presenterModuleParam, getRepositoryNotificationsProvider, getRepositoryCommentsProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // The weight DAO, then the weight repository, then the workers manager, each capturing the one
    // before; these three lines must stay in this order.
    this.provideWeightControlDaoProvider = DbModule_ProvideWeightControlDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    this.getRepositoryWeightControlProvider = RepositoryModule_GetRepositoryWeightControlFactory.create(repositoryModuleParam, getContextProvider, getRepositoryUserProvider, getCacheStorageProvider, provideWeightControlDaoProvider);
    this.provideWorkersManagerProvider = BaseModule_ProvideWorkersManagerFactory.create(baseModuleParam, getContextProvider, getRepositoryUserProvider, getCacheStorageProvider, getRepositoryWeightControlProvider);
    // Memoized welcome presenter; it captures the workers-manager provider once when first built.
    this.getWelcomePresenterProvider = DoubleCheck.provider(PresenterModule_GetWelcomePresenterFactory.create(presenterModuleParam, provideLoginNavigatorProvider, getTrackerHelperProvider, provideWorkersManagerProvider));
    // Memoized; despite its field name it yields the SelectDatePresenter.
    this.getSelectLastPeriodPresenterProvider = DoubleCheck.provider(PresenterModule_GetSelectLastPeriodPresenterFactory.create(presenterModuleParam, getRepositoryRegisterProvider, provideLoginNavigatorProvider, getTrackerHelperProvider));
    // Memoized; its only input is the login navigator.
    this.getPresenterDetermineLoadingProvider = DoubleCheck.provider(PresenterModule_GetPresenterDetermineLoadingFactory.create(presenterModuleParam, provideLoginNavigatorProvider));
    // Memoized; both week-selection fragments receive this instance.
    this.getSelectWeekPresenterProvider = DoubleCheck.provider(PresenterModule_GetSelectWeekPresenterFactory.create(presenterModuleParam, getContextProvider, getCacheLangProvider, getRepositoryRegisterProvider, getRepositoryUserProvider, provideLoginNavigatorProvider));
    // Memoized settings presenter over preferences, rating, language, user, tracker and the
    // MainNavigator.
    this.provideSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSettingsPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, getRepositoryAppRatingProvider, getCacheLangProvider, getRepositoryUserProvider, getTrackerHelperProvider, provideMainNavigatorProvider));
    // Memoized correct-date presenter; it includes the receiver-manager provider.
    this.provideCorrectDatePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideCorrectDatePresenterFactory.create(presenterModuleParam, provideMainNavigatorProvider, getRepositoryUserProvider, getRepositoryRegisterProvider, getRepositoryCalendarPeriodInfoProvider, provideBroacastReceiversManagerProvider, getTrackerHelperProvider));
    // Memoized my-baby presenter.
    this.provideMyBabyPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideMyBabyPresenterFactory.create(presenterModuleParam, getRepositoryCalendarPeriodInfoProvider, getRepositoryUserProvider, getRepositoryAppRatingProvider, getInterstitialLoaderHelperProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // Memoized settings-side notifications presenter.
    this.provideNotificationsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNotificationsPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, provideBroacastReceiversManagerProvider, provideMainNavigatorProvider));
    // Memoized select-day presenter over preferences and the receiver manager.
    this.provideMyBabyNotificationSelectDayPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideMyBabyNotificationSelectDayPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, provideBroacastReceiversManagerProvider));
  }

  /**
   * Fills App's injected fields; this is the component's only public injection method.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the dispatching injector on the parent class first, then App's own worker factory and
   * executor. Both are handed over as memoized providers, so App always reaches the same
   * AppWorkerFactory and pool.
   */
  private App injectApp(App instance) {
    // Gives App a dispatching injector over a freshly built class map.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // Passes the provider itself rather than a resolved AppWorkerFactory.
    App_MembersInjector.injectWorkerFactory(instance, appWorkerFactoryProvider);
    // Passes the pool provider; it resolves to the same pool that ActivityMain and the
    // StaticDatabase receive.
    App_MembersInjector.injectExecutorProvider(instance, provideThreadPoolProvider);
    return instance;
  }

  /**
   * Looked up under BootCompleteReceiver.class. create rejects null with NullPointerException and
   * returns a subcomponent that keeps nothing.
   */
  private final class BootCompleteReceiverSubcomponentFactory implements BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent create(BootCompleteReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new BootCompleteReceiverSubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state, so creating one per broadcast costs only an allocation.
   */
  private final class BootCompleteReceiverSubcomponentImpl implements BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent {
    /**
     * The receiver passed to the factory is dropped; inject works on whatever instance it is
     * handed.
     */
    private BootCompleteReceiverSubcomponentImpl(BootCompleteReceiver instance) {

    }

    @Override
    public void inject(BootCompleteReceiver receiver) {
      injectBootCompleteReceiver(receiver);
    }

    /**
     * Each injection builds a new receiver manager and a new WorkersManager, which builds its own
     * weight repository; nothing carries over between broadcasts.
     */
    private BootCompleteReceiver injectBootCompleteReceiver(BootCompleteReceiver instance) {
      BootCompleteReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      BootCompleteReceiver_MembersInjector.injectWorkersManager(instance, DaggerApplicationComponent.this.workersManager());
      return instance;
    }
  }

  /**
   * Same null check and pattern as the boot receiver's factory.
   */
  private final class TimeChangedReceiverSubcomponentFactory implements BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent create(TimeChangedReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new TimeChangedReceiverSubcomponentImpl(instance);
    }
  }

  private final class TimeChangedReceiverSubcomponentImpl implements BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent {
    private TimeChangedReceiverSubcomponentImpl(TimeChangedReceiver instance) {

    }

    @Override
    public void inject(TimeChangedReceiver receiver) {
      injectTimeChangedReceiver(receiver);
    }

    /**
     * Same two members as the boot receiver, built fresh on every injection.
     */
    private TimeChangedReceiver injectTimeChangedReceiver(TimeChangedReceiver instance) {
      TimeChangedReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      TimeChangedReceiver_MembersInjector.injectWorkersManager(instance, DaggerApplicationComponent.this.workersManager());
      return instance;
    }
  }

  /**
   * Factory for OpenServicesNotificationReceiver; null is rejected before any subcomponent exists.
   */
  private final class OpenServicesNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent create(OpenServicesNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenServicesNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenServicesNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent {
    private OpenServicesNotificationReceiverSubcomponentImpl(OpenServicesNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenServicesNotificationReceiver receiver) {
      injectOpenServicesNotificationReceiver(receiver);
    }

    /**
     * Only a fresh Context and the shared language repository.
     */
    private OpenServicesNotificationReceiver injectOpenServicesNotificationReceiver(OpenServicesNotificationReceiver instance) {
      OpenServicesNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenServicesNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  /**
   * Factory for OpenKegelTrainingNotificationReceiver.
   */
  private final class OpenKegelTrainingNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent create(OpenKegelTrainingNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenKegelTrainingNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenKegelTrainingNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent {
    private OpenKegelTrainingNotificationReceiverSubcomponentImpl(
        OpenKegelTrainingNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenKegelTrainingNotificationReceiver receiver) {
      injectOpenKegelTrainingNotificationReceiver(receiver);
    }

    /**
     * Same two members as the open-services receiver: a fresh Context and the shared language
     * repository.
     */
    private OpenKegelTrainingNotificationReceiver injectOpenKegelTrainingNotificationReceiver(
        OpenKegelTrainingNotificationReceiver instance) {
      OpenKegelTrainingNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenKegelTrainingNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  /**
   * Factory for NewWeekNotificationReceiver.
   */
  private final class NewWeekNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent create(NewWeekNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new NewWeekNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class NewWeekNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent {
    private NewWeekNotificationReceiverSubcomponentImpl(NewWeekNotificationReceiver instance) {

    }

    @Override
    public void inject(NewWeekNotificationReceiver receiver) {
      injectNewWeekNotificationReceiver(receiver);
    }

    /**
     * Adds the shared user repository to the Context and language members the open-notification
     * receivers get.
     */
    private NewWeekNotificationReceiver injectNewWeekNotificationReceiver(
        NewWeekNotificationReceiver instance) {
      NewWeekNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      NewWeekNotificationReceiver_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      NewWeekNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  /**
   * Factory for OpenMyBabyNotificationReceiver.
   */
  private final class OpenMyBabyNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent create(OpenMyBabyNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new OpenMyBabyNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class OpenMyBabyNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent {
    private OpenMyBabyNotificationReceiverSubcomponentImpl(OpenMyBabyNotificationReceiver instance) {

    }

    @Override
    public void inject(OpenMyBabyNotificationReceiver receiver) {
      injectOpenMyBabyNotificationReceiver(receiver);
    }

    /**
     * A fresh Context and the shared language repository.
     */
    private OpenMyBabyNotificationReceiver injectOpenMyBabyNotificationReceiver(OpenMyBabyNotificationReceiver instance) {
      OpenMyBabyNotificationReceiver_MembersInjector.injectApplicationContext(instance, DaggerApplicationComponent.this.context());
      OpenMyBabyNotificationReceiver_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

  /**
   * Factory for StartMyBabyNotificationReceiver.
   */
  private final class StartMyBabyNotificationReceiverSubcomponentFactory implements BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory {
    @Override
    public BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent create(StartMyBabyNotificationReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new StartMyBabyNotificationReceiverSubcomponentImpl(instance);
    }
  }

  private final class StartMyBabyNotificationReceiverSubcomponentImpl implements BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent {
    private StartMyBabyNotificationReceiverSubcomponentImpl(StartMyBabyNotificationReceiver instance) {

    }

    @Override
    public void inject(StartMyBabyNotificationReceiver receiver) {
      injectStartMyBabyNotificationReceiver(receiver);
    }

    /**
     * Shared preferences and user repositories plus a receiver manager built for this injection
     * only.
     */
    private StartMyBabyNotificationReceiver injectStartMyBabyNotificationReceiver(
        StartMyBabyNotificationReceiver instance) {
      StartMyBabyNotificationReceiver_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      StartMyBabyNotificationReceiver_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      StartMyBabyNotificationReceiver_MembersInjector.injectBroadcastReceiversManager(instance, DaggerApplicationComponent.this.broadcastReceiversManager());
      return instance;
    }
  }

  /**
   * Factory for MyBabyNotificationSelectDayFragment.
   */
  private final class MyBabyNotificationSelectDayFragmentSubcomponentFactory implements FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent create(MyBabyNotificationSelectDayFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyBabyNotificationSelectDayFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyBabyNotificationSelectDayFragmentSubcomponentImpl implements FragmentBuilder_BindMyBabyNotificationSelectDayFragment.MyBabyNotificationSelectDayFragmentSubcomponent {
    private MyBabyNotificationSelectDayFragmentSubcomponentImpl(
        MyBabyNotificationSelectDayFragment instance) {

    }

    @Override
    public void inject(MyBabyNotificationSelectDayFragment fragment) {
      injectMyBabyNotificationSelectDayFragment(fragment);
    }

    /**
     * The memoized select-day presenter, so recreated fragments get the same presenter.
     */
    private MyBabyNotificationSelectDayFragment injectMyBabyNotificationSelectDayFragment(
        MyBabyNotificationSelectDayFragment instance) {
      MyBabyNotificationSelectDayFragment_MembersInjector.injectPresenter(instance, provideMyBabyNotificationSelectDayPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the settings NotificationsFragment.
   */
  private final class NotificationsFragmentSubcomponentFactory implements FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent create(NotificationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsFragmentSubcomponentImpl(instance);
    }
  }

  private final class NotificationsFragmentSubcomponentImpl implements FragmentBuilder_BindNotificationsFragment.NotificationsFragmentSubcomponent {
    private NotificationsFragmentSubcomponentImpl(NotificationsFragment instance) {

    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * The memoized settings-side NotificationsPresenter, not the posts-side
     * PresenterNotifications.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, provideNotificationsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for MyBabyFragment.
   */
  private final class MyBabyFragmentSubcomponentFactory implements FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent create(MyBabyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyBabyFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyBabyFragmentSubcomponentImpl implements FragmentBuilder_BindMyBabyFragment.MyBabyFragmentSubcomponent {
    private MyBabyFragmentSubcomponentImpl(MyBabyFragment instance) {

    }

    @Override
    public void inject(MyBabyFragment fragment) {
      injectMyBabyFragment(fragment);
    }

    /**
     * The memoized my-baby presenter.
     */
    private MyBabyFragment injectMyBabyFragment(MyBabyFragment instance) {
      MyBabyFragment_MembersInjector.injectPresenter(instance, provideMyBabyPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SelectWeekFragment; the fragment given to the constructor is not stored.
   */
  private final class SelectWeekFragmentSubcomponentImpl implements FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent {
    private SelectWeekFragmentSubcomponentImpl(SelectWeekFragment fragment) {
    }

    @Override
    public void inject(SelectWeekFragment fragment) {
      injectSelectWeekFragment(fragment);
    }

    /**
     * Gets the same memoized presenter as SelectWeekDialogFragment.
     */
    private SelectWeekFragment injectSelectWeekFragment(SelectWeekFragment instance) {
      SelectWeekFragment_MembersInjector.injectPresenter(instance, getSelectWeekPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment before building the subcomponent.
   */
  private final class SelectWeekFragmentSubcomponentFactory implements FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent create(
        SelectWeekFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectWeekFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DetermineLoadingFragment.
   */
  private final class DetermineLoadingFragmentSubcomponentImpl implements FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent {
    private DetermineLoadingFragmentSubcomponentImpl(DetermineLoadingFragment fragment) {
    }

    @Override
    public void inject(DetermineLoadingFragment fragment) {
      injectDetermineLoadingFragment(fragment);
    }

    /**
     * The memoized determine-loading presenter.
     */
    private DetermineLoadingFragment injectDetermineLoadingFragment(
        DetermineLoadingFragment instance) {
      DetermineLoadingFragment_MembersInjector.injectPresenter(instance, getPresenterDetermineLoadingProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class DetermineLoadingFragmentSubcomponentFactory implements FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindDetermineLoadingFragment.DetermineLoadingFragmentSubcomponent create(
        DetermineLoadingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetermineLoadingFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SelectWeekDialogFragment.
   */
  private final class SelectWeekDialogFragmentSubcomponentImpl implements FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent {
    private SelectWeekDialogFragmentSubcomponentImpl(SelectWeekDialogFragment fragment) {
    }

    @Override
    public void inject(SelectWeekDialogFragment fragment) {
      injectSelectWeekDialogFragment(fragment);
    }

    /**
     * Receives the same presenter instance as SelectWeekFragment, read from
     * getSelectWeekPresenterProvider.
     */
    private SelectWeekDialogFragment injectSelectWeekDialogFragment(
        SelectWeekDialogFragment instance) {
      SelectWeekDialogFragment_MembersInjector.injectPresenter(instance, getSelectWeekPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null dialog fragment.
   */
  private final class SelectWeekDialogFragmentSubcomponentFactory implements FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent create(
        SelectWeekDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectWeekDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the messaging service; the service given to the constructor is not stored.
   */
  private final class CalendarFirebaseMessagingServiceSubcomponentImpl implements FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent {
    private CalendarFirebaseMessagingServiceSubcomponentImpl(CalendarFirebaseMessagingService service) {
    }

    @Override
    public void inject(CalendarFirebaseMessagingService service) {
      injectCalendarFirebaseMessagingService(service);
    }

    /**
     * The service's only member is the shared preferences repository.
     */
    private CalendarFirebaseMessagingService injectCalendarFirebaseMessagingService(
        CalendarFirebaseMessagingService instance) {
      CalendarFirebaseMessagingService_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null service instance.
   */
  private final class CalendarFirebaseMessagingServiceSubcomponentFactory implements FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindService.CalendarFirebaseMessagingServiceSubcomponent create(
        CalendarFirebaseMessagingService service) {
      Preconditions.checkNotNull(service);
      return new CalendarFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Subcomponent for WelcomeFragment.
   */
  private final class WelcomeFragmentSubcomponentImpl implements FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    /**
     * The memoized welcome presenter.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectPresenter(instance, getWelcomePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CorrectDateFragment.
   */
  private final class CorrectDateFragmentSubcomponentImpl implements FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent {
    private CorrectDateFragmentSubcomponentImpl(CorrectDateFragment fragment) {
    }

    @Override
    public void inject(CorrectDateFragment fragment) {
      injectCorrectDateFragment(fragment);
    }

    /**
     * The memoized correct-date presenter.
     */
    private CorrectDateFragment injectCorrectDateFragment(CorrectDateFragment instance) {
      CorrectDateFragment_MembersInjector.injectPresenter(instance, provideCorrectDatePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class CorrectDateFragmentSubcomponentFactory implements FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindCorrectDateFragment.CorrectDateFragmentSubcomponent create(
        CorrectDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CorrectDateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the week-info video dialog.
   */
  private final class ShowWeekInfoVideoDialogFragmentSubcomponentImpl implements FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent {
    private ShowWeekInfoVideoDialogFragmentSubcomponentImpl(ShowWeekInfoVideoDialogFragment fragment) {
    }

    @Override
    public void inject(ShowWeekInfoVideoDialogFragment fragment) {
      injectShowWeekInfoVideoDialogFragment(fragment);
    }

    /**
     * Mixes fresh and shared members: a new calendar navigator and tracker, and the single proxy
     * server and rewarded-video helper.
     */
    private ShowWeekInfoVideoDialogFragment injectShowWeekInfoVideoDialogFragment(
        ShowWeekInfoVideoDialogFragment instance) {
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectCalendarNavigator(instance, calendarNavigator());
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectProxyCacheServer(instance, getProxyCacheServerProvider.get());
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectRewardedVideoLoaderHelper(instance, getRewardedLoaderHelperProvider.get());
      ShowWeekInfoVideoDialogFragment_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  /**
   * Rejects a null dialog fragment.
   */
  private final class ShowWeekInfoVideoDialogFragmentSubcomponentFactory implements FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent create(
        ShowWeekInfoVideoDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShowWeekInfoVideoDialogFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentImpl implements FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * The memoized settings presenter.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, provideSettingsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class SettingsFragmentSubcomponentFactory implements FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FragmentVideoPlayerSubcomponentImpl implements FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent {
    private FragmentVideoPlayerSubcomponentImpl(FragmentVideoPlayer fragment) {
    }

    // FragmentVideoPlayer has no injected members.
    @Override
    public void inject(FragmentVideoPlayer fragment) {
    }
  }

  /**
   * Registered so the injector map has an entry for FragmentVideoPlayer; null is rejected as for
   * every other factory.
   */
  private final class FragmentVideoPlayerSubcomponentFactory implements FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentVideoPlayer.FragmentVideoPlayerSubcomponent create(
        FragmentVideoPlayer fragment) {
      Preconditions.checkNotNull(fragment);
      return new FragmentVideoPlayerSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SelectDateFragment.
   */
  private final class SelectDateFragmentSubcomponentImpl implements FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent {
    private SelectDateFragmentSubcomponentImpl(SelectDateFragment fragment) {
    }

    @Override
    public void inject(SelectDateFragment fragment) {
      injectSelectDateFragment(fragment);
    }

    /**
     * The memoized presenter held in getSelectLastPeriodPresenterProvider.
     */
    private SelectDateFragment injectSelectDateFragment(SelectDateFragment instance) {
      SelectDateFragment_MembersInjector.injectPresenter(instance, getSelectLastPeriodPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class SelectDateFragmentSubcomponentFactory implements FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent create(
        SelectDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectDateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ObstetricDateFragment.
   */
  private final class ObstetricDateFragmentSubcomponentImpl implements FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent {
    private ObstetricDateFragmentSubcomponentImpl(ObstetricDateFragment fragment) {
    }

    @Override
    public void inject(ObstetricDateFragment fragment) {
      injectObstetricDateFragment(fragment);
    }

    /**
     * Unlike the other welcome-flow fragments, this one gets a presenter built fresh for each
     * injection, with the object counts traced at obsetetricDatePresenter.
     */
    private ObstetricDateFragment injectObstetricDateFragment(ObstetricDateFragment instance) {
      ObstetricDateFragment_MembersInjector.injectPresenter(instance, obsetetricDatePresenter());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class ObstetricDateFragmentSubcomponentFactory implements FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindObstetricDateFragment.ObstetricDateFragmentSubcomponent create(
        ObstetricDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ObstetricDateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for CorrectUltrasoundDateFragment.
   */
  private final class CorrectUltrasoundDateFragmentSubcomponentImpl implements FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent {
    private CorrectUltrasoundDateFragmentSubcomponentImpl(CorrectUltrasoundDateFragment fragment) {
    }

    @Override
    public void inject(CorrectUltrasoundDateFragment fragment) {
      injectCorrectUltrasoundDateFragment(fragment);
    }

    /**
     * A presenter built fresh on each injection.
     */
    private CorrectUltrasoundDateFragment injectCorrectUltrasoundDateFragment(
        CorrectUltrasoundDateFragment instance) {
      CorrectUltrasoundDateFragment_MembersInjector.injectPresenter(instance, correctUltrasoundDatePresenter());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class CorrectUltrasoundDateFragmentSubcomponentFactory implements FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindCorrectUltrasoundDateFragment.CorrectUltrasoundDateFragmentSubcomponent create(
        CorrectUltrasoundDateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CorrectUltrasoundDateFragmentSubcomponentImpl(fragment);
    }
  }

    /**
     * Factory for WelcomeFragment, looked up by its class in the injector map.
     */
    private final class WelcomeFragmentSubcomponentFactory
            implements FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WelcomeFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentPostPostNotifications.
     */
    private final class FragmentPostPostNotificationsSubcomponentImpl
            implements FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent {
        private FragmentPostPostNotificationsSubcomponentImpl(FragmentPostPostNotifications fragment) {}

        @Override
        public void inject(FragmentPostPostNotifications fragment) {
            injectFragmentPostPostNotifications(fragment);
        }

        /**
         * Receives the posts-side notifications presenter, memoized and shared by all instances.
         */
        private FragmentPostPostNotifications injectFragmentPostPostNotifications(FragmentPostPostNotifications instance) {
            FragmentPostPostNotifications_MembersInjector.injectPresenter(instance, getPresenterNotificationsProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentPostPostNotificationsSubcomponentFactory
            implements FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent create(FragmentPostPostNotifications fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostPostNotificationsSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentUserProfile.
     */
    private final class FragmentUserProfileSubcomponentImpl
            implements FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent {
        private FragmentUserProfileSubcomponentImpl(FragmentUserProfile fragment) {}

        @Override
        public void inject(FragmentUserProfile fragment) {
            injectFragmentUserProfile(fragment);
        }

        /**
         * The memoized user-profile presenter.
         */
        private FragmentUserProfile injectFragmentUserProfile(FragmentUserProfile instance) {
            FragmentUserProfile_MembersInjector.injectPresenter(instance, getPresenterUserProfileProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentUserProfileSubcomponentFactory
            implements FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent create(FragmentUserProfile fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentUserProfileSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentCommentReplies.
     */
    private final class FragmentCommentRepliesSubcomponentImpl
            implements FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent {
        private FragmentCommentRepliesSubcomponentImpl(FragmentCommentReplies fragment) {}

        @Override
        public void inject(FragmentCommentReplies fragment) {
            injectFragmentCommentReplies(fragment);
        }

        /**
         * The memoized replies presenter, so every replies screen shares its paginator state.
         */
        private FragmentCommentReplies injectFragmentCommentReplies(FragmentCommentReplies instance) {
            FragmentCommentReplies_MembersInjector.injectPresenter(instance, getPresenterCommentRepliesProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentCommentRepliesSubcomponentFactory
            implements FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent create(FragmentCommentReplies fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentCommentRepliesSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentEditComment.
     */
    private final class FragmentEditCommentSubcomponentImpl
            implements FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent {
        private FragmentEditCommentSubcomponentImpl(FragmentEditComment fragment) {}

        @Override
        public void inject(FragmentEditComment fragment) {
            injectFragmentEditComment(fragment);
        }

        /**
         * The memoized comment-editing presenter.
         */
        private FragmentEditComment injectFragmentEditComment(FragmentEditComment instance) {
            FragmentEditComment_MembersInjector.injectPresenter(instance, getPresenterEditCommentProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentEditCommentSubcomponentFactory
            implements FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent create(FragmentEditComment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentEditCommentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentCreateComment.
     */
    private final class FragmentCreateCommentSubcomponentImpl
            implements FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent {
        private FragmentCreateCommentSubcomponentImpl(FragmentCreateComment fragment) {}

        @Override
        public void inject(FragmentCreateComment fragment) {
            injectFragmentCreateComment(fragment);
        }

        /**
         * The memoized comment-creation presenter.
         */
        private FragmentCreateComment injectFragmentCreateComment(FragmentCreateComment instance) {
            FragmentCreateComment_MembersInjector.injectPresenter(instance, getPresenterCreateCommentProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentCreateCommentSubcomponentFactory
            implements FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent create(FragmentCreateComment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentCreateCommentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentProfileEdit.
     */
    private final class FragmentProfileEditSubcomponentImpl
            implements FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent {
        private FragmentProfileEditSubcomponentImpl(FragmentProfileEdit fragment) {}

        @Override
        public void inject(FragmentProfileEdit fragment) {
            injectFragmentProfileEdit(fragment);
        }

        /**
         * Reads the same provider as FragmentProfile, so the edit screen and the profile screen
         * share one PresenterProfile.
         */
        private FragmentProfileEdit injectFragmentProfileEdit(FragmentProfileEdit instance) {
            FragmentProfileEdit_MembersInjector.injectPresenter(instance, getPresenterProfileProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentProfileEditSubcomponentFactory
            implements FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent create(FragmentProfileEdit fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentProfileEditSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentProfile.
     */
    private final class FragmentProfileSubcomponentImpl
            implements FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent {
        private FragmentProfileSubcomponentImpl(FragmentProfile fragment) {}

        @Override
        public void inject(FragmentProfile fragment) {
            injectFragmentProfile(fragment);
        }

        /**
         * Same PresenterProfile instance as FragmentProfileEdit.
         */
        private FragmentProfile injectFragmentProfile(FragmentProfile instance) {
            FragmentProfile_MembersInjector.injectPresenter(instance, getPresenterProfileProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentProfileSubcomponentFactory
            implements FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent create(FragmentProfile fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentProfileSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentPost.
     */
    private final class FragmentPostSubcomponentImpl
            implements FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent {
        private FragmentPostSubcomponentImpl(FragmentPost fragment) {}

        @Override
        public void inject(FragmentPost fragment) {
            injectFragmentPost(fragment);
        }

        /**
         * The memoized post presenter.
         */
        private FragmentPost injectFragmentPost(FragmentPost instance) {
            FragmentPost_MembersInjector.injectPresenter(instance, getPresenterPostProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentPostSubcomponentFactory
            implements FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent create(FragmentPost fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentPostVariation.
     */
    private final class FragmentPostVariationSubcomponentImpl
            implements FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent {
        private FragmentPostVariationSubcomponentImpl(FragmentPostVariation fragment) {}

        @Override
        public void inject(FragmentPostVariation fragment) {
            injectFragmentPostVariation(fragment);
        }

        /**
         * Receives the PresenterPostVariation held in getPresenterPostCreateProvider.
         */
        private FragmentPostVariation injectFragmentPostVariation(FragmentPostVariation instance) {
            FragmentPostVariation_MembersInjector.injectPresenter(instance, getPresenterPostCreateProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentPostVariationSubcomponentFactory
            implements FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent create(FragmentPostVariation fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostVariationSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentPosts.
     */
    private final class FragmentPostsSubcomponentImpl
            implements FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent {
        private FragmentPostsSubcomponentImpl(FragmentPosts fragment) {}

        @Override
        public void inject(FragmentPosts fragment) {
            injectFragmentPosts(fragment);
        }

        /**
         * The memoized posts-list presenter.
         */
        private FragmentPosts injectFragmentPosts(FragmentPosts instance) {
            FragmentPosts_MembersInjector.injectPresenter(instance, getPresenterPostsProvider.get());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentPostsSubcomponentFactory
            implements FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent create(FragmentPosts fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostsSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentPurchase.
     */
    private final class FragmentPurchaseSubcomponentImpl
            implements FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent {
        private FragmentPurchaseSubcomponentImpl(FragmentPurchase fragment) {}

        @Override
        public void inject(FragmentPurchase fragment) {
            injectFragmentPurchase(fragment);
        }

        /**
         * A purchases presenter built fresh, with its own repository and DAOs from both databases.
         */
        private FragmentPurchase injectFragmentPurchase(FragmentPurchase instance) {
            FragmentPurchase_MembersInjector.injectPresenterPurchases(instance, iPresenterPurchases());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentPurchaseSubcomponentFactory
            implements FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent create(FragmentPurchase fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPurchaseSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for FragmentHospitalBagThings.
     */
    private final class FragmentHospitalBagThingsSubcomponentImpl
            implements FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent {
        private FragmentHospitalBagThingsSubcomponentImpl(FragmentHospitalBagThings fragment) {}

        @Override
        public void inject(FragmentHospitalBagThings fragment) {
            injectFragmentHospitalBagThings(fragment);
        }

        /**
         * A hospital-bag presenter built fresh, with its own repository over one DAO from each
         * database.
         */
        private FragmentHospitalBagThings injectFragmentHospitalBagThings(FragmentHospitalBagThings instance) {
            FragmentHospitalBagThings_MembersInjector.injectPresenterHospitalBagThings(instance, iPresenterHospitalBagThings());
            return instance;
        }
    }

    /**
     * Rejects a null fragment.
     */
    private final class FragmentHospitalBagThingsSubcomponentFactory
            implements FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent create(FragmentHospitalBagThings fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentHospitalBagThingsSubcomponentImpl(fragment);
        }
    }

  /**
   * Factory for FragmentFeedback; null is rejected before the subcomponent exists.
   */
  private final class FragmentFeedbackSubcomponentFactory implements FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent create(
        FragmentFeedback arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentFeedbackSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathTechniqueGuide.
   */
  private final class FragmentBreathTechniqueGuideSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent create(
        FragmentBreathTechniqueGuide arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTechniqueGuideSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathTraining.
   */
  private final class FragmentBreathTrainingSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent create(
        FragmentBreathTraining arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTrainingSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathStageDescription.
   */
  private final class FragmentBreathStageDescriptionSubcomponentFactory implements FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent create(
        FragmentBreathStageDescription arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathStageDescriptionSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathTechnique.
   */
  private final class FragmentBreathTechniqueSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent create(
        FragmentBreathTechnique arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTechniqueSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathStage.
   */
  private final class FragmentBreathStageSubcomponentFactory implements FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent create(
        FragmentBreathStage arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathStageSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreath.
   */
  private final class FragmentBreathSubcomponentFactory implements FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent create(
        FragmentBreath arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentBreathSettings.
   */
  private final class FragmentBreathSettingsSubcomponentFactory implements FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent create(
        FragmentBreathSettings arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathSettingsSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentReferenceBookItem.
   */
  private final class FragmentReferenceBookItemSubcomponentFactory implements FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent create(
        FragmentReferenceBookItem arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentReferenceBookItemSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for FragmentReferenceBookList.
   */
  private final class FragmentReferenceBookListSubcomponentFactory implements FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent create(
        FragmentReferenceBookList arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentReferenceBookListSubcomponentImpl(arg0);
    }
  }

  /**
   * Factory for NeedPremiumDialogFragment.
   */
  private final class NeedPremiumDialogFragmentSubcomponentFactory implements FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent create(
        NeedPremiumDialogFragment arg0) {
    Preconditions.checkNotNull(arg0);
    return new NeedPremiumDialogFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Subcomponent for FragmentFeedback; its constructor argument is not kept.
   */
  private final class FragmentFeedbackSubcomponentImpl implements FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent {
    private FragmentFeedbackSubcomponentImpl(FragmentFeedback arg0) {
    }

    @Override
    public void inject(FragmentFeedback arg0) {
      injectFragmentFeedback(arg0);
    }

    /**
     * Three members: a fresh tracker and the shared language and user repositories.
     */
    private FragmentFeedback injectFragmentFeedback(FragmentFeedback instance) {
      FragmentFeedback_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      FragmentFeedback_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      FragmentFeedback_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathTechniqueGuide.
   */
  private final class FragmentBreathTechniqueGuideSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent {
    private FragmentBreathTechniqueGuideSubcomponentImpl(FragmentBreathTechniqueGuide arg0) {
    }

    @Override
    public void inject(FragmentBreathTechniqueGuide arg0) {
      injectFragmentBreathTechniqueGuide(arg0);
    }

    /**
     * Only a fresh tracker.
     */
    private FragmentBreathTechniqueGuide injectFragmentBreathTechniqueGuide(
        FragmentBreathTechniqueGuide instance) {
      FragmentBreathTechniqueGuide_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathTraining.
   */
  private final class FragmentBreathTrainingSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent {
    private FragmentBreathTrainingSubcomponentImpl(FragmentBreathTraining arg0) {
    }

    @Override
    public void inject(FragmentBreathTraining arg0) {
      injectFragmentBreathTraining(arg0);
    }

    /**
     * A breath-training presenter built fresh per injection.
     */
    private FragmentBreathTraining injectFragmentBreathTraining(FragmentBreathTraining instance) {
      FragmentBreathTraining_MembersInjector.injectPresenter(instance, presenterBreathTraining());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathStageDescription.
   */
  private final class FragmentBreathStageDescriptionSubcomponentImpl implements FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent {
    private FragmentBreathStageDescriptionSubcomponentImpl(FragmentBreathStageDescription arg0) {
    }

    @Override
    public void inject(FragmentBreathStageDescription arg0) {
      injectFragmentBreathStageDescription(arg0);
    }

    /**
     * A stage-info presenter built fresh, with a new stage repository and DAO.
     */
    private FragmentBreathStageDescription injectFragmentBreathStageDescription(
        FragmentBreathStageDescription instance) {
      FragmentBreathStageDescription_MembersInjector.injectPresenter(instance, presenterBreathStageInfo());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathTechnique.
   */
  private final class FragmentBreathTechniqueSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent {
    private FragmentBreathTechniqueSubcomponentImpl(FragmentBreathTechnique arg0) {
    }

    @Override
    public void inject(FragmentBreathTechnique arg0) {
      injectFragmentBreathTechnique(arg0);
    }

    /**
     * A technique presenter built fresh, with a new technique repository and DAO.
     */
    private FragmentBreathTechnique injectFragmentBreathTechnique(FragmentBreathTechnique instance) {
      FragmentBreathTechnique_MembersInjector.injectPresenter(instance, presenterBreathTechnique());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathStage.
   */
  private final class FragmentBreathStageSubcomponentImpl implements FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent {
    private FragmentBreathStageSubcomponentImpl(FragmentBreathStage arg0) {
    }

    @Override
    public void inject(FragmentBreathStage arg0) {
      injectFragmentBreathStage(arg0);
    }

    /**
     * A stage presenter built fresh over a new breath navigator.
     */
    private FragmentBreathStage injectFragmentBreathStage(FragmentBreathStage instance) {
      FragmentBreathStage_MembersInjector.injectPresenter(instance, presenterBreathStage());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreath.
   */
  private final class FragmentBreathSubcomponentImpl implements FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent {
    private FragmentBreathSubcomponentImpl(FragmentBreath arg0) {
    }

    @Override
    public void inject(FragmentBreath arg0) {
      injectFragmentBreath(arg0);
    }

    /**
     * A breath presenter built fresh over a new breath navigator.
     */
    private FragmentBreath injectFragmentBreath(FragmentBreath instance) {
      FragmentBreath_MembersInjector.injectPresenter(instance, presenterBreath());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentBreathSettings.
   */
  private final class FragmentBreathSettingsSubcomponentImpl implements FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent {
    private FragmentBreathSettingsSubcomponentImpl(FragmentBreathSettings arg0) {
    }

    @Override
    public void inject(FragmentBreathSettings arg0) {
      injectFragmentBreathSettings(arg0);
    }

    /**
     * A settings presenter built fresh; it shares only the billing manager and preferences.
     */
    private FragmentBreathSettings injectFragmentBreathSettings(FragmentBreathSettings instance) {
      FragmentBreathSettings_MembersInjector.injectPresenter(instance, presenterBreathSettings());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentReferenceBookItem.
   */
  private final class FragmentReferenceBookItemSubcomponentImpl implements FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent {
    private FragmentReferenceBookItemSubcomponentImpl(FragmentReferenceBookItem arg0) {
    }

    @Override
    public void inject(FragmentReferenceBookItem arg0) {
      injectFragmentReferenceBookItem(arg0);
    }

    /**
     * Shared preferences and a fresh tracker; no presenter.
     */
    private FragmentReferenceBookItem injectFragmentReferenceBookItem(
        FragmentReferenceBookItem instance) {
      FragmentReferenceBookItem_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      FragmentReferenceBookItem_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  /**
   * Subcomponent for FragmentReferenceBookList.
   */
  private final class FragmentReferenceBookListSubcomponentImpl implements FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent {
    private FragmentReferenceBookListSubcomponentImpl(FragmentReferenceBookList arg0) {
    }

    @Override
    public void inject(FragmentReferenceBookList arg0) {
      injectFragmentReferenceBookList(arg0);
    }

    /**
     * A list presenter built fresh, with a new repository, DAO and navigator.
     */
    private FragmentReferenceBookList injectFragmentReferenceBookList(
        FragmentReferenceBookList instance) {
      FragmentReferenceBookList_MembersInjector.injectPresenter(instance, iPresenterReferenceBookList());
      return instance;
    }
  }

  /**
   * Subcomponent for NeedPremiumDialogFragment.
   */
  private final class NeedPremiumDialogFragmentSubcomponentImpl implements FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent {
    private NeedPremiumDialogFragmentSubcomponentImpl(NeedPremiumDialogFragment arg0) {
    }

    @Override
    public void inject(NeedPremiumDialogFragment arg0) {
      injectNeedPremiumDialogFragment(arg0);
    }

    /**
     * The parent DaggerDialogFragment member is set first, then the dialog's own members: fresh
     * calendar and breath navigators and the shared preferences.
     */
    private NeedPremiumDialogFragment injectNeedPremiumDialogFragment(
        NeedPremiumDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      NeedPremiumDialogFragment_MembersInjector.injectCalendarNavigator(instance, calendarNavigator());
      NeedPremiumDialogFragment_MembersInjector.injectBreathTrainingNavigator(instance, breathTrainingNavigator());
      NeedPremiumDialogFragment_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for HeightPickerDialogFragment.
   */
  private final class HeightPickerDialogFragmentSubcomponentImpl implements FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent {
    private HeightPickerDialogFragmentSubcomponentImpl(HeightPickerDialogFragment arg0) {
    }

    @Override
    public void inject(HeightPickerDialogFragment arg0) {
      injectHeightPickerDialogFragment(arg0);
    }

    /**
     * Parent dispatching injector first, then a fresh weight repository and the shared language
     * repository.
     */
    private HeightPickerDialogFragment injectHeightPickerDialogFragment(
        HeightPickerDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      HeightPickerDialogFragment_MembersInjector.injectRepositoryWeightControl(instance, repositoryWeightControl());
      HeightPickerDialogFragment_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }

    /**
     * Factory for HeightPickerDialogFragment; null is rejected.
     */
    private final class HeightPickerDialogFragmentSubcomponentFactory implements FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent create(HeightPickerDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new HeightPickerDialogFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Factory for WeightPickerDialogFragment; null is rejected.
     */
    private final class WeightPickerDialogFragmentSubcomponentFactory implements FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent create(WeightPickerDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WeightPickerDialogFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for WeightPickerDialogFragment.
     */
    private final class WeightPickerDialogFragmentSubcomponentImpl implements FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent {
        private WeightPickerDialogFragmentSubcomponentImpl(WeightPickerDialogFragment arg0) {
        }

        @Override
        public void inject(WeightPickerDialogFragment arg0) {
            injectWeightPickerDialogFragment(arg0);
        }

        /**
         * Parent dispatching injector, then only the shared language repository; unlike the height
         * picker, no weight repository.
         */
        private WeightPickerDialogFragment injectWeightPickerDialogFragment(WeightPickerDialogFragment instance) {
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            WeightPickerDialogFragment_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
            return instance;
        }
    }

    /**
     * Factory for FragmentAddWeight.
     */
    private final class FragmentAddWeightSubcomponentFactory implements FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent create(FragmentAddWeight arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentAddWeightSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentAddWeight.
     */
    private final class FragmentAddWeightSubcomponentImpl implements FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent {
        private FragmentAddWeightSubcomponentImpl(FragmentAddWeight arg0) {
        }

        @Override
        public void inject(FragmentAddWeight arg0) {
            injectFragmentAddWeight(arg0);
        }

        /**
         * An add-weight presenter built fresh per injection.
         */
        private FragmentAddWeight injectFragmentAddWeight(FragmentAddWeight instance) {
            FragmentAddWeight_MembersInjector.injectPresenter(instance, presenterAddWeight());
            return instance;
        }
    }

    /**
     * Factory for FragmentWeightControlHistory.
     */
    private final class FragmentWeightControlHistorySubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent create(FragmentWeightControlHistory arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlHistorySubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentWeightControlHistory.
     */
    private final class FragmentWeightControlHistorySubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent {
        private FragmentWeightControlHistorySubcomponentImpl(FragmentWeightControlHistory arg0) {
        }

        @Override
        public void inject(FragmentWeightControlHistory arg0) {
            injectFragmentWeightControlHistory(arg0);
        }

        /**
         * A history presenter built fresh, with its own weight repository.
         */
        private FragmentWeightControlHistory injectFragmentWeightControlHistory(FragmentWeightControlHistory instance) {
            FragmentWeightControlHistory_MembersInjector.injectPresenter(instance, presenterWeightControlHistory());
            return instance;
        }
    }

    /**
     * Factory for FragmentWeightControlGraph.
     */
    private final class FragmentWeightControlGraphSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent create(FragmentWeightControlGraph arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlGraphSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentWeightControlGraph.
     */
    private final class FragmentWeightControlGraphSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent {
        private FragmentWeightControlGraphSubcomponentImpl(FragmentWeightControlGraph arg0) {
        }

        @Override
        public void inject(FragmentWeightControlGraph arg0) {
            injectFragmentWeightControlGraph(arg0);
        }

        /**
         * A graph presenter built fresh, with its own weight repository.
         */
        private FragmentWeightControlGraph injectFragmentWeightControlGraph(FragmentWeightControlGraph instance) {
            FragmentWeightControlGraph_MembersInjector.injectPresenter(instance, presenterWeightControlGraph());
            return instance;
        }
    }

    /**
     * Factory for FragmentWeightControl.
     */
    private final class FragmentWeightControlSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent create(FragmentWeightControl arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentWeightControl.
     */
    private final class FragmentWeightControlSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent {
        private FragmentWeightControlSubcomponentImpl(FragmentWeightControl arg0) {
        }

        @Override
        public void inject(FragmentWeightControl arg0) {
            injectFragmentWeightControl(arg0);
        }

        /**
         * A presenter built fresh over a new weight-control navigator.
         */
        private FragmentWeightControl injectFragmentWeightControl(FragmentWeightControl instance) {
            FragmentWeightControl_MembersInjector.injectPresenter(instance, presenterWeightControl());
            return instance;
        }
    }

    /**
     * Factory for FragmentWeightControlSettings.
     */
    private final class FragmentWeightControlSettingsSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent create(FragmentWeightControlSettings arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlSettingsSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentWeightControlSettings.
     */
    private final class FragmentWeightControlSettingsSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent {
        private FragmentWeightControlSettingsSubcomponentImpl(FragmentWeightControlSettings arg0) {
        }

        @Override
        public void inject(FragmentWeightControlSettings arg0) {
            injectFragmentWeightControlSettings(arg0);
        }

        /**
         * A settings presenter built fresh; building it creates two weight repositories, as traced
         * at presenterWeightControlSettings.
         */
        private FragmentWeightControlSettings injectFragmentWeightControlSettings(FragmentWeightControlSettings instance) {
            FragmentWeightControlSettings_MembersInjector.injectPresenter(instance, presenterWeightControlSettings());
            return instance;
        }
    }

    /**
     * Factory for FragmentKegelInfo.
     */
    private final class FragmentKegelInfoSubcomponentFactory implements FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent create(FragmentKegelInfo arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelInfoSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentKegelInfo.
     */
    private final class FragmentKegelInfoSubcomponentImpl implements FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent {
        private FragmentKegelInfoSubcomponentImpl(FragmentKegelInfo arg0) {
        }

        @Override
        public void inject(FragmentKegelInfo arg0) {
            injectFragmentKegelInfo(arg0);
        }

        /**
         * Only the shared preferences repository; no presenter.
         */
        private FragmentKegelInfo injectFragmentKegelInfo(FragmentKegelInfo instance) {
            FragmentKegelInfo_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
            return instance;
        }
    }

    /**
     * Factory for FragmentKegelTraining.
     */
    private final class FragmentKegelTrainingSubcomponentFactory implements FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent create(FragmentKegelTraining arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelTrainingSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentKegelTraining.
     */
    private final class FragmentKegelTrainingSubcomponentImpl implements FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent {
        private FragmentKegelTrainingSubcomponentImpl(FragmentKegelTraining arg0) {
        }

        @Override
        public void inject(FragmentKegelTraining arg0) {
            injectFragmentKegelTraining(arg0);
        }

        /**
         * A training presenter built fresh over the shared kegel repository.
         */
        private FragmentKegelTraining injectFragmentKegelTraining(FragmentKegelTraining instance) {
            FragmentKegelTraining_MembersInjector.injectPresenterKegelTraining(instance, iPresenterKegelTraining());
            return instance;
        }
    }

    /**
     * Factory for FragmentKegelProgress.
     */
    private final class FragmentKegelProgressSubcomponentFactory implements FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent create(FragmentKegelProgress arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelProgressSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentKegelProgress.
     */
    private final class FragmentKegelProgressSubcomponentImpl implements FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent {
        private FragmentKegelProgressSubcomponentImpl(FragmentKegelProgress arg0) {
        }

        @Override
        public void inject(FragmentKegelProgress arg0) {
            injectFragmentKegelProgress(arg0);
        }

        /**
         * A progress presenter built fresh over the shared kegel repository.
         */
        private FragmentKegelProgress injectFragmentKegelProgress(FragmentKegelProgress instance) {
            FragmentKegelProgress_MembersInjector.injectPresenterKegelProgress(instance, iPresenterKegelProgress());
            return instance;
        }
    }

    /**
     * Factory for FragmentKegelToday.
     */
    private final class FragmentKegelTodaySubcomponentFactory implements FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent create(FragmentKegelToday arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelTodaySubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentKegelToday.
     */
    private final class FragmentKegelTodaySubcomponentImpl implements FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent {
        private FragmentKegelTodaySubcomponentImpl(FragmentKegelToday arg0) {
        }

        @Override
        public void inject(FragmentKegelToday arg0) {
            injectFragmentKegelToday(arg0);
        }

        /**
         * A today presenter built fresh, with its own kegel navigator.
         */
        private FragmentKegelToday injectFragmentKegelToday(FragmentKegelToday instance) {
            FragmentKegelToday_MembersInjector.injectPresenterKegelToday(instance, iPresenterKegelToday());
            return instance;
        }
    }

    /**
     * Factory for FragmentKegelExercise.
     */
    private final class FragmentKegelExerciseSubcomponentFactory implements FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent create(FragmentKegelExercise arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelExerciseSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentKegelExercise.
     */
    private final class FragmentKegelExerciseSubcomponentImpl implements FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent {
        private FragmentKegelExerciseSubcomponentImpl(FragmentKegelExercise arg0) {
        }

        @Override
        public void inject(FragmentKegelExercise arg0) {
            injectFragmentKegelExercise(arg0);
        }

        /**
         * An exercise presenter built fresh; it also builds a WorkersManager.
         */
        private FragmentKegelExercise injectFragmentKegelExercise(FragmentKegelExercise instance) {
            FragmentKegelExercise_MembersInjector.injectPresenterKegelExercise(instance, iPresenterKegelExercise());
            return instance;
        }
    }

    /**
     * Factory for FragmentWeekInfo.
     */
    private final class FragmentWeekInfoSubcomponentFactory implements FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent create(FragmentWeekInfo arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeekInfoSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for FragmentWeekInfo.
     */
    private final class FragmentWeekInfoSubcomponentImpl implements FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent {
        private FragmentWeekInfoSubcomponentImpl(FragmentWeekInfo arg0) {
        }

        @Override
        public void inject(FragmentWeekInfo arg0) {
            injectFragmentWeekInfo(arg0);
        }

        /**
         * A week-info presenter built fresh per injection.
         */
        private FragmentWeekInfo injectFragmentWeekInfo(FragmentWeekInfo instance) {
            FragmentWeekInfo_MembersInjector.injectPresenter(instance, iPresenterWeekInfo());
            return instance;
        }
    }

  /**
   * The only way to build the component: six new modules plus the App.
   */
  private static final class Factory extends ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(App app) {
      // A null App fails here with NullPointerException, before any module is built.
      Preconditions.checkNotNull(app);
      return new DaggerApplicationComponent(
          new BaseModule(),
          new PresenterModule(),
          new RepositoryModule(),
          new DbModule(),
          new NetworkModule(),
          new NavigationModule(),
          app);
    }
  }

  /**
   * Subcomponent for ActivityMain; the activity given to the constructor is not kept.
   */
  private final class ActivityMainSubcomponentImpl
      implements ActivityBuilder_BindMainActivity.ActivityMainSubcomponent {
    private ActivityMainSubcomponentImpl(ActivityMain activity) {}

    @Override
    public void inject(ActivityMain activity) {
      injectActivityMain(activity);
    }

    /**
     * ActivityBase members are set first, then ActivityMain's own navigator, presenter and
     * executor.
     */
    private ActivityMain injectActivityMain(ActivityMain instance) {
      // Wraps the unscoped provider in a new Lazy for this activity, so at most one PostAuthHelper
      // is built for it, on first get, and later activities get their own.
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      // A new dispatching injector for this activity, so its fragments can be injected through the
      // class map.
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The single MainNavigator that every other navigator wraps.
      ActivityMain_MembersInjector.injectMainNavigator(
          instance, provideMainNavigatorProvider.get());
      // The memoized main presenter, shared across recreations of the activity.
      ActivityMain_MembersInjector.injectPresenter(
          instance, getPresenterActivityMainProvider.get());
      // The same pool App and the StaticDatabase receive.
      ActivityMain_MembersInjector.injectExecutor(instance, provideThreadPoolProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null activity before building the subcomponent.
   */
  private final class ActivityMainSubcomponentFactory
      implements ActivityBuilder_BindMainActivity.ActivityMainSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.ActivityMainSubcomponent create(ActivityMain activity) {
      Preconditions.checkNotNull(activity);
      return new ActivityMainSubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ActivitySingleScreen.
   */
  private final class ActivitySingleScreenSubcomponentImpl
      implements ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent {
    private ActivitySingleScreenSubcomponentImpl(ActivitySingleScreen activity) {}

    @Override
    public void inject(ActivitySingleScreen activity) {
      injectActivitySingleScreen(activity);
    }

    /**
     * Only the two ActivityBase members; this activity has no presenter of its own.
     */
    private ActivitySingleScreen injectActivitySingleScreen(ActivitySingleScreen instance) {
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Rejects a null activity.
   */
  private final class ActivitySingleScreenSubcomponentFactory
      implements ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent create(
        ActivitySingleScreen activity) {
      Preconditions.checkNotNull(activity);
      return new ActivitySingleScreenSubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for PostScopeActivity.
   */
  private final class PostScopeActivitySubcomponentImpl
      implements ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent {
    private PostScopeActivitySubcomponentImpl(PostScopeActivity activity) {}

    @Override
    public void inject(PostScopeActivity activity) {
      injectPostScopeActivity(activity);
    }

    /**
     * ActivityBase members first, then the memoized post-scope presenter.
     */
    private PostScopeActivity injectPostScopeActivity(PostScopeActivity instance) {
      ActivityBase_MembersInjector.injectPostAuthHelper(
          instance, DoubleCheck.lazy(getPostAuthHelperProvider));
      ActivityBase_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      PostScopeActivity_MembersInjector.injectPresenter(
          instance, getPresenterPostScopeProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null activity.
   */
  private final class PostScopeActivitySubcomponentFactory
      implements ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent create(
        PostScopeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PostScopeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for FragmentCalendar.
   */
  private final class FragmentCalendarSubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent {
    private FragmentCalendarSubcomponentImpl(FragmentCalendar calendarFragment) {}

    @Override
    public void inject(FragmentCalendar calendarFragment) {
      injectFragmentCalendar(calendarFragment);
    }

    /**
     * The memoized calendar presenter.
     */
    private FragmentCalendar injectFragmentCalendar(FragmentCalendar instance) {
      FragmentCalendar_MembersInjector.injectPresenterCalendar(
          instance, getPresenterCalendarProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentCalendarSubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendar.FragmentCalendarSubcomponent create(
        FragmentCalendar calendarFragment) {
      Preconditions.checkNotNull(calendarFragment);
      return new FragmentCalendarSubcomponentImpl(calendarFragment);
    }
  }

  /**
   * Subcomponent for FragmentCalendarToday.
   */
  private final class FragmentCalendarTodaySubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent {
    private FragmentCalendarTodaySubcomponentImpl(FragmentCalendarToday calendarTodayFragment) {}

    @Override
    public void inject(FragmentCalendarToday calendarTodayFragment) {
      injectFragmentCalendarToday(calendarTodayFragment);
    }

    /**
     * Two presenters with different lifetimes: the memoized today presenter, shared, and a
     * sections presenter built fresh for this fragment.
     */
    private FragmentCalendarToday injectFragmentCalendarToday(FragmentCalendarToday instance) {
      FragmentCalendarToday_MembersInjector.injectPresenter(
          instance, getPresenterCalendarTodayProvider.get());
      FragmentCalendarToday_MembersInjector.injectPresenterSections(
          instance, iPresenterSections());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentCalendarTodaySubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendarToday.FragmentCalendarTodaySubcomponent create(
        FragmentCalendarToday calendarTodayFragment) {
      Preconditions.checkNotNull(calendarTodayFragment);
      return new FragmentCalendarTodaySubcomponentImpl(calendarTodayFragment);
    }
  }

  /**
   * Subcomponent for FragmentConfirm.
   */
  private final class FragmentConfirmSubcomponentImpl
      implements FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent {
    private FragmentConfirmSubcomponentImpl(FragmentConfirm confirmFragment) {}

    @Override
    public void inject(FragmentConfirm confirmFragment) {
      injectFragmentConfirm(confirmFragment);
    }

    /**
     * A confirm presenter built fresh per injection.
     */
    private FragmentConfirm injectFragmentConfirm(FragmentConfirm instance) {
      FragmentConfirm_MembersInjector.injectPresenter(instance, presenterConfirm());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentConfirmSubcomponentFactory
      implements FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentConfirm.FragmentConfirmSubcomponent create(
        FragmentConfirm confirmFragment) {
      Preconditions.checkNotNull(confirmFragment);
      return new FragmentConfirmSubcomponentImpl(confirmFragment);
    }
  }

  /**
   * Subcomponent for FragmentCorrectionDateByUltrasound.
   */
  private final class FragmentCorrectionDateByUltrasoundSubcomponentImpl
      implements FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent {
    private FragmentCorrectionDateByUltrasoundSubcomponentImpl(
        FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {}

    @Override
    public void inject(FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {
      injectFragmentCorrectionDateByUltrasound(correctionDateByUltrasoundFragment);
    }

    /**
     * A presenter built fresh, with its own CRL repository.
     */
    private FragmentCorrectionDateByUltrasound injectFragmentCorrectionDateByUltrasound(
        FragmentCorrectionDateByUltrasound instance) {
      FragmentCorrectionDateByUltrasound_MembersInjector.injectPresenter(
          instance, iPresenterCorrectionDateByUltrasound());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentCorrectionDateByUltrasoundSubcomponentFactory
      implements FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCorrectionDateByUltrasound.FragmentCorrectionDateByUltrasoundSubcomponent create(
        FragmentCorrectionDateByUltrasound correctionDateByUltrasoundFragment) {
      Preconditions.checkNotNull(correctionDateByUltrasoundFragment);
      return new FragmentCorrectionDateByUltrasoundSubcomponentImpl(correctionDateByUltrasoundFragment);
    }
  }

  /**
   * Subcomponent for FragmentLanguages.
   */
  private final class FragmentLanguagesSubcomponentImpl
      implements FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent {
    private FragmentLanguagesSubcomponentImpl(FragmentLanguages languagesFragment) {}

    @Override
    public void inject(FragmentLanguages languagesFragment) {
      injectFragmentLanguages(languagesFragment);
    }

    /**
     * An adapter presenter built fresh per injection.
     */
    private FragmentLanguages injectFragmentLanguages(FragmentLanguages instance) {
      FragmentLanguages_MembersInjector.injectPresenterAdapterLanguages(
          instance, presenterAdapterLanguages());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentLanguagesSubcomponentFactory
      implements FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentLanguages.FragmentLanguagesSubcomponent create(
        FragmentLanguages languagesFragment) {
      Preconditions.checkNotNull(languagesFragment);
      return new FragmentLanguagesSubcomponentImpl(languagesFragment);
    }
  }

  /**
   * Subcomponent for FragmentServices.
   */
  private final class FragmentServicesSubcomponentImpl
      implements FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent {
    private FragmentServicesSubcomponentImpl(FragmentServices servicesFragment) {}

    @Override
    public void inject(FragmentServices servicesFragment) {
      injectFragmentServices(servicesFragment);
    }

    /**
     * A services presenter built fresh; it brings four navigators and a weight repository, as
     * traced at iPresenterServices.
     */
    private FragmentServices injectFragmentServices(FragmentServices instance) {
      FragmentServices_MembersInjector.injectPresenterServices(instance, iPresenterServices());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentServicesSubcomponentFactory
      implements FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentServices.FragmentServicesSubcomponent create(
        FragmentServices servicesFragment) {
      Preconditions.checkNotNull(servicesFragment);
      return new FragmentServicesSubcomponentImpl(servicesFragment);
    }
  }

  /**
   * Subcomponent for FragmentCalendarAdvices.
   */
  private final class FragmentCalendarAdvicesSubcomponentImpl
      implements FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent {
    private FragmentCalendarAdvicesSubcomponentImpl(FragmentCalendarAdvices calendarAdvicesFragment) {}

    @Override
    public void inject(FragmentCalendarAdvices calendarAdvicesFragment) {
      injectFragmentCalendarAdvices(calendarAdvicesFragment);
    }

    /**
     * Two presenters: the memoized PresenterAdvices, shared, and an adapter presenter built fresh
     * for this fragment.
     */
    private FragmentCalendarAdvices injectFragmentCalendarAdvices(FragmentCalendarAdvices instance) {
      FragmentCalendarAdvices_MembersInjector.injectPresenter(
          instance, presenterAdvicesProvider.get());
      FragmentCalendarAdvices_MembersInjector.injectPresenterAdapterAdvices(
          instance, presenterAdapterAdvices());
      return instance;
    }
  }

  /**
   * Rejects a null fragment.
   */
  private final class FragmentCalendarAdvicesSubcomponentFactory
      implements FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentCalendarAdvices.FragmentCalendarAdvicesSubcomponent create(
        FragmentCalendarAdvices calendarAdvicesFragment) {
      Preconditions.checkNotNull(calendarAdvicesFragment);
      return new FragmentCalendarAdvicesSubcomponentImpl(calendarAdvicesFragment);
    }
  }

  /**
   * Subcomponent for FragmentEveryDayArticle.
   */
  private final class FragmentEveryDayArticleSubcomponentImpl
      implements FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent {
    private FragmentEveryDayArticleSubcomponentImpl(FragmentEveryDayArticle articleFragment) {}

    @Override
    public void inject(FragmentEveryDayArticle articleFragment) {
      injectFragmentEveryDayArticle(articleFragment);
    }

    /**
     * The memoized everyday-article presenter.
     */
    private FragmentEveryDayArticle injectFragmentEveryDayArticle(FragmentEveryDayArticle instance) {
      FragmentEveryDayArticle_MembersInjector.injectPresenter(
          instance, getPresenterEveryDayArticleProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null fragment before building the subcomponent.
   */
  private final class FragmentEveryDayArticleSubcomponentFactory
      implements FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent create(
        FragmentEveryDayArticle articleFragment) {
      Preconditions.checkNotNull(articleFragment);
      return new FragmentEveryDayArticleSubcomponentImpl(articleFragment);
    }
  }
}
