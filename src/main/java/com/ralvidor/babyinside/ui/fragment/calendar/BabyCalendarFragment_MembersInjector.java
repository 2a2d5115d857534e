/*
 * Injects a BabyCalendarFragment in two ordered steps. First the presenter Provider goes through
 * the base-fragment injector, which keeps it unresolved. Then an AdViewCreatorProvider object is
 * taken from its Provider and assigned. Both Providers come in through create or the constructor
 * and are reused for every fragment injected.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.BabyCalendarPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyCalendarFragment_MembersInjector implements MembersInjector<BabyCalendarFragment> {
  private final Provider<BabyCalendarPresenter> presenterProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public BabyCalendarFragment_MembersInjector(
      Provider<BabyCalendarPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<BabyCalendarFragment> create(
      Provider<BabyCalendarPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new BabyCalendarFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(BabyCalendarFragment instance) {
    // Passes the Provider, not a presenter. P is inferred as BabyCalendarPresenter, which works
    // because BabyCalendarFragment is accepted as a BaseMvpFragment.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // The field receives the object returned by get(), not a javax Provider. If get() throws, the
    // presenter Provider from the previous step is already set on the fragment.
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectAdViewCreatorProvider(BabyCalendarFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
