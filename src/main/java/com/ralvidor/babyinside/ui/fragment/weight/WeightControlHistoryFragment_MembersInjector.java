package com.ralvidor.babyinside.ui.fragment.weight;

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WeightControlHistoryFragment. It stores a Provider at construction,
 * and each injectMembers call requests one presenter and routes it through the static
 * injectPresenter. Every injection therefore goes through that single assignment point.
 */
public final class WeightControlHistoryFragment_MembersInjector implements MembersInjector<WeightControlHistoryFragment> {
  private final Provider<PresenterWeightControlHistory> presenterProvider;

  public WeightControlHistoryFragment_MembersInjector(
      Provider<PresenterWeightControlHistory> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightControlHistoryFragment> create(
      Provider<PresenterWeightControlHistory> presenterProvider) {
    return new WeightControlHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightControlHistoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no checks: a null presenter is stored as null, and the fragment's
   * presenter field must not be private.
   */
  public static void injectPresenter(WeightControlHistoryFragment instance,
      PresenterWeightControlHistory presenter) {
    instance.presenter = presenter;
  }
}
