package com.ralvidor.babyinside.di;

import androidx.work.ListenableWorker;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.UserDatabase;
import com.ralvidor.babyinside.data.db.dao.AdvicesDao;
import com.ralvidor.babyinside.data.db.dao.ChildMetricsDao;
import com.ralvidor.babyinside.data.db.dao.ChildProportionsDao;
import com.ralvidor.babyinside.data.db.dao.CompletedKegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.EveryDayArticleDao;
import com.ralvidor.babyinside.data.db.dao.KegelTrainingDao;
import com.ralvidor.babyinside.data.db.dao.MyBabyPeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.PeriodInfoDao;
import com.ralvidor.babyinside.data.db.dao.UserAdviceDao;
import com.ralvidor.babyinside.data.db.dao.WeightControlDao;
import com.ralvidor.babyinside.data.network.RestApi;
import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.di.module.ActivityBuilder_BindPostScope;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideNewWeekNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideOpenServicesNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideStartMyBabyNotificationReceiver;
import com.ralvidor.babyinside.di.module.BroadcastModule_ProvideTimeChangedReceiver;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindHeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindMyBabyNotificationSelectDayFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNeedPremiumDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNotificationsFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindObstetricDateFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectLastPeriodFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSelectWeekFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindSettingsFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindShowWeekInfoVideoDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWelcomeFragment;
import com.ralvidor.babyinside.di.module.NavigationModule;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.WelcomePresenter;
import com.ralvidor.babyinside.platform.GoogleAuthHelper;
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper;
import com.ralvidor.babyinside.platform.WeekEndingsConverter;
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.platform.work.WorkersManager;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.LoginNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.WeightControlNavigator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * The ApplicationComponent implementation. It keeps the modules it was built with, and one
 * Provider for each binding it serves directly or through a subcomponent factory.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The App instance passed in at construction. It is held for the whole life of the component.
   */
  private final App arg0;

  private final BaseModule baseModule;

  private final DbModule dbModule;

  private final NavigationModule navigationModule;

  private final PresenterModule presenterModule;

  private final RepositoryModule repositoryModule;

  /**
   * The provider fields are not final because they are assigned inside initialize and initialize2
   * rather than directly in the constructor. Java allows a final field to be assigned only in a
   * constructor or initializer, never in a method that the constructor calls. Each provider is set
   * during construction.
   */
  private Provider<RepositoryCalendarPeriodInfo> getRepositoryCalendarPeriodInfoProvider;

  private Provider<RepositoryCalendarPeriods> getRepositoryCalendarPeriodsProvider;

  private Provider<IRepositoryComments> getRepositoryCommentsProvider;

  private Provider<RepositoryEveryDayArticles> getRepositoryEveryDayArticlesProvider;

  private Provider<RepositoryKegelTraining> getRepositoryKegelTrainingProvider;

  private Provider<IRepositoryNotifications> getRepositoryNotificationsProvider;

  private Provider<IRepositoryPosts> getRepositoryPostsProvider;

  private Provider<RepositoryConfirm> getRepositoryRegisterProvider;

  private Provider<RepositoryUserAdvice> getRepositoryUserAdviceProvider;

  private Provider<RepositoryUserPost> getRepositoryUserPostProvider;

  private Provider<RepositoryUser> getRepositoryUserProvider;

  private Provider<RepositoryWeightControl> getRepositoryWeightControlProvider;

  private Provider<RewardedVideoLoaderHelper> getRewardedLoaderHelperProvider;

  private Provider<SelectDatePresenter> getSelectLastPeriodPresenterProvider;

  private Provider<SelectWeekPresenter> getSelectWeekPresenterProvider;

  private Provider<TrackerHelper> getTrackerHelperProvider;

  private Provider<WeekEndingsConverter> getWeekEndingsConverterProvider;

  private Provider<WelcomePresenter> getWelcomePresenterProvider;

  private Provider<GoogleAuthHelper> googleAuthHelperProvider;

  /**
   * Subcomponent factories for fragments, dialogs, the post scope activity and broadcast receivers
   * are held behind providers. Each of these types obtains a factory for its own subcomponent on
   * demand, rather than the component building one of each up front.
   */
  private Provider<FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory> heightPickerDialogFragmentSubcomponentFactoryProvider;

  /**
   * Maps each ListenableWorker subclass to a provider of its ChildWorkerFactory, so a worker is
   * created by looking up its class. Because each entry is a Provider, a factory is obtained only
   * when that worker class is requested, not when the map is built.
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

  private Provider<ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.Factory> postScopeActivitySubcomponentFactoryProvider;

  private Provider<PresenterAdvices> presenterAdvicesProvider;

  private Provider<AdvicesDao> provideAdvicesDaoProvider;

  private Provider<BroadcastReceiversManager> provideBroacastReceiversManagerProvider;

  private Provider<ChildMetricsDao> provideCalendarChildMetricDaoProvider;

  private Provider<ChildProportionsDao> provideCalendarChildProportionsDaoProvider;

  private Provider<CalendarNavigator> provideCalendarNavigatorProvider;

  private Provider<RestApi> provideClientProvider;

  private Provider<CompletedKegelTrainingDao> provideCompletedKegelTrainingDaoProvider;

  private Provider<CorrectDatePresenter> provideCorrectDatePresenterProvider;

  private Provider<StaticDatabase> provideDatabaseProvider;

  private Provider<EveryDayArticleDao> provideEveryDayArticleDaoProvider;

  private Provider<KegelTrainingNavigator> provideKegelTrainingNavigatorProvider;

  private Provider<LoginNavigator> provideLoginNavigatorProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<MyBabyNotificationSelectDayPresenter> provideMyBabyNotificationSelectDayPresenterProvider;

  private Provider<MyBabyPeriodInfoDao> provideMyBabyPeriodInfoProvider;

  private Provider<MyBabyPresenter> provideMyBabyPresenterProvider;

  private Provider<NotificationsPresenter> provideNotificationsPresenterProvider;

  private Provider<PeriodInfoDao> providePeriodInfoDaoProvider;

  private Provider<PostNavigator> providePostNavigatorProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<ExecutorService> provideThreadPoolProvider;

  private Provider<KegelTrainingDao> provideTrainingDaoProvider;

  private Provider<UserAdviceDao> provideUserAdviceDaoProvider;

  private Provider<UserDatabase> provideUserDateBaseProvider;

  private Provider<WeightControlDao> provideWeightControlDaoProvider;

  private Provider<WeightControlNavigator> provideWeightControlNavigatorProvider;

  private Provider<WorkersManager> provideWorkersManagerProvider;

  private Provider<FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.Factory> selectDateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSelectWeekDialogFragment.SelectWeekDialogFragmentSubcomponent.Factory> selectWeekDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSelectWeekFragment.SelectWeekFragmentSubcomponent.Factory> selectWeekFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.Factory> showWeekInfoVideoDialogFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.Factory> startMyBabyNotificationReceiverSubcomponentFactoryProvider;

  private Provider<BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.Factory> timeChangedReceiverSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory> weightPickerDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  /**
   * Private, so only code inside this class can construct the component, such as the nested
   * Factory returned by factory(). All six modules and the App instance must be supplied together
   * in one call.
   */
  private DaggerApplicationComponent(BaseModule baseModuleParam, PresenterModule presenterModuleParam,
      RepositoryModule repositoryModuleParam, DbModule dbModuleParam,
      NetworkModule networkModuleParam, NavigationModule navigationModuleParam,
      App arg0Param) {

    // The presenter, repository, base, db and navigation modules and the App instance are kept in
    // final fields. This lets the component keep using them after setup, unlike the network
    // module, which is only passed through.
    this.presenterModule = presenterModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.baseModule = baseModuleParam;
    this.arg0 = arg0Param;
    this.dbModule = dbModuleParam;
    this.navigationModule = navigationModuleParam;

    // Provider setup is split across initialize and initialize2, and both run only after every
    // final field above has been assigned. networkModuleParam is not kept in a field, so the
    // network module is reachable only inside these two setup calls and cannot be used once the
    // constructor returns.
    initialize(baseModuleParam, presenterModuleParam, repositoryModuleParam, dbModuleParam, networkModuleParam, navigationModuleParam, arg0Param);
    initialize2(baseModuleParam, presenterModuleParam, repositoryModuleParam, dbModuleParam, networkModuleParam, navigationModuleParam, arg0Param);

  }

  /**
   * Returns a new Factory on every call. This is the only public way to create the component,
   * since the constructor is private.
   */
  public static ApplicationComponent.Factory factory() {
    return new DaggerApplicationComponent.Factory();
  }
}
