/*
 * Injects a SettingsFragment by turning the one SettingsPresenter fetched in injectMembers into a
 * constant provider. That provider goes to
 * BaseMvpFragment_MembersInjector.injectPresenterProvider, the same path the other base-fragment
 * injectors here follow.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.SettingsPresenter;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment's presenter is made by moxyPresenter from the base fragment's presenterProvider, so
 * injectPresenter hands the presenter on through that provider.
 */
@SuppressWarnings("all")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    // Because the lambda returns the captured object, two calls to its get give the same presenter
    // both times; a null presenter comes back as null each time.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, () -> presenter);
  }
}
