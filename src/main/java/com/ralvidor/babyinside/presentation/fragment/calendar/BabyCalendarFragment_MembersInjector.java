/*
 * Fills the dependencies of a baby calendar fragment for Dagger. injectMembers first hands the
 * presenter Provider itself to the base MVP fragment injector, so no presenter is obtained here.
 * It then resolves the ad view creator provider with get() and assigns it directly to the
 * fragment's field.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.BabyCalendarPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyCalendarFragment_MembersInjector implements MembersInjector<BabyCalendarFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    /**
     * Kept as a Provider and passed on unresolved, unlike the ad dependency, which is resolved on
     * each injection.
     */
    private final Provider<BabyCalendarPresenter> presenterProvider;

    public BabyCalendarFragment_MembersInjector(Provider<BabyCalendarPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    public static MembersInjector<BabyCalendarFragment> create(Provider<BabyCalendarPresenter> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new BabyCalendarFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BabyCalendarFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance; writing it directly requires
     * the field to be non-private, since this class shares the fragment's package.
     */
    public static void injectAdViewCreatorProvider(BabyCalendarFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
