/*
 * Sets MyBabyFragment's presenter from a Provider of MyBabyPresenter held since construction. The
 * static setter writes the same field directly, so the field must stay visible to this package.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBabyFragment_MembersInjector implements MembersInjector<MyBabyFragment> {
  private final Provider<MyBabyPresenter> presenterProvider;

  public MyBabyFragment_MembersInjector(Provider<MyBabyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBabyFragment> create(
      Provider<MyBabyPresenter> presenterProvider) {
    return new MyBabyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBabyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyBabyFragment instance, MyBabyPresenter presenter) {
    instance.presenter = presenter;
  }
}
