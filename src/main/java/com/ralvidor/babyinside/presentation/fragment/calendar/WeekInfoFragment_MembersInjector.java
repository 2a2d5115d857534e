/*
 * Fills four dependencies of a week info fragment for Dagger. injectMembers passes the presenter
 * Provider unresolved to the base MVP fragment injector. It then takes a calendar navigator, an ad
 * view creator provider and an HttpProxyCacheServer from their providers with get(), assigning
 * each straight into the fragment's fields in that order. The constructor and create accept the
 * four providers in this same order, which differs from the field declaration order.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekInfoFragment_MembersInjector implements MembersInjector<WeekInfoFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    private final Provider<CalendarNavigator> calendarNavigatorProvider;
    /**
     * Supplies the proxy server from the videocache library; this class only passes it on and
     * never starts or stops it.
     */
    private final Provider<HttpProxyCacheServer> proxyCacheServerProvider;
    private final Provider<PresenterWeekInfo> presenterProvider;

    public WeekInfoFragment_MembersInjector(Provider<PresenterWeekInfo> presenterProvider, Provider<CalendarNavigator> calendarNavigatorProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider, Provider<HttpProxyCacheServer> proxyCacheServerProvider) {
        this.presenterProvider = presenterProvider;
        this.calendarNavigatorProvider = calendarNavigatorProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
        this.proxyCacheServerProvider = proxyCacheServerProvider;
    }

    public static MembersInjector<WeekInfoFragment> create(Provider<PresenterWeekInfo> presenterProvider, Provider<CalendarNavigator> calendarNavigatorProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider, Provider<HttpProxyCacheServer> proxyCacheServerProvider) {
        return new WeekInfoFragment_MembersInjector(presenterProvider, calendarNavigatorProvider, adViewCreatorProvider, proxyCacheServerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WeekInfoFragment instance) {
        // Presenter first; the three get() calls below run in sequence, so if one throws, the
        // fields after it stay unset.
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectCalendarNavigator(instance, this.calendarNavigatorProvider.get());
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
        // Last step; the proxy server instance is stored as returned, with no null check.
        injectProxyCacheServer(instance, this.proxyCacheServerProvider.get());
    }

    public static void injectCalendarNavigator(WeekInfoFragment instance, CalendarNavigator calendarNavigator) {
        instance.calendarNavigator = calendarNavigator;
    }

    public static void injectAdViewCreatorProvider(WeekInfoFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }

    /**
     * The parameter is named after its type rather than the field, but its value lands in
     * proxyCacheServer.
     */
    public static void injectProxyCacheServer(WeekInfoFragment instance, HttpProxyCacheServer httpProxyCacheServer) {
        instance.proxyCacheServer = httpProxyCacheServer;
    }
}
