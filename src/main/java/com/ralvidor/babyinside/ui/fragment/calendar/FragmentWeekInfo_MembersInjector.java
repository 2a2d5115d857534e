/*
 * Sets FragmentWeekInfo's presenter from a Provider of the IPresenterWeekInfo interface, so the
 * fragment works with whatever implementation is bound. The static setter allows the field to be
 * assigned without a Provider.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.IPresenterWeekInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentWeekInfo_MembersInjector implements MembersInjector<FragmentWeekInfo> {
  private final Provider<IPresenterWeekInfo> presenterProvider;

  public FragmentWeekInfo_MembersInjector(Provider<IPresenterWeekInfo> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentWeekInfo> create(
      Provider<IPresenterWeekInfo> presenterProvider) {
    return new FragmentWeekInfo_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentWeekInfo instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentWeekInfo instance, IPresenterWeekInfo presenter) {
    instance.presenter = presenter;
  }
}
