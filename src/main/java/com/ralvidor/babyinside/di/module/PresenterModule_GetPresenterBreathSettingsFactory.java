/*
 * Creates PresenterBreathSettings for Dagger by reading the preferences repository, the in-app
 * billing manager and the tracker from their providers and passing them to the PresenterModule's
 * getPresenterBreathSettings. The module and providers are fixed at construction. Each get()
 * performs the three lookups and the module call again, and a null presenter is turned into an
 * exception.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings;
import com.ralvidor.babyinside.platform.InAppBillingManager;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterBreathSettingsFactory implements Factory<PresenterBreathSettings> {
  private final PresenterModule module;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * Provider of the billing manager; like the others, it is resolved only when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<InAppBillingManager> inAppBillingManagerProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterBreathSettingsFactory(PresenterModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<InAppBillingManager> inAppBillingManagerProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.inAppBillingManagerProvider = inAppBillingManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterBreathSettings get() {
    // Lookups run in the order preferences, billing, tracker, matching the parameter order of the
    // module method.
    return getPresenterBreathSettings(
        module, 
        repositoryPreferencesProvider.get(), 
        inAppBillingManagerProvider.get(), 
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterBreathSettingsFactory create(PresenterModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<InAppBillingManager> inAppBillingManagerProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_GetPresenterBreathSettingsFactory(module, repositoryPreferencesProvider, inAppBillingManagerProvider, trackerHelperProvider);
  }

  public static PresenterBreathSettings getPresenterBreathSettings(PresenterModule instance,
      RepositoryPreferences repositoryPreferences, InAppBillingManager inAppBillingManager,
      TrackerHelper trackerHelper) {
    // A null returned by the module becomes a NullPointerException here, so the result is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterBreathSettings(repositoryPreferences, inAppBillingManager, trackerHelper));
  }
}
