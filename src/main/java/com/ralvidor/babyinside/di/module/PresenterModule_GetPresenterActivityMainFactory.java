/*
 * Builds a MainPresenter for Dagger by holding one Provider per dependency and, on each get(),
 * resolving all fifteen and handing the results with the stored PresenterModule to its
 * getPresenterActivityMain method. The static create method is the entry point wiring code uses to
 * build this factory. The static getPresenterActivityMain lets callers skip the providers and pass
 * ready instances. All fields are final and set once in the constructor, and no presenter is
 * cached here, so every get() resolves the providers and asks the module again.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RemoteConfigRepository;
import com.ralvidor.babyinside.data.repository.RepositoryAppVersion;
import com.ralvidor.babyinside.data.repository.RepositoryCountry;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay;
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion;
import com.ralvidor.babyinside.mvp.presenter.MainPresenter;
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.deeplink.DeeplinkHandler;
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterActivityMainFactory implements Factory<MainPresenter> {
  /**
   * Module instance whose getPresenterActivityMain does the actual construction; it is passed
   * through unchanged as the receiver of that call.
   */
  private final PresenterModule module;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Supplies the LoginNavigator passed as the navigator argument, a different type from the
   * MainNavigator supplied by the field above.
   */
  private final Provider<LoginNavigator> navigatorProvider;

  /**
   * Supplies the RepositoryUser that the module method receives as its cacheUser argument.
   */
  private final Provider<RepositoryUser> cacheUserProvider;

  private final Provider<RepositoryAppRating> repositoryAppRatingProvider;

  private final Provider<RepositoryBabyDisplay> repositoryBabyDisplayProvider;

  private final Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider;

  private final Provider<RepositoryAppVersion> repositoryAppVersionProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<RepositoryCountry> repositoryCountryProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider;

  /**
   * First of two providers of the same DeeplinkHandler type; only its position in the constructor,
   * create and get() separates it from postsDeeplinkHandlerProvider, so the two must not be
   * swapped.
   */
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<IntertitialLoaderProvider> intertitialLoaderProvider;

  /**
   * Second DeeplinkHandler provider, whose value fills the postsDeepLinkHandler parameter of the
   * module method.
   */
  private final Provider<DeeplinkHandler> postsDeeplinkHandlerProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  /**
   * Parameter order must line up with create and with the field assignments below; the two
   * DeeplinkHandler parameters share a type, so transposing them would still compile but hand each
   * handler to the wrong slot.
   */
  public PresenterModule_GetPresenterActivityMainFactory(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider, Provider<LoginNavigator> navigatorProvider,
      Provider<RepositoryUser> cacheUserProvider,
      Provider<RepositoryAppRating> repositoryAppRatingProvider,
      Provider<RepositoryBabyDisplay> repositoryBabyDisplayProvider,
      Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider,
      Provider<RepositoryAppVersion> repositoryAppVersionProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<DeeplinkHandler> postsDeeplinkHandlerProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    // Every field is final and assigned only here, so the module and the set of providers cannot
    // change once the factory exists.
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheUserProvider = cacheUserProvider;
    this.repositoryAppRatingProvider = repositoryAppRatingProvider;
    this.repositoryBabyDisplayProvider = repositoryBabyDisplayProvider;
    this.repositoryPostsQuestionProvider = repositoryPostsQuestionProvider;
    this.repositoryAppVersionProvider = repositoryAppVersionProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.repositoryCountryProvider = repositoryCountryProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryFeaturesStatusProvider = repositoryFeaturesStatusProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.intertitialLoaderProvider = intertitialLoaderProvider;
    this.postsDeeplinkHandlerProvider = postsDeeplinkHandlerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order,
    // mainNavigator first and trackerHelper last; if any provider throws, the later ones are not
    // called and the module method never runs.
    return getPresenterActivityMain(
        module, 
        mainNavigatorProvider.get(), 
        navigatorProvider.get(), 
        cacheUserProvider.get(), 
        repositoryAppRatingProvider.get(), 
        repositoryBabyDisplayProvider.get(), 
        repositoryPostsQuestionProvider.get(), 
        repositoryAppVersionProvider.get(), 
        remoteConfigRepositoryProvider.get(), 
        repositoryCountryProvider.get(), 
        repositoryPreferencesProvider.get(), 
        repositoryFeaturesStatusProvider.get(), 
        deeplinkHandlerProvider.get(), 
        intertitialLoaderProvider.get(), 
        postsDeeplinkHandlerProvider.get(), 
        trackerHelperProvider.get());
  }

  /**
   * Returns a new factory on each call and only forwards its sixteen arguments, module plus
   * fifteen providers, to the constructor in the same order without checking them.
   */
  public static PresenterModule_GetPresenterActivityMainFactory create(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider, Provider<LoginNavigator> navigatorProvider,
      Provider<RepositoryUser> cacheUserProvider,
      Provider<RepositoryAppRating> repositoryAppRatingProvider,
      Provider<RepositoryBabyDisplay> repositoryBabyDisplayProvider,
      Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider,
      Provider<RepositoryAppVersion> repositoryAppVersionProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<RepositoryCountry> repositoryCountryProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<DeeplinkHandler> postsDeeplinkHandlerProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_GetPresenterActivityMainFactory(module, mainNavigatorProvider, navigatorProvider, cacheUserProvider, repositoryAppRatingProvider, repositoryBabyDisplayProvider, repositoryPostsQuestionProvider, repositoryAppVersionProvider, remoteConfigRepositoryProvider, repositoryCountryProvider, repositoryPreferencesProvider, repositoryFeaturesStatusProvider, deeplinkHandlerProvider, intertitialLoaderProvider, postsDeeplinkHandlerProvider, trackerHelperProvider);
  }

  /**
   * Static form of the construction step that takes ready instances instead of providers; get()
   * routes through it, so both paths share the same null check.
   */
  public static MainPresenter getPresenterActivityMain(PresenterModule instance,
      MainNavigator mainNavigator, LoginNavigator navigator, RepositoryUser cacheUser,
      RepositoryAppRating repositoryAppRating, RepositoryBabyDisplay repositoryBabyDisplay,
      RepositoryPostsQuestion repositoryPostsQuestion, RepositoryAppVersion repositoryAppVersion,
      RemoteConfigRepository remoteConfigRepository, RepositoryCountry repositoryCountry,
      RepositoryPreferences repositoryPreferences, RepositoryFeaturesStatus repositoryFeaturesStatus,
      DeeplinkHandler deeplinkHandler, IntertitialLoaderProvider intertitialLoaderProvider,
      DeeplinkHandler postsDeepLinkHandler, TrackerHelper trackerHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a MainPresenter obtained here is never null; any other value passes through as returned.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterActivityMain(mainNavigator, navigator, cacheUser, repositoryAppRating, repositoryBabyDisplay, repositoryPostsQuestion, repositoryAppVersion, remoteConfigRepository, repositoryCountry, repositoryPreferences, repositoryFeaturesStatus, deeplinkHandler, intertitialLoaderProvider, postsDeepLinkHandler, trackerHelper));
  }
}
