/*
 * Dagger members injector for WeightControlFragment. The Provider is kept at construction, and
 * each injectMembers call fetches a presenter from it. Whether that presenter is new or shared
 * depends on how the provider is scoped.
 */
package com.ralvidor.babyinside.ui.fragment.weight;

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightControlFragment_MembersInjector implements MembersInjector<WeightControlFragment> {
  private final Provider<PresenterWeightControl> presenterProvider;

  public WeightControlFragment_MembersInjector(Provider<PresenterWeightControl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightControlFragment> create(
      Provider<PresenterWeightControl> presenterProvider) {
    return new WeightControlFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightControlFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the fragment's presenter field cannot be
   * private; whatever is passed replaces any earlier presenter.
   */
  public static void injectPresenter(WeightControlFragment instance,
      PresenterWeightControl presenter) {
    instance.presenter = presenter;
  }
}
