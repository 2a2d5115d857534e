/*
 * Supplies a TrimesterCalendarPresenter to the injection graph. It resolves a RepositoryUser and a
 * TrackerHelper from their Providers and passes them to
 * PresenterModule.provideTrimesterCalendarPresenter. create wires the providers once, and get
 * repeats the resolution each time it is called.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.mvp.presenter.calendar.TrimesterCalendarPresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideTrimesterCalendarPresenterFactory implements Factory<TrimesterCalendarPresenter> {
  private final PresenterModule module;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_ProvideTrimesterCalendarPresenterFactory(PresenterModule module,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.repositoryUserProvider = repositoryUserProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public TrimesterCalendarPresenter get() {
    // Both providers are queried on every call, the user repository first. Nothing is cached here,
    // so any reuse of instances comes from the providers or the module.
    return
        provideTrimesterCalendarPresenter(
            module, repositoryUserProvider.get(), trackerHelperProvider.get());
  }

  public static PresenterModule_ProvideTrimesterCalendarPresenterFactory create(
      PresenterModule module,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_ProvideTrimesterCalendarPresenterFactory(
        module, repositoryUserProvider, trackerHelperProvider);
  }

  public static TrimesterCalendarPresenter provideTrimesterCalendarPresenter(
      PresenterModule instance, RepositoryUser repositoryUser, TrackerHelper trackerHelper) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the presenter's users.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTrimesterCalendarPresenter(repositoryUser, trackerHelper));
  }
}
