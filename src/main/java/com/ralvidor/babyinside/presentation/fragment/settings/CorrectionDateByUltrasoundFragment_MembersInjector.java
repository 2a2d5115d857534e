/*
 * Supplies CorrectionDateByUltrasoundFragment with its presenter, typed by the
 * IPresenterCorrectionDateByUltrasound interface so that whatever implementation is bound to that
 * type can be provided. The injector keeps only the provider. Each injectMembers call fetches one
 * instance and hands it to injectPresenter, which writes the fragment's package-visible field
 * directly, so this class has to stay in the same package.
 */
package com.ralvidor.babyinside.presentation.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorrectionDateByUltrasoundFragment_MembersInjector implements MembersInjector<CorrectionDateByUltrasoundFragment> {
  private final Provider<IPresenterCorrectionDateByUltrasound> presenterProvider;

  public CorrectionDateByUltrasoundFragment_MembersInjector(
      Provider<IPresenterCorrectionDateByUltrasound> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CorrectionDateByUltrasoundFragment> create(
      Provider<IPresenterCorrectionDateByUltrasound> presenterProvider) {
    return new CorrectionDateByUltrasoundFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectionDateByUltrasoundFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CorrectionDateByUltrasoundFragment instance,
      IPresenterCorrectionDateByUltrasound presenter) {
    instance.presenter = presenter;
  }
}
