/*
 * Fills three dependencies of a calendar advices fragment for Dagger. The presenter Provider is
 * passed unresolved to the base MVP fragment injector. The adapter presenter and the ad view
 * creator provider are each obtained with get() once per injectMembers call and written straight
 * into non-private fields. The constructor and create take the providers in the same order that
 * injectMembers applies them: presenter, adapter presenter, ad creator.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarAdvicesFragment_MembersInjector implements MembersInjector<CalendarAdvicesFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    private final Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider;
    /**
     * Passed along as a Provider, so injection itself obtains no presenter instance.
     */
    private final Provider<PresenterAdvices> presenterProvider;

    public CalendarAdvicesFragment_MembersInjector(Provider<PresenterAdvices> presenterProvider, Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.presenterAdapterAdvicesProvider = presenterAdapterAdvicesProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    public static MembersInjector<CalendarAdvicesFragment> create(Provider<PresenterAdvices> presenterProvider, Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new CalendarAdvicesFragment_MembersInjector(presenterProvider, presenterAdapterAdvicesProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CalendarAdvicesFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // If this get() throws, the ad assignment below never runs and that field stays unset; a
        // null result is stored as is.
        injectPresenterAdapterAdvices(instance, this.presenterAdapterAdvicesProvider.get());
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    /**
     * Plain field write with no check, so calling it again replaces the previous adapter
     * presenter.
     */
    public static void injectPresenterAdapterAdvices(CalendarAdvicesFragment instance, PresenterAdapterAdvices presenterAdapterAdvices) {
        instance.presenterAdapterAdvices = presenterAdapterAdvices;
    }

    public static void injectAdViewCreatorProvider(CalendarAdvicesFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
