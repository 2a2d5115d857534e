/*
 * Fills a baby month fragment for Dagger in two steps. The presenter Provider is passed unresolved
 * to the base MVP fragment injector, then the ad view creator provider is resolved with get() and
 * written into the fragment's field.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyMonthPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBabyMonthFragment_MembersInjector implements MembersInjector<MyBabyMonthFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    private final Provider<MyBabyMonthPresenter> presenterProvider;

    /**
     * Stores both providers without checks; a null ad provider fails only when injectMembers calls
     * get() on it.
     */
    public MyBabyMonthFragment_MembersInjector(Provider<MyBabyMonthPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    public static MembersInjector<MyBabyMonthFragment> create(Provider<MyBabyMonthPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new MyBabyMonthFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyBabyMonthFragment instance) {
        // The base injector receives the Provider object, not a presenter, so getting a presenter
        // from it happens later, outside this class.
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    public static void injectAdViewCreatorProvider(MyBabyMonthFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
