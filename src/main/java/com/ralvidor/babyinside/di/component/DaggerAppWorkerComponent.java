/*
 * Wires the worker component from Dagger providers. A Factory takes the App and builds fresh
 * module instances, and initialize links every provider in dependency order. Injecting the App
 * hands it an empty Android injector and the provider of an AppWorkerFactory, whose map holds
 * factories for EmptyWorker and HandleNotificationWorker. Providers wrapped in DoubleCheck create
 * their object on the first get() and return that same object afterwards for this component. The
 * rest call their module method on every get().
 */
package com.ralvidor.babyinside.di.component;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.elvishew.xlog.Logger;
import com.google.common.collect.ImmutableMap;
import com.ralvidor.babyinside.App;
import com.ralvidor.babyinside.App_MembersInjector;
import com.ralvidor.babyinside.data.network.Api;
import com.ralvidor.babyinside.data.repository.RepositoryCountry;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository;
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository;
import com.ralvidor.babyinside.di.factory.AppWorkerFactory;
import com.ralvidor.babyinside.di.factory.AppWorkerFactory_Factory;
import com.ralvidor.babyinside.di.factory.ChildWorkerFactory;
import com.ralvidor.babyinside.di.module.BaseModule;
import com.ralvidor.babyinside.di.module.BaseModule_GetContextFactory;
import com.ralvidor.babyinside.di.module.BaseModule_GetTrackerHelperFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideAddViewProviderFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideAdsLoaderFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideBannerLoggerFactory;
import com.ralvidor.babyinside.di.module.BaseModule_ProvideNewPostNotificationCacheFactory;
import com.ralvidor.babyinside.di.module.NetworkModule;
import com.ralvidor.babyinside.di.module.NetworkModule_ProvideClientFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheLangFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetCacheStorageFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_GetRepositoryNotificationsFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_ProvideRepositoryCountryFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_ProvideRepositoryPremiumStatusFactory;
import com.ralvidor.babyinside.di.module.RepositoryModule_ProvideVarioqubConfigRepositoryFactory;
import com.ralvidor.babyinside.platform.PostNotificationCache;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdsLoader;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.platform.work.EmptyWorker;
import com.ralvidor.babyinside.platform.work.EmptyWorker_Factory_Factory;
import com.ralvidor.babyinside.platform.work.HandleNotificationWorker;
import com.ralvidor.babyinside.platform.work.HandleNotificationWorker_Factory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppWorkerComponent {
  private DaggerAppWorkerComponent() {
  }

  /**
   * Entry point; calling create(App) on the returned factory yields a ready component.
   */
  public static AppWorkerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory extends AppWorkerComponent.Factory {
    @Override
    public AppWorkerComponent create(App app) {
      // A null App fails here with NullPointerException before any provider is built.
      Preconditions.checkNotNull(app);
      // Modules come from their no-argument constructors; only the App is supplied from outside.
      return new AppWorkerComponentImpl(new RepositoryModule(), new NetworkModule(), new BaseModule(), app);
    }
  }

  private static final class AppWorkerComponentImpl implements AppWorkerComponent {
    private final AppWorkerComponentImpl appWorkerComponentImpl = this;

    /**
     * Holds the App as a fixed instance; every Context lookup starts from it.
     */
    private Provider<App> appProvider;

    private Provider<RepositoryPreferences> getCacheStorageProvider;

    private Provider<Context> getContextProvider;

    private Provider<Api> provideClientProvider;

    private Provider<PostNotificationCache> provideNewPostNotificationCacheProvider;

    private Provider<NotificationsRepository> getRepositoryNotificationsProvider;

    private Provider<RepositoryLang> getCacheLangProvider;

    private Provider<RepositoryCountry> provideRepositoryCountryProvider;

    private Provider<VarioqubConfigRepository> provideVarioqubConfigRepositoryProvider;

    private Provider<TrackerHelper> getTrackerHelperProvider;

    private Provider<RepositoryFeaturesStatus> provideRepositoryPremiumStatusProvider;

    private Provider<Logger> provideBannerLoggerProvider;

    private Provider<AdViewCreatorProvider> provideAddViewProvider;

    private Provider<AdsLoader> provideAdsLoaderProvider;

    private Provider<HandleNotificationWorker.Factory> factoryProvider;

    /**
     * Maps each worker class to the provider of its child worker factory; AppWorkerFactory
     * receives this map.
     */
    private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

    private Provider<AppWorkerFactory> appWorkerFactoryProvider;

    /**
     * All providers are linked in the constructor, so the component is usable as soon as create
     * returns.
     */
    private AppWorkerComponentImpl(RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam, BaseModule baseModuleParam, App appParam) {

      initialize(repositoryModuleParam, networkModuleParam, baseModuleParam, appParam);

    }

    /**
     * Both maps are empty, so this injector has no factories to hand out for any class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(final RepositoryModule repositoryModuleParam,
        final NetworkModule networkModuleParam, final BaseModule baseModuleParam,
        final App appParam) {
      // Each create() call captures the provider fields it is given at that moment, so a field
      // must be assigned before any line that passes it; reordering these lines would capture
      // null.
      this.appProvider = InstanceFactory.create(appParam);
      // Not cached: each get() asks BaseModule for the context from the App again.
      this.getContextProvider = BaseModule_GetContextFactory.create(baseModuleParam, appProvider);
      // Cached, so every provider below that takes it shares one RepositoryPreferences instance.
      this.getCacheStorageProvider = DoubleCheck.provider(RepositoryModule_GetCacheStorageFactory.create(repositoryModuleParam, getContextProvider));
      // For example, the first get() builds the Api from the context and the cached preferences,
      // and later calls return that same Api.
      this.provideClientProvider = DoubleCheck.provider(NetworkModule_ProvideClientFactory.create(networkModuleParam, getContextProvider, getCacheStorageProvider));
      this.provideNewPostNotificationCacheProvider = DoubleCheck.provider(BaseModule_ProvideNewPostNotificationCacheFactory.create(baseModuleParam));
      // Not wrapped in DoubleCheck, so each get() calls the module method again, over the shared
      // Api, preferences and notification cache.
      this.getRepositoryNotificationsProvider = RepositoryModule_GetRepositoryNotificationsFactory.create(repositoryModuleParam, getContextProvider, provideClientProvider, getCacheStorageProvider, provideNewPostNotificationCacheProvider);
      this.getCacheLangProvider = DoubleCheck.provider(RepositoryModule_GetCacheLangFactory.create(repositoryModuleParam, getContextProvider, getCacheStorageProvider));
      this.getTrackerHelperProvider = BaseModule_GetTrackerHelperFactory.create(baseModuleParam, getContextProvider);
      // Cached once per component; its tracker helper comes from an uncached provider but is only
      // requested on that first build.
      this.provideVarioqubConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideVarioqubConfigRepositoryFactory.create(repositoryModuleParam, getTrackerHelperProvider));
      // Depends on the Varioqub config provider, which must be assigned on the line above.
      this.provideRepositoryCountryProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryCountryFactory.create(repositoryModuleParam, getContextProvider, provideVarioqubConfigRepositoryProvider));
      // Uncached; combines country, preferences and language each time it is requested.
      this.provideRepositoryPremiumStatusProvider = RepositoryModule_ProvideRepositoryPremiumStatusFactory.create(repositoryModuleParam, provideRepositoryCountryProvider, getCacheStorageProvider, getCacheLangProvider);
      this.provideBannerLoggerProvider = BaseModule_ProvideBannerLoggerFactory.create(baseModuleParam, getContextProvider);
      // The ad view provider draws on country, premium status, preferences and the banner logger;
      // it is uncached, so each get() calls the module again.
      this.provideAddViewProvider = BaseModule_ProvideAddViewProviderFactory.create(baseModuleParam, getContextProvider, provideRepositoryCountryProvider, provideRepositoryPremiumStatusProvider, getCacheStorageProvider, provideBannerLoggerProvider);
      this.provideAdsLoaderProvider = DoubleCheck.provider(BaseModule_ProvideAdsLoaderFactory.create(baseModuleParam, getContextProvider));
      // Receives four providers; only the language and ads loader providers among them are cached.
      this.factoryProvider = HandleNotificationWorker_Factory_Factory.create(getRepositoryNotificationsProvider, getCacheLangProvider, provideAddViewProvider, provideAdsLoaderProvider);
      // builder(2) sizes the map for its two entries. The raw Provider cast lets the
      // HandleNotificationWorker factory provider go in as a Provider of ChildWorkerFactory.
      // EmptyWorker's factory needs no dependencies.
      this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.<Class<? extends ListenableWorker>, ChildWorkerFactory>builder(2).put(EmptyWorker.class, EmptyWorker_Factory_Factory.create()).put(HandleNotificationWorker.class, ((Provider) factoryProvider)).build();
      // One AppWorkerFactory per component, created from the worker map on first request.
      this.appWorkerFactoryProvider = DoubleCheck.provider(AppWorkerFactory_Factory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));

    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Sets the App's Android injector to a new empty one on each call, and passes the worker
     * factory as a provider, not a built instance.
     */
    private App injectApp(App instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      App_MembersInjector.injectWorkerFactory(instance, appWorkerFactoryProvider);
      return instance;
    }

  }
}
