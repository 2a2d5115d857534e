/*
 * Fills LanguagesFragment's presenterAdapterLanguages field from a Provider of
 * PresenterAdapterLanguages. Building the injector through create or the constructor stores the
 * provider and nothing else. A presenter is requested only when injectMembers runs, once per call,
 * so injecting twice asks the provider twice. injectPresenterAdapterLanguages can also be called
 * directly with an instance; it assigns the field without checks, which requires the field to stay
 * non-private.
 */
package com.ralvidor.babyinside.presentation.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesFragment_MembersInjector implements MembersInjector<LanguagesFragment> {
  private final Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider;

  public LanguagesFragment_MembersInjector(
      Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider) {
    this.presenterAdapterLanguagesProvider = presenterAdapterLanguagesProvider;
  }

  public static MembersInjector<LanguagesFragment> create(
      Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider) {
    return new LanguagesFragment_MembersInjector(presenterAdapterLanguagesProvider);
  }

  @Override
  public void injectMembers(LanguagesFragment instance) {
    injectPresenterAdapterLanguages(instance, presenterAdapterLanguagesProvider.get());
  }

  public static void injectPresenterAdapterLanguages(LanguagesFragment instance,
      PresenterAdapterLanguages presenterAdapterLanguages) {
    instance.presenterAdapterLanguages = presenterAdapterLanguages;
  }
}
