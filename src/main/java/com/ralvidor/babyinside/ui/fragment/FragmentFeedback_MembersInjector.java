/*
 * Fills a FragmentFeedback's tracker helper, language repository and user repository fields from
 * Dagger providers. The constructor or create only stores the providers. Each injectMembers call
 * then asks every provider for a value and writes it through the matching static setter, in the
 * order tracker, language, user.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentFeedback_MembersInjector implements MembersInjector<FragmentFeedback> {
  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public FragmentFeedback_MembersInjector(Provider<TrackerHelper> trackerHelperProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  public static MembersInjector<FragmentFeedback> create(
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new FragmentFeedback_MembersInjector(trackerHelperProvider, repositoryLangProvider,
        repositoryUserProvider);
  }

  @Override
  public void injectMembers(FragmentFeedback instance) {
    // Values are fetched from the providers at injection time, not when this injector is built, so
    // each injected fragment gets whatever the providers hand out at that moment.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  public static void injectTrackerHelper(FragmentFeedback instance, TrackerHelper trackerHelper) {
    // The field is assigned directly, so it must be visible within this package, which is why the
    // injector shares FragmentFeedback's package.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectRepositoryLang(FragmentFeedback instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }

  public static void injectRepositoryUser(FragmentFeedback instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }
}
