/*
 * Gives a FragmentHospitalBagThings its presenter from a Dagger provider. The injector only stores
 * the provider; each injectMembers call asks it for a presenter and assigns it to the fragment's
 * package-visible field through the static setter. The fragment needs this done before
 * onCreateView, which uses the presenter.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHospitalBagThings_MembersInjector implements MembersInjector<FragmentHospitalBagThings> {
  private final Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider;

  public FragmentHospitalBagThings_MembersInjector(
      Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider) {
    this.presenterHospitalBagThingsProvider = presenterHospitalBagThingsProvider;
  }

  public static MembersInjector<FragmentHospitalBagThings> create(
      Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider) {
    return new FragmentHospitalBagThings_MembersInjector(presenterHospitalBagThingsProvider);
  }

  @Override
  public void injectMembers(FragmentHospitalBagThings instance) {
    // The provider is read on each call, so each injected fragment gets the presenter the provider
    // returns at that time.
    injectPresenterHospitalBagThings(instance, presenterHospitalBagThingsProvider.get());
  }

  public static void injectPresenterHospitalBagThings(FragmentHospitalBagThings instance,
      IPresenterHospitalBagThings presenterHospitalBagThings) {
    instance.presenterHospitalBagThings = presenterHospitalBagThings;
  }
}
