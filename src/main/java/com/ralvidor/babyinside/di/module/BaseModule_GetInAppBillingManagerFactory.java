/*
 * Supplies InAppBillingManager to Dagger from three dependencies: a Context, the preferences
 * repository and the tracker helper. get() resolves them left to right in that order and forwards
 * them, with the stored module, to BaseModule.getInAppBillingManager through the static proxy. The
 * static proxy rejects a null result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getInAppBillingManager(Context, RepositoryPreferences, TrackerHelper)
 */
public final class BaseModule_GetInAppBillingManagerFactory implements Factory<InAppBillingManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The preferences repository handed to the billing manager.
   */
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * The tracker helper for the billing manager. Its own binding is built from a Context by
   * BaseModule_GetTrackerHelperFactory.
   */
  private final Provider<TrackerHelper> trackerHelperProvider;

  public BaseModule_GetInAppBillingManagerFactory(BaseModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public InAppBillingManager get() {
    // Each call resolves all three providers again before delegating. Unless a provider is scoped,
    // it may hand out a new dependency each time.
    return getInAppBillingManager(module, contextProvider.get(), repositoryPreferencesProvider.get(), trackerHelperProvider.get());
  }

  public static BaseModule_GetInAppBillingManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    // Static creation method that mirrors the constructor. The argument order must match the
    // constructor's parameters exactly.
    return new BaseModule_GetInAppBillingManagerFactory(module, contextProvider, repositoryPreferencesProvider, trackerHelperProvider);
  }

  /**
   * Proxies {@link BaseModule#getInAppBillingManager(Context, RepositoryPreferences, TrackerHelper)}.
   */
  public static InAppBillingManager getInAppBillingManager(BaseModule instance, Context context,
      RepositoryPreferences repositoryPreferences, TrackerHelper trackerHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a billing manager is never supplied as null.
    return Preconditions.checkNotNullFromProvides(instance.getInAppBillingManager(context, repositoryPreferences, trackerHelper));
  }
}
