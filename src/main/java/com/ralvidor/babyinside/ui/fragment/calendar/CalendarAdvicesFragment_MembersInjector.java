/*
 * Fills three fields of a CalendarAdvicesFragment in a fixed order. The presenter Provider is
 * stored unresolved through the base-fragment injector. A PresenterAdapterAdvices is then
 * resolved, and after it an AdViewCreatorProvider. The two static setters allow any single field
 * to be set without building this injector.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarAdvicesFragment_MembersInjector implements MembersInjector<CalendarAdvicesFragment> {
  /**
   * Never resolved here. It is forwarded as-is, so each get() call the fragment makes later goes
   * through this same Provider.
   */
  private final Provider<PresenterAdvices> presenterProvider;

  /**
   * Resolved once per injection, unlike presenterProvider, so each fragment gets whatever instance
   * this Provider returns at that moment.
   */
  private final Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public CalendarAdvicesFragment_MembersInjector(Provider<PresenterAdvices> presenterProvider,
      Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterAdapterAdvicesProvider = presenterAdapterAdvicesProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<CalendarAdvicesFragment> create(
      Provider<PresenterAdvices> presenterProvider,
      Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new CalendarAdvicesFragment_MembersInjector(presenterProvider,
        presenterAdapterAdvicesProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(CalendarAdvicesFragment instance) {
    // Runs first, so the presenter Provider is in place even if a later get() throws.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // Calls get() immediately. A failure here stops injection before adViewCreatorProvider is set.
    injectPresenterAdapterAdvices(instance, presenterAdapterAdvicesProvider.get());
    // Last step. By the time this runs, the presenter Provider and the adapter presenter are both
    // already assigned.
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterAdapterAdvices(CalendarAdvicesFragment instance,
      PresenterAdapterAdvices presenterAdapterAdvices) {
    // Direct field write with no null check. The field must be accessible from this package.
    instance.presenterAdapterAdvices = presenterAdapterAdvices;
  }

  public static void injectAdViewCreatorProvider(CalendarAdvicesFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
