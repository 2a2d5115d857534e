package com.ralvidor.babyinside.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.UserDatabase;
import com.ralvidor.babyinside.data.db.dao.ReferenceBookArticleDao;
import com.ralvidor.babyinside.data.db.dao.WeightControlDao;
import com.ralvidor.babyinside.data.network.RestApi;
import com.ralvidor.babyinside.data.repository.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.RepositoryCrlData;
import com.ralvidor.babyinside.data.repository.RepositoryKegelTraining;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryLanguages;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryReferenceBook;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriods;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_GetContextFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetFileHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetTrackerHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideWorkersManagerFactory;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.DbModule_ProvideReferenceBookDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideWeightControlDaoFactory;
import com.ralvidor.babyinside.di.module.NavigationModule;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideBreathTrainingNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideCalendarNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideKegelTrainingNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideLoginNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideReferenceBookNavigatorFactory;
import com.ralvidor.babyinside.di.module.NavigationModule_ProvideWeightControlNavigatorFactory;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAdapterAdvicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAdapterLanguagesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterAddWeightFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterCorrectionDateByUltrasoundFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterFragmentRegisterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelExerciseFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelProgressFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelTodayFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterKegelTrainingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterSectionsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterServicesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeekInfoFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlGraphFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlHistoryFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterWeightControlSettingsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryCrlDataFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryLanguagesFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryReferenceBookFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryUserPostFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryWeightControlFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetWeekEndingsConverterFactory;
import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections;
import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.mvp.presenter.calendar.IPresenterWeekInfo;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;
import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings;
import com.ralvidor.babyinside.platform.InterstitialLoaderHelper;
import com.ralvidor.babyinside.platform.WeekEndingsConverter;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.platform.work.WorkersManager;
import com.ralvidor.babyinside.ui.navigation.navigators.BreathTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.KegelTrainingNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.LoginNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.ReferenceBookNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.WeightControlNavigator;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Dagger component that wires the app's object graph. Module instances are final and kept for the
 * component's lifetime. The Provider fields are reused on every request, while each private helper
 * below calls its module method again on every use and keeps no result.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider field must be assigned before any helper runs. Calling get() on an unset field
   * throws a NullPointerException.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  private Provider<RepositoryLang> getCacheLangProvider;

  private Provider<RepositoryConfirm> getRepositoryRegisterProvider;

  private Provider<RepositoryUser> getRepositoryUserProvider;

  private Provider<InterstitialLoaderHelper> getInterstitialLoaderHelperProvider;

  private Provider<RestApi> provideClientProvider;

  private Provider<RepositoryAppRating> getRepositoryAppRatingProvider;

  private Provider<StaticDatabase> provideDatabaseProvider;

  private Provider<RepositoryAdvices> getRepositoryAdvicesProvider;

  private Provider<RepositoryCalendarPeriods> getRepositoryCalendarPeriodsProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<RepositoryUserAdvice> getRepositoryUserAdviceProvider;

  private Provider<HttpProxyCacheServer> getProxyCacheServerProvider;

  private Provider<UserDatabase> provideUserDateBaseProvider;

  private Provider<RepositoryCalendarPeriodInfo> getRepositoryCalendarPeriodInfoProvider;

  private Provider<RepositoryKegelTraining> getRepositoryKegelTrainingProvider;

  private final PresenterModule presenterModule;

  private final RepositoryModule repositoryModule;

  private final BaseModule baseModule;

  /**
   * The App instance handed in when the component is built. Its only use here is as the source for
   * context().
   */
  private final App arg0;

  private final DbModule dbModule;

  private final NavigationModule navigationModule;

  /**
   * Injectors come only from the class-keyed map. The string-keyed map is always empty, so a
   * lookup by class name never finds a factory.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Not cached. A single graph such as presenterConfirm() reaches BaseModule for a Context several
   * times, once directly and again through each helper that needs one.
   */
  private Context context() {
    return BaseModule_GetContextFactory.getContext(baseModule, arg0);
  }

  /**
   * Depends on the language repository, so the week endings follow the current language provider.
   */
  private WeekEndingsConverter weekEndingsConverter() {
    return RepositoryModule_GetWeekEndingsConverterFactory.getWeekEndingsConverter(repositoryModule, context(), getCacheLangProvider.get());
  }

  /**
   * Not cached. iPresenterWeekInfo() asks BaseModule for a tracker twice: once directly and once
   * through calendarNavigator().
   */
  private TrackerHelper trackerHelper() {
    return BaseModule_GetTrackerHelperFactory.getTrackerHelper(baseModule, context());
  }

  private IPresenterSections iPresenterSections() {
    return PresenterModule_GetPresenterSectionsFactory.getPresenterSections(presenterModule, getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), getProxyCacheServerProvider.get(), weekEndingsConverter(), provideMainNavigatorProvider.get(), trackerHelper());
  }

  /**
   * Weight records come from the user database, not the static one used by
   * referenceBookArticleDao().
   */
  private WeightControlDao weightControlDao() {
    return DbModule_ProvideWeightControlDaoFactory.provideWeightControlDao(dbModule, provideUserDateBaseProvider.get());
  }

  /**
   * Not cached. presenterWeightControlSettings() builds this twice: once as a direct argument and
   * once inside workersManager(). Whether both end up as one repository is up to RepositoryModule.
   */
  private RepositoryWeightControl repositoryWeightControl() {
    return RepositoryModule_GetRepositoryWeightControlFactory.getRepositoryWeightControl(repositoryModule, context(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), weightControlDao());
  }

  private FileHelper fileHelper() {
    return BaseModule_GetFileHelperFactory.getFileHelper(baseModule, context());
  }

  /**
   * Needs both the REST client and a FileHelper, so a post path reaches both the network and local
   * files.
   */
  private RepositoryUserPost repositoryUserPost() {
    return RepositoryModule_GetRepositoryUserPostFactory.getRepositoryUserPost(repositoryModule, context(), provideClientProvider.get(), getCacheLangProvider.get(), fileHelper(), getCacheStorageProvider.get());
  }

  /**
   * All navigators wrap the single MainNavigator from its Provider. Building a new navigator does
   * not create a new main navigator.
   */
  private LoginNavigator loginNavigator() {
    return NavigationModule_ProvideLoginNavigatorFactory.provideLoginNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * The largest graph here. It pulls weight-control and user-post repositories and a login
   * navigator, each built fresh for this presenter.
   */
  private PresenterConfirm presenterConfirm() {
    return PresenterModule_GetPresenterFragmentRegisterFactory.getPresenterFragmentRegister(presenterModule, getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryRegisterProvider.get(), getRepositoryUserProvider.get(), getCacheLangProvider.get(), getCacheStorageProvider.get(), repositoryWeightControl(), repositoryUserPost(), loginNavigator(), trackerHelper());
  }

  /**
   * The only input is a Context, so it reads nothing from the user or language repositories.
   */
  private RepositoryCrlData repositoryCrlData() {
    return RepositoryModule_GetRepositoryCrlDataFactory.getRepositoryCrlData(repositoryModule, context());
  }

  private IPresenterCorrectionDateByUltrasound iPresenterCorrectionDateByUltrasound() {
    return PresenterModule_GetPresenterCorrectionDateByUltrasoundFactory.getPresenterCorrectionDateByUltrasound(presenterModule, getRepositoryUserProvider.get(), getRepositoryRegisterProvider.get(), repositoryCrlData());
  }

  /**
   * Built from the language repository alone and rebuilt each time presenterAdapterLanguages()
   * runs.
   */
  private RepositoryLanguages repositoryLanguages() {
    return RepositoryModule_GetRepositoryLanguagesFactory.getRepositoryLanguages(repositoryModule, getCacheLangProvider.get());
  }

  private PresenterAdapterLanguages presenterAdapterLanguages() {
    return PresenterModule_GetPresenterAdapterLanguagesFactory.getPresenterAdapterLanguages(presenterModule, loginNavigator(), repositoryLanguages(), trackerHelper());
  }

  private WeightControlNavigator weightControlNavigator() {
    return NavigationModule_ProvideWeightControlNavigatorFactory.provideWeightControlNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Nests weightControlNavigator(). iPresenterServices() therefore reaches NavigationModule for a
   * weight-control navigator twice: directly and through this call.
   */
  private CalendarNavigator calendarNavigator() {
    return NavigationModule_ProvideCalendarNavigatorFactory.provideCalendarNavigator(navigationModule, provideMainNavigatorProvider.get(), weightControlNavigator(), trackerHelper());
  }

  private KegelTrainingNavigator kegelTrainingNavigator() {
    return NavigationModule_ProvideKegelTrainingNavigatorFactory.provideKegelTrainingNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  private ReferenceBookNavigator referenceBookNavigator() {
    return NavigationModule_ProvideReferenceBookNavigatorFactory.provideReferenceBookNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Argument order must match the module method. Four different navigators are passed, each built
   * separately around the same MainNavigator.
   */
  private IPresenterServices iPresenterServices() {
    return PresenterModule_GetPresenterServicesFactory.getPresenterServices(presenterModule, context(), getCacheLangProvider.get(), repositoryWeightControl(), calendarNavigator(), weightControlNavigator(), kegelTrainingNavigator(), referenceBookNavigator());
  }

  private PresenterAdapterAdvices presenterAdapterAdvices() {
    return PresenterModule_GetPresenterAdapterAdvicesFactory.getPresenterAdapterAdvices(presenterModule, context(), getRepositoryUserAdviceProvider.get(), getRepositoryAdvicesProvider.get(), trackerHelper());
  }

  private IPresenterWeekInfo iPresenterWeekInfo() {
    return PresenterModule_GetPresenterWeekInfoFactory.getPresenterWeekInfo(presenterModule, context(), getCacheLangProvider.get(), getRepositoryAppRatingProvider.get(), getRepositoryCalendarPeriodInfoProvider.get(), getRepositoryCalendarPeriodsProvider.get(), calendarNavigator(), trackerHelper(), getInterstitialLoaderHelperProvider.get(), getCacheStorageProvider.get());
  }

  /**
   * Builds its own weight-control repository. Callers that also pass repositoryWeightControl() get
   * two separately requested instances.
   */
  private WorkersManager workersManager() {
    return BaseModule_ProvideWorkersManagerFactory.provideWorkersManager(baseModule, context(), getRepositoryUserProvider.get(), getCacheStorageProvider.get(), repositoryWeightControl());
  }

  /**
   * Takes both the Kegel navigator and a WorkersManager. Each call therefore also builds a
   * weight-control repository through workersManager().
   */
  private IPresenterKegelExercise iPresenterKegelExercise() {
    return PresenterModule_GetPresenterKegelExerciseFactory.getPresenterKegelExercise(presenterModule, kegelTrainingNavigator(), getRepositoryKegelTrainingProvider.get(), getCacheStorageProvider.get(), workersManager(), trackerHelper());
  }

  private IPresenterKegelToday iPresenterKegelToday() {
    return PresenterModule_GetPresenterKegelTodayFactory.getPresenterKegelToday(presenterModule, context(), kegelTrainingNavigator(), getRepositoryKegelTrainingProvider.get(), getCacheLangProvider.get());
  }

  /**
   * Needs only the Kegel repository, so it has no Context, navigator or tracker.
   */
  private IPresenterKegelProgress iPresenterKegelProgress() {
    return PresenterModule_GetPresenterKegelProgressFactory.getPresenterKegelProgress(presenterModule, getRepositoryKegelTrainingProvider.get());
  }

  private IPresenterKegelTraining iPresenterKegelTraining() {
    return PresenterModule_GetPresenterKegelTrainingFactory.getPresenterKegelTraining(presenterModule, context(), getRepositoryKegelTrainingProvider.get(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  private PresenterWeightControlSettings presenterWeightControlSettings() {
    return PresenterModule_GetPresenterWeightControlSettingsFactory.getPresenterWeightControlSettings(presenterModule, getRepositoryUserProvider.get(), repositoryWeightControl(), weightControlNavigator(), workersManager(), trackerHelper());
  }

  /**
   * Takes only a navigator, with no repository.
   */
  private PresenterWeightControl presenterWeightControl() {
    return PresenterModule_GetPresenterWeightControlFactory.getPresenterWeightControl(presenterModule, weightControlNavigator());
  }

  /**
   * Unlike the history and add-weight presenters, it gets no TrackerHelper.
   */
  private PresenterWeightControlGraph presenterWeightControlGraph() {
    return PresenterModule_GetPresenterWeightControlGraphFactory.getPresenterWeightControlGraph(presenterModule, context(), repositoryWeightControl(), getCacheLangProvider.get());
  }

  private PresenterWeightControlHistory presenterWeightControlHistory() {
    return PresenterModule_GetPresenterWeightControlHistoryFactory.getPresenterWeightControlHistory(presenterModule, context(), getCacheLangProvider.get(), repositoryWeightControl(), trackerHelper());
  }

  private PresenterAddWeight presenterAddWeight() {
    return PresenterModule_GetPresenterAddWeightFactory.getPresenterAddWeight(presenterModule, context(), getRepositoryUserProvider.get(), getCacheLangProvider.get(), repositoryWeightControl(), trackerHelper());
  }

  private BreathTrainingNavigator breathTrainingNavigator() {
    return NavigationModule_ProvideBreathTrainingNavigatorFactory.provideBreathTrainingNavigator(navigationModule, provideMainNavigatorProvider.get());
  }

  /**
   * Articles come from the static database, not the user database used by weightControlDao().
   */
  private ReferenceBookArticleDao referenceBookArticleDao() {
    return DbModule_ProvideReferenceBookDaoFactory.provideReferenceBookDao(dbModule, provideDatabaseProvider.get());
  }

  /**
   * A new DAO is requested from DbModule on every call. The database itself comes from the shared
   * provider.
   */
  private RepositoryReferenceBook repositoryReferenceBook() {
    return RepositoryModule_GetRepositoryReferenceBookFactory.getRepositoryReferenceBook(repositoryModule, getCacheLangProvider.get(), referenceBookArticleDao());
  }
}
