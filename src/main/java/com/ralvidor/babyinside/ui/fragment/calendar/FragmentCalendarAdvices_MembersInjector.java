/*
 * Fills the two injected fields of FragmentCalendarAdvices by taking one value from each Provider
 * and assigning it straight to the fragment. injectMembers covers the whole instance, while the
 * two static setters place a single value without a Provider. The fields are written directly from
 * this package, so they must stay non-private and in the same package.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCalendarAdvices_MembersInjector implements MembersInjector<FragmentCalendarAdvices> {
  private final Provider<PresenterAdvices> presenterProvider;

  private final Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider;

  public FragmentCalendarAdvices_MembersInjector(Provider<PresenterAdvices> presenterProvider,
      Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterAdapterAdvicesProvider = presenterAdapterAdvicesProvider;
  }

  public static MembersInjector<FragmentCalendarAdvices> create(
      Provider<PresenterAdvices> presenterProvider,
      Provider<PresenterAdapterAdvices> presenterAdapterAdvicesProvider) {
    return new FragmentCalendarAdvices_MembersInjector(presenterProvider, presenterAdapterAdvicesProvider);
  }

  @Override
  public void injectMembers(FragmentCalendarAdvices instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPresenterAdapterAdvices(instance, presenterAdapterAdvicesProvider.get());
  }

  public static void injectPresenter(FragmentCalendarAdvices instance,
      PresenterAdvices presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenterAdapterAdvices(FragmentCalendarAdvices instance,
      PresenterAdapterAdvices presenterAdapterAdvices) {
    instance.presenterAdapterAdvices = presenterAdapterAdvices;
  }
}
