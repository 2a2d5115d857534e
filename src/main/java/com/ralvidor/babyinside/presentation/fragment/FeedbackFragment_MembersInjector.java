/*
 * Injects the tracker helper, language repository and user repository into a FeedbackFragment's
 * fields, implementing Dagger's MembersInjector contract. Each field has its own provider, and
 * injectMembers asks every provider for a value at call time, so whether instances are shared is
 * up to the providers. The static inject methods each set one field and can be called directly
 * without an injector instance.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  /**
   * Providers are stored rather than values, so each injectMembers call fetches values from them
   * anew.
   */
  public FeedbackFragment_MembersInjector(
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<FeedbackFragment> create(
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new FeedbackFragment_MembersInjector(
        trackerHelperProvider, repositoryLangProvider, repositoryUserProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Fields are filled in the order tracker, language, user. If a provider throws, the fields
    // after it stay unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  public static void injectTrackerHelper(
      FeedbackFragment instance, TrackerHelper trackerHelper) {
    // Writes the field directly, so it must not be private in FeedbackFragment, which is in the
    // same package.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectRepositoryLang(
      FeedbackFragment instance, RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }

  public static void injectRepositoryUser(
      FeedbackFragment instance, RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }
}
