/*
 * Builds a SplashPresenter on demand for the dependency-injection graph. It pulls five
 * dependencies from their Providers and hands them to PresenterModule.provideSplashPresenter. The
 * graph calls create once to wire the providers, then calls get whenever a presenter is needed.
 * get delegates to the static provideSplashPresenter, which callers that already hold resolved
 * values can also call directly. Beyond its final references this class keeps no state, so every
 * get repeats the whole resolution.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryCountry;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.calendar.RepositorySplash;
import com.ralvidor.babyinside.mvp.presenter.SplashPresenter;
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Module instance whose provideSplashPresenter method does the actual construction; it is kept
   * so get can reach it later.
   */
  private final PresenterModule module;

  /**
   * Only the Provider is stored and it is not asked for a value until get runs, so building this
   * factory does not yet require a RepositorySplash.
   */
  private final Provider<RepositorySplash> repositorySplashProvider;

  private final Provider<RepositoryCountry> repositoryCountryProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<IntertitialLoaderProvider> intertitialLoaderProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module,
      Provider<RepositorySplash> repositorySplashProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.repositorySplashProvider = repositorySplashProvider;
    this.repositoryCountryProvider = repositoryCountryProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.intertitialLoaderProvider = intertitialLoaderProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return
        provideSplashPresenter(
            module,
            repositorySplashProvider.get(),
            repositoryCountryProvider.get(),
            repositoryPreferencesProvider.get(),
            intertitialLoaderProvider.get(),
            trackerHelperProvider.get());
  }

  /**
   * Only stores the six arguments and resolves nothing, so wiring this factory never touches the
   * dependencies themselves.
   */
  public static PresenterModule_ProvideSplashPresenterFactory create(
      PresenterModule module,
      Provider<RepositorySplash> repositorySplashProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_ProvideSplashPresenterFactory(
        module,
        repositorySplashProvider,
        repositoryCountryProvider,
        repositoryPreferencesProvider,
        intertitialLoaderProvider,
        trackerHelperProvider);
  }

  public static SplashPresenter provideSplashPresenter(
      PresenterModule instance,
      RepositorySplash repositorySplash,
      RepositoryCountry repositoryCountry,
      RepositoryPreferences repositoryPrefrences,
      IntertitialLoaderProvider intertitialLoaderProvider,
      TrackerHelper trackerHelper) {
    // Throws NullPointerException if the module method returns null, so get never hands out a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSplashPresenter(
            repositorySplash,
            repositoryCountry,
            repositoryPrefrences,
            intertitialLoaderProvider,
            trackerHelper));
  }
}
