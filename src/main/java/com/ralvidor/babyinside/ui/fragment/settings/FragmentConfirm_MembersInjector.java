/*
 * Sets the presenter field of a FragmentConfirm for Dagger. Each injectMembers call takes a fresh
 * get from the provider held since construction and passes it to injectPresenter, which other code
 * can also call directly with a presenter it already holds.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FragmentConfirm_MembersInjector implements MembersInjector<FragmentConfirm> {
  private final Provider<PresenterConfirm> presenterProvider;

  public FragmentConfirm_MembersInjector(Provider<PresenterConfirm> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentConfirm> create(
      Provider<PresenterConfirm> presenterProvider) {
    return new FragmentConfirm_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentConfirm instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentConfirm instance, PresenterConfirm presenter) {
    instance.presenter = presenter;
  }
}
