/*
 * Gives FragmentCalendarToday its presenter and its sections presenter by taking one value from
 * each Provider and writing it into the fragment's fields. The sections field is typed by the
 * IPresenterSections interface, so any binding of that interface fits. The static setters let a
 * caller assign either field without a Provider, which needs both fields to stay visible to this
 * package.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.IPresenterSections;
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCalendarToday_MembersInjector implements MembersInjector<FragmentCalendarToday> {
  private final Provider<PresenterCalendarToday> presenterProvider;

  private final Provider<IPresenterSections> presenterSectionsProvider;

  public FragmentCalendarToday_MembersInjector(Provider<PresenterCalendarToday> presenterProvider,
      Provider<IPresenterSections> presenterSectionsProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterSectionsProvider = presenterSectionsProvider;
  }

  public static MembersInjector<FragmentCalendarToday> create(
      Provider<PresenterCalendarToday> presenterProvider,
      Provider<IPresenterSections> presenterSectionsProvider) {
    return new FragmentCalendarToday_MembersInjector(presenterProvider, presenterSectionsProvider);
  }

  @Override
  public void injectMembers(FragmentCalendarToday instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPresenterSections(instance, presenterSectionsProvider.get());
  }

  public static void injectPresenter(FragmentCalendarToday instance,
      PresenterCalendarToday presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenterSections(FragmentCalendarToday instance,
      IPresenterSections presenterSections) {
    instance.presenterSections = presenterSections;
  }
}
