/*
 * Sets the presenterAdapterLanguages field of a FragmentLanguages from a provider given at
 * construction or through create. Each injectMembers call makes exactly one get on that provider,
 * so whether fragments share an instance depends on how the provider is scoped, not on this class.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdapterLanguages;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FragmentLanguages_MembersInjector implements MembersInjector<FragmentLanguages> {
  private final Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider;

  public FragmentLanguages_MembersInjector(
      Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider) {
    this.presenterAdapterLanguagesProvider = presenterAdapterLanguagesProvider;
  }

  public static MembersInjector<FragmentLanguages> create(
      Provider<PresenterAdapterLanguages> presenterAdapterLanguagesProvider) {
    return new FragmentLanguages_MembersInjector(presenterAdapterLanguagesProvider);
  }

  @Override
  public void injectMembers(FragmentLanguages instance) {
    injectPresenterAdapterLanguages(instance, presenterAdapterLanguagesProvider.get());
  }

  public static void injectPresenterAdapterLanguages(FragmentLanguages instance,
      PresenterAdapterLanguages presenterAdapterLanguages) {
    // Direct write, so the field must be reachable from this package.
    instance.presenterAdapterLanguages = presenterAdapterLanguages;
  }
}
