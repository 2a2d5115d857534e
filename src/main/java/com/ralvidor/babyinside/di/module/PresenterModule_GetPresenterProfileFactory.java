/*
 * Builds a PresenterProfile for dependency injection from a module and five providers: the post
 * repository, the image compressor, preferences, the calendar navigator and the tracker. get()
 * resolves all five providers, then hands the values to the module's getPresenterProfile in the
 * same positional order the constructor and create take them. create is a static shortcut for the
 * constructor, and the static getPresenterProfile lets callers pass plain values instead of
 * providers. The presenter only exists once every provider has returned a value.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterProfileFactory implements Factory<PresenterProfile> {
  private final PresenterModule module;

  private final Provider<RepositoryUserPost> repositoryUserPostProvider;

  private final Provider<CompressHelper> compressHelperProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterProfileFactory(
      PresenterModule module,
      Provider<RepositoryUserPost> repositoryUserPostProvider,
      Provider<CompressHelper> compressHelperProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.repositoryUserPostProvider = repositoryUserPostProvider;
    this.compressHelperProvider = compressHelperProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterProfile get() {
    // Java evaluates the arguments left to right, so the providers are asked in declaration order
    // before the module method runs; a provider that throws stops the build before any presenter
    // exists.
    return getPresenterProfile(
        module,
        repositoryUserPostProvider.get(),
        compressHelperProvider.get(),
        repositoryPreferencesProvider.get(),
        calendarNavigatorProvider.get(),
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterProfileFactory create(
      PresenterModule module,
      Provider<RepositoryUserPost> repositoryUserPostProvider,
      Provider<CompressHelper> compressHelperProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    // The arguments keep the constructor's order; each provider has a different type, so a swapped
    // pair would not compile.
    return new PresenterModule_GetPresenterProfileFactory(
        module,
        repositoryUserPostProvider,
        compressHelperProvider,
        repositoryPreferencesProvider,
        calendarNavigatorProvider,
        trackerHelperProvider);
  }

  public static PresenterProfile getPresenterProfile(
      PresenterModule instance,
      RepositoryUserPost repositoryUserPost,
      CompressHelper compressHelper,
      RepositoryPreferences repositoryPreferences,
      CalendarNavigator calendarNavigator,
      TrackerHelper trackerHelper) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.getPresenterProfile(
            repositoryUserPost,
            compressHelper,
            repositoryPreferences,
            calendarNavigator,
            trackerHelper));
  }
}
