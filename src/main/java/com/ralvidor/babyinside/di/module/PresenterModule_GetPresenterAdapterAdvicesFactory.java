/*
 * Supplies PresenterAdapterAdvices to Dagger: on get(), the providers for the Android Context, the
 * user-advice repository, the advices repository and the tracker are each resolved, then passed
 * with the stored PresenterModule to its getPresenterAdapterAdvices method. create forwards its
 * arguments to the constructor, and the static helper accepts ready instances instead of
 * providers.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.advice.RepositoryAdvices;
import com.ralvidor.babyinside.data.repository.advice.RepositoryUserAdvice;
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterAdapterAdvicesFactory implements Factory<PresenterAdapterAdvices> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the RepositoryUserAdvice passed as the repositoryAdvice argument; the next field
   * supplies the distinct RepositoryAdvices type.
   */
  private final Provider<RepositoryUserAdvice> repositoryAdviceProvider;

  private final Provider<RepositoryAdvices> repositoryAdvicesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterAdapterAdvicesFactory(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryUserAdvice> repositoryAdviceProvider,
      Provider<RepositoryAdvices> repositoryAdvicesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryAdviceProvider = repositoryAdviceProvider;
    this.repositoryAdvicesProvider = repositoryAdvicesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterAdapterAdvices get() {
    // Providers are resolved left to right in declaration order on every call; nothing is cached,
    // so the module method runs each time.
    return getPresenterAdapterAdvices(
        module, 
        contextProvider.get(), 
        repositoryAdviceProvider.get(), 
        repositoryAdvicesProvider.get(), 
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterAdapterAdvicesFactory create(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryUserAdvice> repositoryAdviceProvider,
      Provider<RepositoryAdvices> repositoryAdvicesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_GetPresenterAdapterAdvicesFactory(module, contextProvider, repositoryAdviceProvider, repositoryAdvicesProvider, trackerHelperProvider);
  }

  public static PresenterAdapterAdvices getPresenterAdapterAdvices(PresenterModule instance,
      Context context, RepositoryUserAdvice repositoryAdvice, RepositoryAdvices repositoryAdvices,
      TrackerHelper trackerHelper) {
    // A null from the module triggers a NullPointerException in checkNotNullFromProvides instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterAdapterAdvices(context, repositoryAdvice, repositoryAdvices, trackerHelper));
  }
}
