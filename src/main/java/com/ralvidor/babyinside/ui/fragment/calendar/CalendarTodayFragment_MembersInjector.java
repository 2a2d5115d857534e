/*
 * Injects a CalendarTodayFragment with three values. The presenter Provider is stored unresolved
 * through the base-fragment injector. After that, an IPresenterSections and an
 * AdViewCreatorProvider are each resolved by get() and assigned, in that order. The providers are
 * fixed at construction and reused for every fragment this injector fills.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.IPresenterSections;
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarTodayPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarTodayFragment_MembersInjector implements MembersInjector<CalendarTodayFragment> {
  private final Provider<CalendarTodayPresenter> presenterProvider;

  /**
   * Typed by the IPresenterSections interface, so the concrete class the fragment receives is
   * decided by whatever binding supplies this Provider.
   */
  private final Provider<IPresenterSections> presenterSectionsProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public CalendarTodayFragment_MembersInjector(Provider<CalendarTodayPresenter> presenterProvider,
      Provider<IPresenterSections> presenterSectionsProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterSectionsProvider = presenterSectionsProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<CalendarTodayFragment> create(
      Provider<CalendarTodayPresenter> presenterProvider,
      Provider<IPresenterSections> presenterSectionsProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new CalendarTodayFragment_MembersInjector(presenterProvider, presenterSectionsProvider,
        adViewCreatorProvider);
  }

  @Override
  public void injectMembers(CalendarTodayFragment instance) {
    // Passes the Provider itself, so the CalendarTodayPresenter is not created until the fragment
    // calls get().
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // Resolved before adViewCreatorProvider. If this get() throws, only presenterProvider has been
    // set on the fragment.
    injectPresenterSections(instance, presenterSectionsProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterSections(CalendarTodayFragment instance,
      IPresenterSections presenterSections) {
    // Stores the reference it is given, including null, without any check.
    instance.presenterSections = presenterSections;
  }

  public static void injectAdViewCreatorProvider(CalendarTodayFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
