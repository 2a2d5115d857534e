/*
 * Assigns a PresenterCalendar to FragmentCalendar's presenterCalendar field, taking it from the
 * Provider given at construction. The static setter writes the field directly, so the field must
 * stay reachable from this package.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCalendar_MembersInjector implements MembersInjector<FragmentCalendar> {
  private final Provider<PresenterCalendar> presenterCalendarProvider;

  public FragmentCalendar_MembersInjector(
      Provider<PresenterCalendar> presenterCalendarProvider) {
    this.presenterCalendarProvider = presenterCalendarProvider;
  }

  public static MembersInjector<FragmentCalendar> create(
      Provider<PresenterCalendar> presenterCalendarProvider) {
    return new FragmentCalendar_MembersInjector(presenterCalendarProvider);
  }

  @Override
  public void injectMembers(FragmentCalendar instance) {
    injectPresenterCalendar(instance, presenterCalendarProvider.get());
  }

  public static void injectPresenterCalendar(FragmentCalendar instance,
      PresenterCalendar presenterCalendar) {
    instance.presenterCalendar = presenterCalendar;
  }
}
