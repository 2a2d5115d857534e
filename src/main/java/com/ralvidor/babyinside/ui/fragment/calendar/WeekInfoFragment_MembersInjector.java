/*
 * Injects a WeekInfoFragment with four values, in a fixed order. The presenter Provider is stored
 * unresolved through the base-fragment injector. Then a CalendarNavigator, an
 * AdViewCreatorProvider and an HttpProxyCacheServer are each resolved with get() and written to
 * their fields. The four Providers are fixed when the injector is built, and each static setter
 * can also be called on its own to set a single field.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekInfoFragment_MembersInjector implements MembersInjector<WeekInfoFragment> {
  private final Provider<PresenterWeekInfo> presenterProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  /**
   * A Provider for the video-cache proxy server. It is resolved on every injection, so whether
   * fragments share one server depends on how this Provider is bound.
   */
  private final Provider<HttpProxyCacheServer> proxyCacheServerProvider;

  public WeekInfoFragment_MembersInjector(Provider<PresenterWeekInfo> presenterProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<HttpProxyCacheServer> proxyCacheServerProvider) {
    this.presenterProvider = presenterProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
    this.proxyCacheServerProvider = proxyCacheServerProvider;
  }

  public static MembersInjector<WeekInfoFragment> create(
      Provider<PresenterWeekInfo> presenterProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<HttpProxyCacheServer> proxyCacheServerProvider) {
    return new WeekInfoFragment_MembersInjector(presenterProvider, calendarNavigatorProvider,
        adViewCreatorProvider, proxyCacheServerProvider);
  }

  @Override
  public void injectMembers(WeekInfoFragment instance) {
    // Only the presenter stays behind a Provider; each value after it is already resolved when the
    // fragment receives it.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // The first get() call. If it throws, the navigator, ad and proxy fields all stay unset, and
    // only the presenter Provider is in place.
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
    // Last in the sequence. A failure here leaves the first three fields set and proxyCacheServer
    // unset.
    injectProxyCacheServer(instance, proxyCacheServerProvider.get());
  }

  public static void injectCalendarNavigator(WeekInfoFragment instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }

  public static void injectAdViewCreatorProvider(WeekInfoFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static void injectProxyCacheServer(WeekInfoFragment instance,
      HttpProxyCacheServer proxyCacheServer) {
    // Direct assignment with no null check, like the other setters.
    instance.proxyCacheServer = proxyCacheServer;
  }
}
