/*
 * Supplies the IntertitialLoaderProvider by passing nine dependencies to
 * BaseModule.provideIntertitialLoadProvider: a context, a tracker helper, a main navigator, the
 * country, feature-status, preferences and user repositories, a Logger and a
 * VarioqubConfigRepository. Each dependency is held as a Provider, and none is resolved until
 * get(). get() pulls all nine in a fixed order and passes them to the static helper, which calls
 * the module and throws NullPointerException if it returns null. No result is cached, so repeated
 * get() calls construct through the module each time.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.elvishew.xlog.Logger;
import com.ralvidor.babyinside.data.repository.RepositoryCountry;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository;
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideIntertitialLoadProviderFactory
    implements Factory<IntertitialLoaderProvider> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<RepositoryCountry> repositoryCountryProvider;

  private final Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * Typed only as Logger, with no qualifier on the constructor parameter, so it receives whichever
   * unqualified Logger binding the component wires in.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RepositoryUser> userRepositoryProvider;

  private final Provider<VarioqubConfigRepository> varioqubConfigRepositoryProvider;

  /**
   * Only stores the providers. No dependency is requested here, so building the factory does not
   * touch the repositories or the navigator.
   */
  public BaseModule_ProvideIntertitialLoadProviderFactory(BaseModule module,
      Provider<Context> contextProvider,Provider<TrackerHelper> trackerHelperProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Logger> loggerProvider,Provider<RepositoryUser> userRepositoryProvider,
      Provider<VarioqubConfigRepository> varioqubConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.repositoryCountryProvider = repositoryCountryProvider;
    this.repositoryFeaturesStatusProvider = repositoryFeaturesStatusProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.loggerProvider = loggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.varioqubConfigRepositoryProvider = varioqubConfigRepositoryProvider;
  }

  @Override
  public IntertitialLoaderProvider get() {
    // Values are fetched left to right, so the context provider is asked first and the Varioqub
    // config provider last. If any provider throws, the later ones are not asked and no loader is
    // built.
    return provideIntertitialLoadProvider(module, contextProvider.get(), trackerHelperProvider.get(), mainNavigatorProvider.get(), repositoryCountryProvider.get(), repositoryFeaturesStatusProvider.get(), repositoryPreferencesProvider.get(), loggerProvider.get(), userRepositoryProvider.get(), varioqubConfigRepositoryProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the constructor and wraps them, giving the
   * component one static entry point.
   */
  public static BaseModule_ProvideIntertitialLoadProviderFactory create(BaseModule module,
      Provider<Context> contextProvider,Provider<TrackerHelper> trackerHelperProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Logger> loggerProvider,Provider<RepositoryUser> userRepositoryProvider,
      Provider<VarioqubConfigRepository> varioqubConfigRepositoryProvider) {
    return new BaseModule_ProvideIntertitialLoadProviderFactory(module, contextProvider, trackerHelperProvider, mainNavigatorProvider, repositoryCountryProvider, repositoryFeaturesStatusProvider, repositoryPreferencesProvider, loggerProvider, userRepositoryProvider, varioqubConfigRepositoryProvider);
  }

  /**
   * Static, so the loader can be built from values that are already resolved, without a factory.
   * checkNotNullFromProvides raises NullPointerException when the module returns null, so the
   * loader handed out is never null.
   */
  public static IntertitialLoaderProvider provideIntertitialLoadProvider(BaseModule instance,
      Context context, TrackerHelper trackerHelper, MainNavigator mainNavigator,
      RepositoryCountry repositoryCountry,
      RepositoryFeaturesStatus repositoryFeaturesStatus,
      RepositoryPreferences repositoryPreferences, Logger logger,
      RepositoryUser userRepository,
      VarioqubConfigRepository varioqubConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntertitialLoadProvider(context, trackerHelper, mainNavigator, repositoryCountry, repositoryFeaturesStatus, repositoryPreferences, logger, userRepository, varioqubConfigRepository));
  }
}
