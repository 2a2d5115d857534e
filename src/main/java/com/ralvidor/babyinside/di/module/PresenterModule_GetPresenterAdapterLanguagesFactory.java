/*
 * Produces a PresenterAdapterLanguages by resolving a LoginNavigator, the languages repository and
 * the tracker from their providers and passing them, in that order, to the stored
 * PresenterModule's getPresenterAdapterLanguages. Fields are set once in the constructor; each
 * get() repeats the whole lookup and the module call.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryLanguages;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterAdapterLanguagesFactory implements Factory<PresenterAdapterLanguages> {
  private final PresenterModule module;

  private final Provider<LoginNavigator> loginNavigatorProvider;

  private final Provider<RepositoryLanguages> repositoryLanguagesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterAdapterLanguagesFactory(PresenterModule module,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<RepositoryLanguages> repositoryLanguagesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.repositoryLanguagesProvider = repositoryLanguagesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterAdapterLanguages get() {
    // The three provider calls complete in argument order before the module method is entered, so
    // a failing provider means the module is never reached.
    return getPresenterAdapterLanguages(
        module, 
        loginNavigatorProvider.get(), 
        repositoryLanguagesProvider.get(), 
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterAdapterLanguagesFactory create(PresenterModule module,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<RepositoryLanguages> repositoryLanguagesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    // Creates a new factory on every call, forwarding the arguments to the constructor in the same
    // order without any checks.
    return new PresenterModule_GetPresenterAdapterLanguagesFactory(module, loginNavigatorProvider, repositoryLanguagesProvider, trackerHelperProvider);
  }

  public static PresenterAdapterLanguages getPresenterAdapterLanguages(PresenterModule instance,
      LoginNavigator loginNavigator, RepositoryLanguages repositoryLanguages,
      TrackerHelper trackerHelper) {
    // Rejects a null from the module with a NullPointerException, so callers can rely on getting a
    // non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterAdapterLanguages(loginNavigator, repositoryLanguages, trackerHelper));
  }
}
