package com.ralvidor.babyinside.ui.fragment.weight;

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WeightControlSettingsFragment. It keeps a Provider passed to the
 * constructor or create, and each injectMembers call pulls a presenter from it and assigns it
 * through injectPresenter. Calling it again replaces the presenter with another result from the
 * provider.
 */
public final class WeightControlSettingsFragment_MembersInjector implements MembersInjector<WeightControlSettingsFragment> {
  private final Provider<PresenterWeightControlSettings> presenterProvider;

  public WeightControlSettingsFragment_MembersInjector(
      Provider<PresenterWeightControlSettings> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightControlSettingsFragment> create(
      Provider<PresenterWeightControlSettings> presenterProvider) {
    return new WeightControlSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightControlSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own to place a specific presenter without a Provider; the assignment relies on
   * the presenter field being visible within this package.
   */
  public static void injectPresenter(WeightControlSettingsFragment instance,
      PresenterWeightControlSettings presenter) {
    instance.presenter = presenter;
  }
}
