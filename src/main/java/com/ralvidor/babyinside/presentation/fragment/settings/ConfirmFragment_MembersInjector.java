/*
 * Assigns a PresenterConfirm from a provider into ConfirmFragment's presenter field. The
 * constructor and create only store the provider. Each injectMembers call asks the provider for a
 * presenter and writes it through injectPresenter, which sets the non-private field directly and
 * therefore has to sit in the fragment's package.
 */
package com.ralvidor.babyinside.presentation.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFragment_MembersInjector implements MembersInjector<ConfirmFragment> {
  private final Provider<PresenterConfirm> presenterProvider;

  public ConfirmFragment_MembersInjector(Provider<PresenterConfirm> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmFragment> create(
      Provider<PresenterConfirm> presenterProvider) {
    return new ConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmFragment instance, PresenterConfirm presenter) {
    instance.presenter = presenter;
  }
}
