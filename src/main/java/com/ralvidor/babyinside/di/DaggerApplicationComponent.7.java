package com.ralvidor.babyinside.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.dao.AdvicesDao;
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.network.RestApi;
import com.ralvidor.babyinside.data.repository.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_GetCompressHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetInAppBillingManagerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetInterstitialLoaderHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetProxyCacheServerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetRewardedLoaderHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideBroacastReceiversManagerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideWorkersManagerFactory;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.DbModule_ProvideAdvicesDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideCompletedKegelTrainingDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideTrainingDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserAdviceDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserDateBaseFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideWeightControlDaoFactory;
import com.ralvidor.babyinside.di.module.NavigationModule;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvidePostNavigatorFactory;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.PresenterModule_GetCommentsPaginatorFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPostPaginatorFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterActivityMainFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCalendarFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCalendarTodayFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCommentRepliesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCreateCommentFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterDetermineLoadingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterEditCommentFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterEveryDayArticleFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterNotificationsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostCreateFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostScopeFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPostsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterProfileFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterUserProfileFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectLastPeriodPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectWeekPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetWelcomePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_PresenterAdvicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideCorrectDatePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideMyBabyNotificationSelectDayPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideMyBabyPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideNotificationsPresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryAdvicesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCalendarPeriodsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCommentsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryEveryDayArticlesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryKegelTrainingFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryNotificationsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryPostsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryRegisterFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserAdviceFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryWeightControlFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetWeekEndingsConverterFactory;
import com.ralvidor.babyinside.mvp.presenter.PresenterDetermineLoading;
import com.ralvidor.babyinside.mvp.presenter.PresenterMain;
import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope;
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter;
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
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper;
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper;
import com.ralvidor.babyinside.platform.WeekEndingsConverter;
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager;
import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.LoginNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component holding one Provider per binding. A provider wrapped in DoubleCheck builds its
 * object on the first get() and returns that same object on every later call, so it lives as long
 * as this component. An unwrapped factory builds a new object on each get(), and any state in it
 * is not shared between consumers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies the App given to the component. In this method it feeds only the user database
   * factory.
   */
  private Provider<App> arg0Provider;

  private Provider<Context> getContextProvider;

  private Provider<InAppBillingManager> getInAppBillingManagerProvider;

  private Provider<InterstitialLoaderHelper> getInterstitialLoaderHelperProvider;

  private Provider<RewardedVideoLoaderHelper> getRewardedLoaderHelperProvider;

  private Provider<HttpProxyCacheServer> getProxyCacheServerProvider;

  private Provider<BroadcastReceiversManager> provideBroacastReceiversManagerProvider;

  /**
   * Yields RepositoryLang despite the name. Many factories below read this field, so it must be
   * assigned before initialize2 runs.
   */
  private Provider<RepositoryLang> getCacheLangProvider;

  private Provider<RepositoryUser> getRepositoryUserProvider;

  /**
   * Yields RepositoryPreferences despite the name. It is read by most presenter factories below.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  private Provider<FileHelper> getFileHelperProvider;

  private Provider<RepositoryAppRating> getRepositoryAppRatingProvider;

  private Provider<RepositoryCalendarPeriodInfo> getRepositoryCalendarPeriodInfoProvider;

  private Provider<AdvicesDao> provideAdvicesDaoProvider;

  private Provider<RepositoryAdvices> getRepositoryAdvicesProvider;

  private Provider<IRepositoryPosts> getRepositoryPostsProvider;

  private Provider<TrackerHelper> getTrackerHelperProvider;

  private Provider<KegelTrainingNavigator> provideKegelTrainingNavigatorProvider;

  private Provider<CalendarNavigator> provideCalendarNavigatorProvider;

  private Provider<LoginNavigator> provideLoginNavigatorProvider;

  private Provider<PresenterMain> getPresenterActivityMainProvider;

  private Provider<PostNavigator> providePostNavigatorProvider;

  private Provider<IRepositoryComments> getRepositoryCommentsProvider;

  private Provider<RestApi> provideClientProvider;

  private Provider<IRepositoryNotifications> getRepositoryNotificationsProvider;

  private Provider<PresenterPostScope> getPresenterPostScopeProvider;

  private Provider<WeekEndingsConverter> getWeekEndingsConverterProvider;

  private Provider<RepositoryCalendarPeriods> getRepositoryCalendarPeriodsProvider;

  private Provider<PresenterCalendar> getPresenterCalendarProvider;

  private Provider<PresenterCalendarToday> getPresenterCalendarTodayProvider;

  /**
   * Holds RepositoryConfirm; the field name differs from the type.
   */
  private Provider<RepositoryConfirm> getRepositoryRegisterProvider;

  private Provider<RepositoryUserAdvice> getRepositoryUserAdviceProvider;

  private Provider<PresenterAdvices> presenterAdvicesProvider;

  private Provider<RepositoryEveryDayArticles> getRepositoryEveryDayArticlesProvider;

  private Provider<EveryDayArticleDao> provideEveryDayArticleDaoProvider;

  private Provider<PresenterEveryDayArticle> getPresenterEveryDayArticleProvider;

  private Provider<StaticDatabase> provideDatabaseProvider;

  private Provider<CompletedKegelTrainingDao> provideCompletedKegelTrainingDaoProvider;

  private Provider<RepositoryKegelTraining> getRepositoryKegelTrainingProvider;

  private Provider<IPaginator<PostContent>> getPostPaginatorProvider;

  private Provider<PresenterPosts> getPresenterPostsProvider;

  private Provider<CompressHelper> getCompressHelperProvider;

  /**
   * Holds PresenterPostVariation, built by the post-create factory.
   */
  private Provider<PresenterPostVariation> getPresenterPostCreateProvider;

  private Provider<PresenterPost> getPresenterPostProvider;

  private Provider<PresenterProfile> getPresenterProfileProvider;

  private Provider<PresenterCreateComment> getPresenterCreateCommentProvider;

  private Provider<PresenterEditComment> getPresenterEditCommentProvider;

  private Provider<IPaginator<PostComment>> getCommentsPaginatorProvider;

  private Provider<PresenterCommentsReplies> getPresenterCommentRepliesProvider;

  private Provider<RepositoryUserPost> getRepositoryUserPostProvider;

  private Provider<PresenterUserProfile> getPresenterUserProfileProvider;

  private Provider<PresenterNotifications> getPresenterNotificationsProvider;

  private Provider<RepositoryWeightControl> getRepositoryWeightControlProvider;

  private Provider<WelcomePresenter> getWelcomePresenterProvider;

  /**
   * Holds SelectDatePresenter, built by the select-last-period factory.
   */
  private Provider<SelectDatePresenter> getSelectLastPeriodPresenterProvider;

  private Provider<PresenterDetermineLoading> getPresenterDetermineLoadingProvider;

  private Provider<SelectWeekPresenter> getSelectWeekPresenterProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<CorrectDatePresenter> provideCorrectDatePresenterProvider;

  private Provider<MyBabyPresenter> provideMyBabyPresenterProvider;

  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

  private Provider<MyBabyNotificationSelectDayPresenter> provideMyBabyNotificationSelectDayPresenterProvider;

  /**
   * Assigns providers in dependency order. Each create() takes the Provider object stored in a
   * field at that moment, not a lookup made later. A field read here must therefore be assigned
   * earlier in this method or before this method is called. Moving a line above the assignment it
   * reads hands the factory null instead of the provider.
   */
  private void initialize2(final BaseModule baseModuleParam,
      final PresenterModule presenterModuleParam, final RepositoryModule repositoryModuleParam,
      final DbModule dbModuleParam, final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final App appParam) {
    // Unscoped, so each get() builds a new RepositoryEveryDayArticles. The main, calendar-today
    // and every-day-article presenters each capture this provider. None of its three inputs is
    // assigned in this method, so they must be set beforehand.
    this.getRepositoryEveryDayArticlesProvider = RepositoryModule_GetRepositoryEveryDayArticlesFactory.create(repositoryModuleParam, getCacheLangProvider, getRepositoryUserProvider, provideEveryDayArticleDaoProvider);
    // DoubleCheck gives one billing manager per component, created lazily under a lock on first
    // get(). The ad loader helpers and the proxy cache server below follow the same rule.
    this.getInAppBillingManagerProvider = DoubleCheck.provider(BaseModule_GetInAppBillingManagerFactory.create(baseModuleParam, getContextProvider));
    // The ad helpers read getTrackerHelperProvider, which must already be assigned when this runs.
    this.getInterstitialLoaderHelperProvider = DoubleCheck.provider(BaseModule_GetInterstitialLoaderHelperFactory.create(baseModuleParam, getContextProvider, getTrackerHelperProvider));
    this.getRewardedLoaderHelperProvider = DoubleCheck.provider(BaseModule_GetRewardedLoaderHelperFactory.create(baseModuleParam, getContextProvider, getTrackerHelperProvider));
    // A single HttpProxyCacheServer per component, so every consumer goes through the same local
    // proxy and cache instead of starting another.
    this.getProxyCacheServerProvider = DoubleCheck.provider(BaseModule_GetProxyCacheServerFactory.create(baseModuleParam, getContextProvider));
    // Unscoped. The main, correct-date, notifications and select-day presenters each receive their
    // own BroadcastReceiversManager instance.
    this.provideBroacastReceiversManagerProvider = BaseModule_ProvideBroacastReceiversManagerFactory.create(baseModuleParam, getContextProvider, getCacheLangProvider, getRepositoryUserProvider, getCacheStorageProvider);
    // Must follow the scoped billing, ad and proxy providers above and the every-day-articles
    // provider, because it captures all of them here. Scoped, so one PresenterMain exists per
    // component.
    this.getPresenterActivityMainProvider = DoubleCheck.provider(PresenterModule_GetPresenterActivityMainFactory.create(presenterModuleParam, provideLoginNavigatorProvider, provideCalendarNavigatorProvider, provideKegelTrainingNavigatorProvider, getRepositoryUserProvider, getRepositoryAppRatingProvider, getCacheStorageProvider, getRepositoryCalendarPeriodInfoProvider, getRepositoryEveryDayArticlesProvider, getInAppBillingManagerProvider, getInterstitialLoaderHelperProvider, getRewardedLoaderHelperProvider, getTrackerHelperProvider, getProxyCacheServerProvider, provideBroacastReceiversManagerProvider));
    this.providePostNavigatorProvider = NavigationModule_ProvidePostNavigatorFactory.create(navigationModuleParam, getTrackerHelperProvider);
    // Unscoped comments repository. provideClientProvider is read here but assigned outside this
    // method, so it must already be set.
    this.getRepositoryCommentsProvider = RepositoryModule_GetRepositoryCommentsFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheStorageProvider, getCacheLangProvider);
    this.getRepositoryNotificationsProvider = RepositoryModule_GetRepositoryNotificationsFactory.create(repositoryModuleParam, provideClientProvider);
    // Needs the post navigator, comments and notifications providers from the lines just above.
    this.getPresenterPostScopeProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostScopeFactory.create(presenterModuleParam, providePostNavigatorProvider, getCacheStorageProvider, getRepositoryCommentsProvider, getRepositoryNotificationsProvider, getTrackerHelperProvider));
    // The converter must exist before the calendar periods repository that captures it.
    this.getWeekEndingsConverterProvider = RepositoryModule_GetWeekEndingsConverterFactory.create(repositoryModuleParam, getContextProvider, getCacheLangProvider);
    // Scoped, so the calendar, calendar-today and advices presenters all share one
    // RepositoryCalendarPeriods.
    this.getRepositoryCalendarPeriodsProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryCalendarPeriodsFactory.create(repositoryModuleParam, getRepositoryUserProvider, getWeekEndingsConverterProvider));
    this.getPresenterCalendarProvider = DoubleCheck.provider(PresenterModule_GetPresenterCalendarFactory.create(presenterModuleParam, getCacheLangProvider, getRepositoryCalendarPeriodsProvider, getRepositoryCalendarPeriodInfoProvider, getCacheStorageProvider, getRepositoryNotificationsProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    this.getPresenterCalendarTodayProvider = DoubleCheck.provider(PresenterModule_GetPresenterCalendarTodayFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getRepositoryCalendarPeriodsProvider, getRepositoryCalendarPeriodInfoProvider, getRepositoryEveryDayArticlesProvider, getCacheLangProvider, getCacheStorageProvider, getRepositoryAppRatingProvider, getWeekEndingsConverterProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider, getInterstitialLoaderHelperProvider));
    // Scoped and built with no inputs. The select-last-period, select-week and correct-date
    // presenters all receive the same RepositoryConfirm instance.
    this.getRepositoryRegisterProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryRegisterFactory.create(repositoryModuleParam));
    // One user database per component, built from the App. The unscoped DAOs below create new DAO
    // objects, but all of them go through this single database.
    this.provideUserDateBaseProvider = DoubleCheck.provider(DbModule_ProvideUserDateBaseFactory.create(dbModuleParam, arg0Provider));
    // The user-advice DAO comes from the user database assigned just above. That database must be
    // assigned before this line.
    this.provideUserAdviceDaoProvider = DbModule_ProvideUserAdviceDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    // The advices DAO comes from provideDatabaseProvider (StaticDatabase), not from the user
    // database.
    this.provideAdvicesDaoProvider = DbModule_ProvideAdvicesDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    // Combines the user-advice DAO and the static advices DAO, so both must be assigned first.
    this.getRepositoryAdvicesProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryAdvicesFactory.create(repositoryModuleParam, getContextProvider, getCacheLangProvider, getRepositoryUserProvider, provideUserAdviceDaoProvider, provideAdvicesDaoProvider));
    this.presenterAdvicesProvider = DoubleCheck.provider(PresenterModule_PresenterAdvicesFactory.create(presenterModuleParam, getRepositoryCalendarPeriodsProvider, getRepositoryAdvicesProvider, getCacheStorageProvider));
    this.getRepositoryUserAdviceProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryUserAdviceFactory.create(repositoryModuleParam, provideUserAdviceDaoProvider));
    this.getPresenterEveryDayArticleProvider = DoubleCheck.provider(PresenterModule_GetPresenterEveryDayArticleFactory.create(presenterModuleParam, getContextProvider, getRepositoryUserProvider, getCacheLangProvider, getRepositoryEveryDayArticlesProvider, getRepositoryAppRatingProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getInterstitialLoaderHelperProvider, getTrackerHelperProvider));
    // The training DAO reads the static database, while the completed-training DAO below reads the
    // user database.
    this.provideTrainingDaoProvider = DbModule_ProvideTrainingDaoFactory.create(dbModuleParam, provideDatabaseProvider);
    this.provideCompletedKegelTrainingDaoProvider = DbModule_ProvideCompletedKegelTrainingDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    // Depends on both Kegel DAOs above. Scoped, so one repository holds the training state.
    this.getRepositoryKegelTrainingProvider = DoubleCheck.provider(RepositoryModule_GetRepositoryKegelTrainingFactory.create(repositoryModuleParam, provideTrainingDaoProvider, provideCompletedKegelTrainingDaoProvider, getCacheStorageProvider));
    // Unscoped. The posts, post-create, post, comment-replies and user-profile presenters each get
    // a separate IRepositoryPosts.
    this.getRepositoryPostsProvider = RepositoryModule_GetRepositoryPostsFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheLangProvider, getCacheStorageProvider, getFileHelperProvider);
    this.getPresenterPostsProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostsFactory.create(presenterModuleParam, getRepositoryPostsProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // Unscoped compress helper. It is shared in name only between the post-create and profile
    // presenters, since each get() creates a new one.
    this.getCompressHelperProvider = BaseModule_GetCompressHelperFactory.create(baseModuleParam, getFileHelperProvider);
    this.getPresenterPostCreateProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostCreateFactory.create(presenterModuleParam, getRepositoryPostsProvider, getCompressHelperProvider, getFileHelperProvider, getCacheStorageProvider, providePostNavigatorProvider, getTrackerHelperProvider));
    // Unscoped, so each get() yields a fresh post paginator with no pages loaded. The post
    // presenter that captures it is scoped, so it is built only once.
    this.getPostPaginatorProvider = PresenterModule_GetPostPaginatorFactory.create(presenterModuleParam, getRepositoryPostsProvider, getRepositoryCommentsProvider);
    this.getPresenterPostProvider = DoubleCheck.provider(PresenterModule_GetPresenterPostFactory.create(presenterModuleParam, getPostPaginatorProvider, getRepositoryPostsProvider, getRepositoryCommentsProvider, getCacheStorageProvider, providePostNavigatorProvider, getTrackerHelperProvider));
    // getRepositoryUserPostProvider is not assigned in this method. It must be set before
    // initialize2 runs, or this factory captures null.
    this.getPresenterProfileProvider = DoubleCheck.provider(PresenterModule_GetPresenterProfileFactory.create(presenterModuleParam, getRepositoryUserPostProvider, getCompressHelperProvider, getCacheStorageProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    this.getPresenterCreateCommentProvider = DoubleCheck.provider(PresenterModule_GetPresenterCreateCommentFactory.create(presenterModuleParam, getRepositoryCommentsProvider, getTrackerHelperProvider));
    this.getPresenterEditCommentProvider = DoubleCheck.provider(PresenterModule_GetPresenterEditCommentFactory.create(presenterModuleParam, getRepositoryCommentsProvider));
    // Unscoped comments paginator, read by the scoped comment-replies presenter below.
    this.getCommentsPaginatorProvider = PresenterModule_GetCommentsPaginatorFactory.create(presenterModuleParam, getRepositoryCommentsProvider);
    this.getPresenterCommentRepliesProvider = DoubleCheck.provider(PresenterModule_GetPresenterCommentRepliesFactory.create(presenterModuleParam, getCommentsPaginatorProvider, getRepositoryPostsProvider, getRepositoryCommentsProvider, getCacheStorageProvider, providePostNavigatorProvider));
    this.getPresenterUserProfileProvider = DoubleCheck.provider(PresenterModule_GetPresenterUserProfileFactory.create(presenterModuleParam, getRepositoryPostsProvider, getRepositoryUserPostProvider, getCacheStorageProvider, providePostNavigatorProvider));
    this.getPresenterNotificationsProvider = DoubleCheck.provider(PresenterModule_GetPresenterNotificationsFactory.create(presenterModuleParam, getRepositoryNotificationsProvider, getRepositoryCommentsProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    // The weight DAO comes from the user database. The chain must keep this order: DAO, then the
    // weight repository, then the workers manager, then the welcome presenter.
    this.provideWeightControlDaoProvider = DbModule_ProvideWeightControlDaoFactory.create(dbModuleParam, provideUserDateBaseProvider);
    // Unscoped weight repository. The workers manager factory captures this provider.
    this.getRepositoryWeightControlProvider = RepositoryModule_GetRepositoryWeightControlFactory.create(repositoryModuleParam, getContextProvider, getRepositoryUserProvider, getCacheStorageProvider, provideWeightControlDaoProvider);
    // Unscoped workers manager. Only the welcome presenter consumes it here.
    this.provideWorkersManagerProvider = BaseModule_ProvideWorkersManagerFactory.create(baseModuleParam, getContextProvider, getRepositoryUserProvider, getCacheStorageProvider, getRepositoryWeightControlProvider);
    this.getWelcomePresenterProvider = DoubleCheck.provider(PresenterModule_GetWelcomePresenterFactory.create(presenterModuleParam, provideLoginNavigatorProvider, getTrackerHelperProvider, provideWorkersManagerProvider));
    this.getSelectLastPeriodPresenterProvider = DoubleCheck.provider(PresenterModule_GetSelectLastPeriodPresenterFactory.create(presenterModuleParam, getRepositoryRegisterProvider, provideLoginNavigatorProvider, getTrackerHelperProvider));
    this.getPresenterDetermineLoadingProvider = DoubleCheck.provider(PresenterModule_GetPresenterDetermineLoadingFactory.create(presenterModuleParam, provideLoginNavigatorProvider));
    this.getSelectWeekPresenterProvider = DoubleCheck.provider(PresenterModule_GetSelectWeekPresenterFactory.create(presenterModuleParam, getContextProvider, getCacheLangProvider, getRepositoryRegisterProvider, getRepositoryUserProvider, provideLoginNavigatorProvider));
    // provideMainNavigatorProvider is assigned outside this method and must be set before it runs.
    // The correct-date and notifications presenters also read it.
    this.provideSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSettingsPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, getRepositoryAppRatingProvider, getCacheLangProvider, getRepositoryUserProvider, getTrackerHelperProvider, provideMainNavigatorProvider));
    // Shares the scoped RepositoryConfirm with the welcome-flow presenters but gets its own
    // broadcast manager.
    this.provideCorrectDatePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideCorrectDatePresenterFactory.create(presenterModuleParam, provideMainNavigatorProvider, getRepositoryUserProvider, getRepositoryRegisterProvider, getRepositoryCalendarPeriodInfoProvider, provideBroacastReceiversManagerProvider, getTrackerHelperProvider));
    this.provideMyBabyPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideMyBabyPresenterFactory.create(presenterModuleParam, getRepositoryCalendarPeriodInfoProvider, getRepositoryUserProvider, getRepositoryAppRatingProvider, getInterstitialLoaderHelperProvider, provideCalendarNavigatorProvider, getTrackerHelperProvider));
    this.provideNotificationsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideNotificationsPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, provideBroacastReceiversManagerProvider, provideMainNavigatorProvider));
    // Last assignment. No later line reads it, so new bindings that depend on it must be added
    // after this one.
    this.provideMyBabyNotificationSelectDayPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideMyBabyNotificationSelectDayPresenterFactory.create(presenterModuleParam, getCacheStorageProvider, provideBroacastReceiversManagerProvider));
  }
}
