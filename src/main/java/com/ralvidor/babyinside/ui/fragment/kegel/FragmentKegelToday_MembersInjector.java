/*
 * Sets the today fragment's presenter field from a provider. create or the constructor keeps the
 * provider, and each injectMembers call takes one instance from it.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelToday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentKegelToday_MembersInjector implements MembersInjector<FragmentKegelToday> {
  private final Provider<IPresenterKegelToday> presenterKegelTodayProvider;

  public FragmentKegelToday_MembersInjector(
      Provider<IPresenterKegelToday> presenterKegelTodayProvider) {
    this.presenterKegelTodayProvider = presenterKegelTodayProvider;
  }

  public static MembersInjector<FragmentKegelToday> create(
      Provider<IPresenterKegelToday> presenterKegelTodayProvider) {
    return new FragmentKegelToday_MembersInjector(presenterKegelTodayProvider);
  }

  @Override
  public void injectMembers(FragmentKegelToday instance) {
    injectPresenterKegelToday(instance, presenterKegelTodayProvider.get());
  }

  /**
   * Assigns the field directly, so presenterKegelToday must stay non-private and this class must
   * stay in the same package.
   */
  public static void injectPresenterKegelToday(FragmentKegelToday instance,
      IPresenterKegelToday presenterKegelToday) {
    instance.presenterKegelToday = presenterKegelToday;
  }
}
