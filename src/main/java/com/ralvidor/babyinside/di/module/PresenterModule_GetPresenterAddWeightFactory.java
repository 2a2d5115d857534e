/*
 * Assembles a PresenterAddWeight through the PresenterModule. On get(), the providers for the
 * Android Context, user repository, language repository, weight control repository and tracker are
 * read in that order, and their values go to getPresenterAddWeight. Two entry points lead to that
 * module method: get() works from providers, while the static getPresenterAddWeight takes
 * instances already built. Both share the same null check on the result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterAddWeightFactory implements Factory<PresenterAddWeight> {
  private final PresenterModule module;

  /**
   * Context comes through a provider like the other dependencies, so whichever binding supplies
   * Context decides the one the presenter receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryWeightControl> repositoryWeightControlProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterAddWeightFactory(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryWeightControl> repositoryWeightControlProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryWeightControlProvider = repositoryWeightControlProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterAddWeight get() {
    // Five provider lookups happen on each call, left to right, before the module method receives
    // their results; nothing is kept between calls.
    return getPresenterAddWeight(
        module, 
        contextProvider.get(), 
        repositoryUserProvider.get(), 
        repositoryLangProvider.get(), 
        repositoryWeightControlProvider.get(), 
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterAddWeightFactory create(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryWeightControl> repositoryWeightControlProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    // Returns a new factory each time, with the arguments passed to the constructor in the same
    // order.
    return new PresenterModule_GetPresenterAddWeightFactory(module, contextProvider, repositoryUserProvider, repositoryLangProvider, repositoryWeightControlProvider, trackerHelperProvider);
  }

  /**
   * Usable without any Provider, building the presenter from instances the caller already holds; a
   * null result still becomes a NullPointerException.
   */
  public static PresenterAddWeight getPresenterAddWeight(PresenterModule instance, Context context,
      RepositoryUser repositoryUser, RepositoryLang repositoryLang,
      RepositoryWeightControl repositoryWeightControl, TrackerHelper trackerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getPresenterAddWeight(context, repositoryUser, repositoryLang, repositoryWeightControl, trackerHelper));
  }
}
