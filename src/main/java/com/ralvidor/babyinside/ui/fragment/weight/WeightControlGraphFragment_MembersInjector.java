package com.ralvidor.babyinside.ui.fragment.weight;

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WeightControlGraphFragment. It holds a Provider from construction,
 * and each injectMembers call asks it for a PresenterWeightControlGraph and hands that to
 * injectPresenter. Injecting the same fragment twice overwrites the field with a second provider
 * result.
 */
public final class WeightControlGraphFragment_MembersInjector implements MembersInjector<WeightControlGraphFragment> {
  private final Provider<PresenterWeightControlGraph> presenterProvider;

  public WeightControlGraphFragment_MembersInjector(
      Provider<PresenterWeightControlGraph> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightControlGraphFragment> create(
      Provider<PresenterWeightControlGraph> presenterProvider) {
    return new WeightControlGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightControlGraphFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The static form takes an explicit presenter and bypasses the Provider, which is handy for
   * setting one by hand; it needs the presenter field to be reachable from this package.
   */
  public static void injectPresenter(WeightControlGraphFragment instance,
      PresenterWeightControlGraph presenter) {
    instance.presenter = presenter;
  }
}
