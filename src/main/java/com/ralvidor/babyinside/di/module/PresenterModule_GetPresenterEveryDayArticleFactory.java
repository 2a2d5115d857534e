/*
 * Dagger factory that yields PresenterEveryDayArticle instances for the PresenterModule binding.
 * It holds the module plus one Provider per dependency, and nothing is resolved at construction
 * time. Each get() call asks every provider for a value and passes the eleven results, in a fixed
 * order, to the module's getPresenterEveryDayArticle method. The static
 * getPresenterEveryDayArticle makes the same module call for callers that already hold the
 * dependencies and rejects a null result, while create is a static entry point equivalent to the
 * constructor.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryEveryDayArticles;
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating;
import com.ralvidor.babyinside.data.repository.counters.RepositoryPostsQuestion;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterEveryDayArticleFactory implements Factory<PresenterEveryDayArticle> {
  /**
   * The module instance whose getPresenterEveryDayArticle method actually builds the presenter;
   * this factory only gathers its arguments.
   */
  private final PresenterModule module;

  /**
   * Each Provider below is stored unresolved; its value is fetched only when get() runs, so
   * building the factory never creates the dependencies themselves.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryEveryDayArticles> repositoryEveryDayArticlesProvider;

  private final Provider<RepositoryAppRating> repositoryAppRatingProvider;

  private final Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<IntertitialLoaderProvider> intertitialLoaderProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  /**
   * Only stores the module and providers; no provider is called here, so the order of construction
   * among dependencies is deferred until get().
   */
  public PresenterModule_GetPresenterEveryDayArticleFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryEveryDayArticles> repositoryEveryDayArticlesProvider,
      Provider<RepositoryAppRating> repositoryAppRatingProvider,
      Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryEveryDayArticlesProvider = repositoryEveryDayArticlesProvider;
    this.repositoryAppRatingProvider = repositoryAppRatingProvider;
    this.repositoryPostsQuestionProvider = repositoryPostsQuestionProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryFeaturesStatusProvider = repositoryFeaturesStatusProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.intertitialLoaderProvider = intertitialLoaderProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  /**
   * Calls every provider once per invocation, so whether two presenters share a dependency depends
   * on how that dependency's provider is scoped, not on this factory.
   */
  @Override
  public PresenterEveryDayArticle get() {
    // The argument order here must match the parameter order of the static method below, which in
    // turn mirrors the module method's signature.
    return getPresenterEveryDayArticle(module, contextProvider.get(), repositoryUserProvider.get(), repositoryLangProvider.get(), repositoryEveryDayArticlesProvider.get(), repositoryAppRatingProvider.get(), repositoryPostsQuestionProvider.get(), repositoryPreferencesProvider.get(), repositoryFeaturesStatusProvider.get(), calendarNavigatorProvider.get(), intertitialLoaderProvider.get(), trackerHelperProvider.get());
  }

  /**
   * Static creation path with the same arguments as the constructor; it adds no checks and simply
   * forwards them all.
   */
  public static PresenterModule_GetPresenterEveryDayArticleFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryEveryDayArticles> repositoryEveryDayArticlesProvider,
      Provider<RepositoryAppRating> repositoryAppRatingProvider,
      Provider<RepositoryPostsQuestion> repositoryPostsQuestionProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_GetPresenterEveryDayArticleFactory(module, contextProvider, repositoryUserProvider, repositoryLangProvider, repositoryEveryDayArticlesProvider, repositoryAppRatingProvider, repositoryPostsQuestionProvider, repositoryPreferencesProvider, repositoryFeaturesStatusProvider, calendarNavigatorProvider, intertitialLoaderProvider, trackerHelperProvider);
  }

  /**
   * Static so it can be called without a factory instance, given a module and ready dependencies
   * instead of providers.
   */
  public static PresenterEveryDayArticle getPresenterEveryDayArticle(PresenterModule instance,
      Context context, RepositoryUser repositoryUser, RepositoryLang repositoryLang,
      RepositoryEveryDayArticles repositoryEveryDayArticles,
      RepositoryAppRating repositoryAppRating, RepositoryPostsQuestion repositoryPostsQuestion,
      RepositoryPreferences repositoryPreferences,
      RepositoryFeaturesStatus repositoryFeaturesStatus, CalendarNavigator calendarNavigator,
      IntertitialLoaderProvider intertitialLoaderProvider, TrackerHelper trackerHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterEveryDayArticle(context, repositoryUser, repositoryLang, repositoryEveryDayArticles, repositoryAppRating, repositoryPostsQuestion, repositoryPreferences, repositoryFeaturesStatus, calendarNavigator, intertitialLoaderProvider, trackerHelper));
  }
}
