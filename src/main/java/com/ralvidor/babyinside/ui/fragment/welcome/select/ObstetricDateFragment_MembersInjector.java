package com.ralvidor.babyinside.ui.fragment.welcome.select;

import com.ralvidor.babyinside.mvp.presenter.welcome.ObsetetricDatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ObstetricDateFragment, typed to ObsetetricDatePresenter as spelled.
 * It keeps a Provider from construction, and each injectMembers call fetches a presenter and
 * assigns it through injectPresenter.
 */
public final class ObstetricDateFragment_MembersInjector implements MembersInjector<ObstetricDateFragment> {
  private final Provider<ObsetetricDatePresenter> presenterProvider;

  public ObstetricDateFragment_MembersInjector(
      Provider<ObsetetricDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ObstetricDateFragment> create(
      Provider<ObsetetricDatePresenter> presenterProvider) {
    return new ObstetricDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ObstetricDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Bare field assignment that overwrites any earlier presenter; it works only while the
   * fragment's presenter field is visible to this package.
   */
  public static void injectPresenter(ObstetricDateFragment instance,
      ObsetetricDatePresenter presenter) {
    instance.presenter = presenter;
  }
}
