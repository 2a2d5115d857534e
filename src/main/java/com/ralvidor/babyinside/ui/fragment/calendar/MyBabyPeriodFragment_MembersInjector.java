/*
 * Injects a MyBabyPeriodFragment in two steps: it stores the MyBabyPeriodPresenter Provider
 * through the base-fragment injector, then assigns an AdViewCreatorProvider taken from its
 * Provider. The same two Providers are reused for every fragment passed to injectMembers.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPeriodPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBabyPeriodFragment_MembersInjector implements MembersInjector<MyBabyPeriodFragment> {
  private final Provider<MyBabyPeriodPresenter> presenterProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public MyBabyPeriodFragment_MembersInjector(Provider<MyBabyPeriodPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<MyBabyPeriodFragment> create(
      Provider<MyBabyPeriodPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new MyBabyPeriodFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(MyBabyPeriodFragment instance) {
    // The base setter keeps the Provider itself, so the fragment controls when a presenter is
    // obtained.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // Resolved here, at injection time, and assigned through the static setter below.
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectAdViewCreatorProvider(MyBabyPeriodFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
