/*
 * Hands a FragmentCorrectionDateByUltrasound its presenter, typed by the interface rather than a
 * concrete class, so whatever the provider binds to that interface is what the fragment talks to.
 * injectMembers reads the provider once per call and writes the result straight into the
 * package-visible field through injectPresenter.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCorrectionDateByUltrasound_MembersInjector implements MembersInjector<FragmentCorrectionDateByUltrasound> {
  private final Provider<IPresenterCorrectionDateByUltrasound> presenterProvider;

  public FragmentCorrectionDateByUltrasound_MembersInjector(Provider<IPresenterCorrectionDateByUltrasound> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentCorrectionDateByUltrasound> create(
      Provider<IPresenterCorrectionDateByUltrasound> presenterProvider) {
    return new FragmentCorrectionDateByUltrasound_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentCorrectionDateByUltrasound instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentCorrectionDateByUltrasound instance,
      IPresenterCorrectionDateByUltrasound presenter) {
    instance.presenter = presenter;
  }
}
