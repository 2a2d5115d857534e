/*
 * A Dagger members injector that puts a presenter from its provider into the fragment's
 * package-private field. injectMembers takes one instance from the provider per call, and the
 * static helper performs the assignment itself.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelTodayFragment_MembersInjector implements MembersInjector<KegelTodayFragment> {
  private final Provider<IPresenterKegelToday> presenterKegelTodayProvider;

  public KegelTodayFragment_MembersInjector(
      Provider<IPresenterKegelToday> presenterKegelTodayProvider) {
    this.presenterKegelTodayProvider = presenterKegelTodayProvider;
  }

  public static MembersInjector<KegelTodayFragment> create(
      Provider<IPresenterKegelToday> presenterKegelTodayProvider) {
    return new KegelTodayFragment_MembersInjector(presenterKegelTodayProvider);
  }

  @Override
  public void injectMembers(KegelTodayFragment instance) {
    injectPresenterKegelToday(instance, presenterKegelTodayProvider.get());
  }

  public static void injectPresenterKegelToday(
      KegelTodayFragment instance, IPresenterKegelToday presenterKegelToday) {
    // A direct field write, so the fragment's field must stay visible to this package.
    instance.presenterKegelToday = presenterKegelToday;
  }
}
