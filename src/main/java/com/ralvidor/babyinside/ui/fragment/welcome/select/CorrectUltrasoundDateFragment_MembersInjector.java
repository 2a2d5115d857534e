package com.ralvidor.babyinside.ui.fragment.welcome.select;

import com.ralvidor.babyinside.mvp.presenter.welcome.CorrectUltrasoundDatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CorrectUltrasoundDateFragment. It holds a Provider taken at
 * construction, and each injectMembers call obtains a presenter from it and stores it through the
 * static injectPresenter. The provider's scoping decides whether fragments share one presenter
 * instance.
 */
public final class CorrectUltrasoundDateFragment_MembersInjector implements MembersInjector<CorrectUltrasoundDateFragment> {
  private final Provider<CorrectUltrasoundDatePresenter> presenterProvider;

  public CorrectUltrasoundDateFragment_MembersInjector(
      Provider<CorrectUltrasoundDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CorrectUltrasoundDateFragment> create(
      Provider<CorrectUltrasoundDatePresenter> presenterProvider) {
    return new CorrectUltrasoundDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectUltrasoundDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be supplied directly, bypassing the Provider; it performs a bare
   * field write, so the presenter field needs package visibility and a null argument is stored as
   * is.
   */
  public static void injectPresenter(CorrectUltrasoundDateFragment instance,
      CorrectUltrasoundDatePresenter presenter) {
    instance.presenter = presenter;
  }
}
