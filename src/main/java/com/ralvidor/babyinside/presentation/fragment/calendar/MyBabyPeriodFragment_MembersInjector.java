/*
 * Fills a baby period fragment for Dagger. injectMembers hands the presenter Provider unresolved
 * to the base MVP fragment injector, then assigns the ad view creator provider obtained with
 * get().
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPeriodPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBabyPeriodFragment_MembersInjector implements MembersInjector<MyBabyPeriodFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    /**
     * The fragment receives this Provider object itself rather than an instance taken from it.
     */
    private final Provider<MyBabyPeriodPresenter> presenterProvider;

    public MyBabyPeriodFragment_MembersInjector(Provider<MyBabyPeriodPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    /**
     * Static factory that only wraps the constructor, taking its arguments in the same order:
     * presenter, then ad creator.
     */
    public static MembersInjector<MyBabyPeriodFragment> create(Provider<MyBabyPeriodPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new MyBabyPeriodFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyBabyPeriodFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    /**
     * Direct field write with no checks, callable without an injector instance.
     */
    public static void injectAdViewCreatorProvider(MyBabyPeriodFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
