/*
 * Dagger members injector that fills the presenter field of an AddWeightFragment. The constructor
 * or create keeps a Provider, and each injectMembers call takes one presenter from it and passes
 * it to the static injectPresenter.
 */
package com.ralvidor.babyinside.ui.fragment.weight;

import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWeightFragment_MembersInjector implements MembersInjector<AddWeightFragment> {
  private final Provider<PresenterAddWeight> presenterProvider;

  public AddWeightFragment_MembersInjector(Provider<PresenterAddWeight> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddWeightFragment> create(
      Provider<PresenterAddWeight> presenterProvider) {
    return new AddWeightFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddWeightFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that a presenter can be set without a Provider; it writes the field directly, so
   * that field must stay visible to this package.
   */
  public static void injectPresenter(AddWeightFragment instance, PresenterAddWeight presenter) {
    instance.presenter = presenter;
  }
}
