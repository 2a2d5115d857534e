/*
 * Fills the presenter field of a CorrectDateFragment for Dagger. create wraps a provider, and each
 * injectMembers call asks that provider for one presenter and stores it through the static
 * injectPresenter.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.CorrectDatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CorrectDateFragment_MembersInjector implements MembersInjector<CorrectDateFragment> {
  private final Provider<CorrectDatePresenter> presenterProvider;

  public CorrectDateFragment_MembersInjector(Provider<CorrectDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CorrectDateFragment> create(
      Provider<CorrectDatePresenter> presenterProvider) {
    return new CorrectDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorrectDateFragment instance, CorrectDatePresenter presenter) {
    // Plain field write, so presenter must stay visible within this package. A null presenter is
    // stored as is.
    instance.presenter = presenter;
  }
}
