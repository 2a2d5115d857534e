/*
 * Fills an everyday article fragment for Dagger. The presenter Provider is handed unresolved to
 * the base MVP fragment injector, and the ad view creator provider is resolved with get() and
 * assigned to the fragment's field.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EveryDayArticleFragment_MembersInjector implements MembersInjector<EveryDayArticleFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    /**
     * Never resolved in this class; only the Provider object reaches the fragment.
     */
    private final Provider<PresenterEveryDayArticle> presenterProvider;

    public EveryDayArticleFragment_MembersInjector(Provider<PresenterEveryDayArticle> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    public static MembersInjector<EveryDayArticleFragment> create(Provider<PresenterEveryDayArticle> presenterProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new EveryDayArticleFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EveryDayArticleFragment instance) {
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // Each injectMembers call asks the provider again, so injecting the same fragment twice
        // overwrites the field with the second result.
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    /**
     * The direct field write needs the field to be non-private, since this class sits in the
     * fragment's package.
     */
    public static void injectAdViewCreatorProvider(EveryDayArticleFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
