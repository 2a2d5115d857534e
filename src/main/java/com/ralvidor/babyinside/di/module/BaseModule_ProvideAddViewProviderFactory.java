/*
 * Supplies AdViewCreatorProvider to Dagger from five dependencies: a Context, the country,
 * feature-status and preferences repositories, and an xlog Logger. get() resolves them left to
 * right in that order and forwards them, with the stored module, to
 * BaseModule.provideAddViewProvider through the static proxy. The static proxy rejects a null
 * result. BaseModule_ProvideBasePostsAdsCreatorFactory consumes the resulting provider.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.elvishew.xlog.Logger;
import com.ralvidor.babyinside.data.repository.RepositoryCountry;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#provideAddViewProvider(Context, RepositoryCountry, RepositoryFeaturesStatus, RepositoryPreferences, Logger)
 */
public final class BaseModule_ProvideAddViewProviderFactory implements Factory<AdViewCreatorProvider> {
  private final BaseModule module;

  /**
   * The Context passed as the first argument to the module method.
   */
  private final Provider<Context> contextProvider;

  /**
   * The country repository handed to the ad view provider.
   */
  private final Provider<RepositoryCountry> repositoryCountryProvider;

  /**
   * The feature-status repository handed to the ad view provider.
   */
  private final Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider;

  /**
   * The preferences repository handed to the ad view provider.
   */
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * Whichever Logger binding is in scope. BaseModule_ProvideBannerLoggerFactory also supplies a
   * Logger from this module.
   */
  private final Provider<Logger> loggerProvider;

  public BaseModule_ProvideAddViewProviderFactory(BaseModule module,
      Provider<Context> contextProvider, Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryCountryProvider = repositoryCountryProvider;
    this.repositoryFeaturesStatusProvider = repositoryFeaturesStatusProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdViewCreatorProvider get() {
    // All five providers are resolved on every call, so unscoped dependencies may be new instances
    // each time.
    return provideAddViewProvider(module, contextProvider.get(), repositoryCountryProvider.get(), repositoryFeaturesStatusProvider.get(), repositoryPreferencesProvider.get(), loggerProvider.get());
  }

  public static BaseModule_ProvideAddViewProviderFactory create(BaseModule module,
      Provider<Context> contextProvider, Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Logger> loggerProvider) {
    // The argument order must match the constructor's. Swapping two Provider arguments of
    // different types would not compile, but the roles of the parameters are fixed by position.
    return new BaseModule_ProvideAddViewProviderFactory(module, contextProvider, repositoryCountryProvider, repositoryFeaturesStatusProvider, repositoryPreferencesProvider, loggerProvider);
  }

  /**
   * Proxies {@link BaseModule#provideAddViewProvider(Context, RepositoryCountry, RepositoryFeaturesStatus, RepositoryPreferences, Logger)}.
   */
  public static AdViewCreatorProvider provideAddViewProvider(BaseModule instance, Context context,
      RepositoryCountry repositoryCountry, RepositoryFeaturesStatus repositoryFeaturesStatus,
      RepositoryPreferences repositoryPreferences, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an ad
    // view provider is never supplied as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddViewProvider(context, repositoryCountry, repositoryFeaturesStatus, repositoryPreferences, logger));
  }
}
