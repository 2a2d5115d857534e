package com.ralvidor.babyinside.di;
import com.ralvidor.babyinside.data.db.StaticDatabase;
import com.ralvidor.babyinside.data.db.UserDatabase;
import com.ralvidor.babyinside.data.db.dao.BreathStageInfoDao;
import com.ralvidor.babyinside.data.db.dao.BreathTechniqueDao;
import com.ralvidor.babyinside.data.db.dao.HospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.PurchasesDao;
import com.ralvidor.babyinside.data.db.dao.UserHospitalBagThingsDao;
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao;
import com.ralvidor.babyinside.data.repository.RepositoryHospitalBagThings;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryPurchases;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathStage;
import com.ralvidor.babyinside.data.repository.breath.RepositoryBreathTechnique;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideBroacastReceiversManagerFactory;
import com.ralvidor.babyinside.di.module.DbModule;
import com.ralvidor.babyinside.di.module.DbModule_ProvideBreathStageInfoDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideBreathTechniqueDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideHospitalBagDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvidePurchasesDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserHospitalBagDaoFactory;
import com.ralvidor.babyinside.di.module.DbModule_ProvideUserPurchasesDaoFactory;
import com.ralvidor.babyinside.di.module.PresenterModule;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathSettingsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathStageFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathStageInfoFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathTechniqueFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterBreathTrainingFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterHospitalBagThingsFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterPurchasesFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetPresenterReferenceBookListFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectObsetetricDatePresenterFactory;
import com.ralvidor.babyinside.di.module.PresenterModule_GetSelectUltrasoundDatePresenterFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryBreathStageFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryBreathTechniqueFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryHospitalThingsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryPurchasesFactory;
import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;
import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining;
import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;
import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter;
import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.broadcast.BroadcastReceiversManager;

import javax.inject.Provider;

/**
 * Each private method builds a new object on every call by passing the matching module and its
 * dependencies to a factory. Objects that should be shared come only through the Provider fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final PresenterModule presenterModule;

  private final RepositoryModule repositoryModule;

  private final BaseModule baseModule;

  private final DbModule dbModule;

  /**
   * Provider fields are read with get() at every use. Whether repeated calls return the same
   * instance depends on the provider stored in the field, not on the methods below. The fields are
   * non-final, so they can be assigned after the four modules.
   */
  private Provider<StaticDatabase> provideDatabaseProvider;

  private Provider<RepositoryLang> getCacheLangProvider;

  private Provider<RepositoryPreferences> getCacheStorageProvider;

  private Provider<InAppBillingManager> getInAppBillingManagerProvider;

  private Provider<UserDatabase> provideUserDateBaseProvider;

  private Provider<RepositoryUser> getRepositoryUserProvider;

  private Provider<RepositoryCalendarPeriodInfo> getRepositoryCalendarPeriodInfoProvider;

  private Provider<RepositoryConfirm> getRepositoryRegisterProvider;

  private IPresenterReferenceBookList iPresenterReferenceBookList() {
    return PresenterModule_GetPresenterReferenceBookListFactory.getPresenterReferenceBookList(presenterModule, repositoryReferenceBook(), referenceBookNavigator());
  }

  private PresenterBreathSettings presenterBreathSettings() {
    // Each call creates a new settings presenter. The preferences and billing manager come from
    // their providers.
    return PresenterModule_GetPresenterBreathSettingsFactory.getPresenterBreathSettings(presenterModule, getCacheStorageProvider.get(), getInAppBillingManagerProvider.get(), calendarNavigator(), trackerHelper());
  }

  private PresenterBreath presenterBreath() {
    // This presenter and PresenterBreathStage depend only on the breath training navigator.
    return PresenterModule_GetPresenterBreathFactory.getPresenterBreath(presenterModule, breathTrainingNavigator());
  }

  private PresenterBreathStage presenterBreathStage() {
    return PresenterModule_GetPresenterBreathStageFactory.getPresenterBreathStage(presenterModule, breathTrainingNavigator());
  }

  private BreathTechniqueDao breathTechniqueDao() {
    // Every breath DAO comes from StaticDatabase. Each call asks the provider for the database
    // again and builds a new DAO.
    return DbModule_ProvideBreathTechniqueDaoFactory.provideBreathTechniqueDao(dbModule, provideDatabaseProvider.get());
  }

  private RepositoryBreathTechnique repositoryBreathTechnique() {
    return RepositoryModule_GetRepositoryBreathTechniqueFactory.getRepositoryBreathTechnique(repositoryModule, getCacheLangProvider.get(), breathTechniqueDao());
  }

  private PresenterBreathTechnique presenterBreathTechnique() {
    return PresenterModule_GetPresenterBreathTechniqueFactory.getPresenterBreathTechnique(presenterModule, repositoryBreathTechnique(), getCacheStorageProvider.get(), breathTrainingNavigator());
  }

  private BreathStageInfoDao breathStageInfoDao() {
    return DbModule_ProvideBreathStageInfoDaoFactory.provideBreathStageInfoDao(dbModule, provideDatabaseProvider.get());
  }

  private RepositoryBreathStage repositoryBreathStage() {
    return RepositoryModule_GetRepositoryBreathStageFactory.getRepositoryBreathStage(repositoryModule, getCacheLangProvider.get(), breathStageInfoDao());
  }

  private PresenterBreathStageInfo presenterBreathStageInfo() {
    return PresenterModule_GetPresenterBreathStageInfoFactory.getPresenterBreathStageInfo(presenterModule, repositoryBreathStage(), trackerHelper());
  }

  private PresenterBreathTraining presenterBreathTraining() {
    // Only presenterBreathTraining() and broadcastReceiversManager() receive the context.
    return PresenterModule_GetPresenterBreathTrainingFactory.getPresenterBreathTraining(presenterModule, context(), getCacheLangProvider.get(), trackerHelper());
  }

  private HospitalBagThingsDao hospitalBagThingsDao() {
    return DbModule_ProvideHospitalBagDaoFactory.provideHospitalBagDao(dbModule, provideDatabaseProvider.get());
  }

  private UserHospitalBagThingsDao userHospitalBagThingsDao() {
    // Drawn from the user database, unlike hospitalBagThingsDao(), which uses StaticDatabase.
    // Switching the provider would hand the repository both DAOs from one database.
    return DbModule_ProvideUserHospitalBagDaoFactory.provideUserHospitalBagDao(dbModule, provideUserDateBaseProvider.get());
  }

  private RepositoryHospitalBagThings repositoryHospitalBagThings() {
    // Combines two sources: the DAO from StaticDatabase and the user DAO from UserDatabase. The
    // repository receives both, after the language repository.
    return RepositoryModule_GetRepositoryHospitalThingsFactory.getRepositoryHospitalThings(repositoryModule, getCacheLangProvider.get(), hospitalBagThingsDao(), userHospitalBagThingsDao());
  }

  private IPresenterHospitalBagThings iPresenterHospitalBagThings() {
    return PresenterModule_GetPresenterHospitalBagThingsFactory.getPresenterHospitalBagThings(presenterModule, repositoryHospitalBagThings(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  private PurchasesDao purchasesDao() {
    return DbModule_ProvidePurchasesDaoFactory.providePurchasesDao(dbModule, provideDatabaseProvider.get());
  }

  private UserPurchasesDao userPurchasesDao() {
    return DbModule_ProvideUserPurchasesDaoFactory.provideUserPurchasesDao(dbModule, provideUserDateBaseProvider.get());
  }

  private RepositoryPurchases repositoryPurchases() {
    // Same layout as the hospital bag repository: language, the StaticDatabase DAO, then the
    // UserDatabase DAO.
    return RepositoryModule_GetRepositoryPurchasesFactory.getRepositoryPurchases(repositoryModule, getCacheLangProvider.get(), purchasesDao(), userPurchasesDao());
  }

  private IPresenterPurchases iPresenterPurchases() {
    return PresenterModule_GetPresenterPurchasesFactory.getPresenterPurchases(presenterModule, repositoryPurchases(), getCacheLangProvider.get(), getCacheStorageProvider.get(), trackerHelper());
  }

  private CorrectUltrasoundDatePresenter correctUltrasoundDatePresenter() {
    // The register provider supplies the RepositoryConfirm instance. The same provider feeds
    // obsetetricDatePresenter(), so both date presenters get whatever object it returns.
    return PresenterModule_GetSelectUltrasoundDatePresenterFactory.getSelectUltrasoundDatePresenter(presenterModule, getRepositoryRegisterProvider.get(), repositoryCrlData(), loginNavigator(), trackerHelper());
  }

  private BroadcastReceiversManager broadcastReceiversManager() {
    // Used here only by obsetetricDatePresenter(). Each call constructs a new manager around the
    // shared context, language, user and preferences objects.
    return BaseModule_ProvideBroacastReceiversManagerFactory.provideBroacastReceiversManager(baseModule, context(), getCacheLangProvider.get(), getRepositoryUserProvider.get(), getCacheStorageProvider.get());
  }

  private ObsetetricDatePresenter obsetetricDatePresenter() {
    // Builds the presenter with the most dependencies. Each call also makes a new
    // BroadcastReceiversManager through broadcastReceiversManager(), so no receivers manager is
    // shared between two presenters built here. Arguments are positional and must keep the
    // factory's order.
    return PresenterModule_GetSelectObsetetricDatePresenterFactory.getSelectObsetetricDatePresenter(presenterModule, getRepositoryRegisterProvider.get(), getRepositoryUserProvider.get(), getRepositoryCalendarPeriodInfoProvider.get(), repositoryWeightControl(), loginNavigator(), trackerHelper(), weekEndingsConverter(), broadcastReceiversManager(), workersManager());
  }
}
