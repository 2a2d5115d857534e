/*
 * Fills three dependencies of the calendar today fragment for Dagger. The presenter Provider goes
 * unresolved to the base MVP fragment injector. A sections presenter and an ad view creator
 * provider are then each taken from their providers with get() and assigned directly to the
 * fragment.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.IPresenterSections;
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarTodayPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarTodayFragment_MembersInjector implements MembersInjector<CalendarTodayFragment> {
    private final Provider<AdViewCreatorProvider> adViewCreatorProvider;
    /**
     * Typed by the IPresenterSections interface, so whatever implementation the binding supplies
     * ends up in the fragment's presenterSections field.
     */
    private final Provider<IPresenterSections> presenterSectionsProvider;
    private final Provider<CalendarTodayPresenter> presenterProvider;

    public CalendarTodayFragment_MembersInjector(Provider<CalendarTodayPresenter> presenterProvider, Provider<IPresenterSections> presenterSectionsProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        this.presenterProvider = presenterProvider;
        this.presenterSectionsProvider = presenterSectionsProvider;
        this.adViewCreatorProvider = adViewCreatorProvider;
    }

    public static MembersInjector<CalendarTodayFragment> create(Provider<CalendarTodayPresenter> presenterProvider, Provider<IPresenterSections> presenterSectionsProvider, Provider<AdViewCreatorProvider> adViewCreatorProvider) {
        return new CalendarTodayFragment_MembersInjector(presenterProvider, presenterSectionsProvider, adViewCreatorProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CalendarTodayFragment instance) {
        // Runs first, and none of the three steps reads another's result. The order therefore
        // matters only if a provider's get() throws, which stops the assignments after it.
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectPresenterSections(instance, this.presenterSectionsProvider.get());
        injectAdViewCreatorProvider(instance, this.adViewCreatorProvider.get());
    }

    /**
     * Stores the interface reference with no null check.
     */
    public static void injectPresenterSections(CalendarTodayFragment instance, IPresenterSections iPresenterSections) {
        instance.presenterSections = iPresenterSections;
    }

    public static void injectAdViewCreatorProvider(CalendarTodayFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
        instance.adViewCreatorProvider = adViewCreatorProvider;
    }
}
