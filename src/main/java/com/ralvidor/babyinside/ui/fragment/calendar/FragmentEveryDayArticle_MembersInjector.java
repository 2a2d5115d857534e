/*
 * Writes a PresenterEveryDayArticle into FragmentEveryDayArticle's presenter field, taken from the
 * Provider held since construction. The static setter bypasses the Provider, so it can place a
 * chosen presenter on a fragment directly.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEveryDayArticle_MembersInjector implements MembersInjector<FragmentEveryDayArticle> {
  private final Provider<PresenterEveryDayArticle> presenterProvider;

  public FragmentEveryDayArticle_MembersInjector(
      Provider<PresenterEveryDayArticle> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentEveryDayArticle> create(
      Provider<PresenterEveryDayArticle> presenterProvider) {
    return new FragmentEveryDayArticle_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentEveryDayArticle instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentEveryDayArticle instance,
      PresenterEveryDayArticle presenter) {
    instance.presenter = presenter;
  }
}
