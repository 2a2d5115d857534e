/*
 * Injects a MyBabyMonthFragment in two steps. The MyBabyMonthPresenter Provider goes through the
 * base-fragment injector, which leaves it unresolved. An AdViewCreatorProvider is then fetched and
 * assigned.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyMonthPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBabyMonthFragment_MembersInjector implements MembersInjector<MyBabyMonthFragment> {
  private final Provider<MyBabyMonthPresenter> presenterProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public MyBabyMonthFragment_MembersInjector(Provider<MyBabyMonthPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<MyBabyMonthFragment> create(
      Provider<MyBabyMonthPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new MyBabyMonthFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(MyBabyMonthFragment instance) {
    // Forwards the Provider without calling get(), so injection creates no presenter.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // Runs after the presenter step. A throwing or null Provider here leaves the fragment with
    // only its presenter Provider set.
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectAdViewCreatorProvider(MyBabyMonthFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
