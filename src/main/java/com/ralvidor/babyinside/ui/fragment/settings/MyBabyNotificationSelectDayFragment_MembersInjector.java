/*
 * Supplies a MyBabyNotificationSelectDayFragment with its presenter by delegating to the base
 * fragment's injector instead of writing a field of its own.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment's presenter is made by moxyPresenter from the base fragment's presenterProvider, so
 * injectPresenter hands the presenter on through that provider.
 */
@SuppressWarnings("all")
public final class MyBabyNotificationSelectDayFragment_MembersInjector implements MembersInjector<MyBabyNotificationSelectDayFragment> {
  private final Provider<MyBabyNotificationSelectDayPresenter> presenterProvider;

  public MyBabyNotificationSelectDayFragment_MembersInjector(Provider<MyBabyNotificationSelectDayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBabyNotificationSelectDayFragment> create(
      Provider<MyBabyNotificationSelectDayPresenter> presenterProvider) {
    return new MyBabyNotificationSelectDayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBabyNotificationSelectDayFragment instance) {
    // The presenter is fetched here, once, at injection time. Any later get on the lambda in
    // injectPresenter returns this same object rather than asking presenterProvider again.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyBabyNotificationSelectDayFragment instance,
      MyBabyNotificationSelectDayPresenter presenter) {
    // If presenterProvider would hand out a new object per get, the fragment still sees only the
    // one captured here, however often the base class calls the wrapped provider.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, () -> presenter);
  }
}
