/*
 * Sets the presenter and ad view creator provider fields of a HospitalBagThingsFragment for
 * Dagger's MembersInjector contract. Each field is backed by a javax.inject Provider that
 * injectMembers queries when it runs. The static setters let a caller assign one field at a time
 * with a value it already holds.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterHospitalBagThings;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalBagThingsFragment_MembersInjector implements MembersInjector<HospitalBagThingsFragment> {
  private final Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider;

  /**
   * This field is a Provider of AdViewCreatorProvider. injectMembers calls get() on it to obtain
   * the object, and the fragment later calls get() on that object again for a creator.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public HospitalBagThingsFragment_MembersInjector(
      Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterHospitalBagThingsProvider = presenterHospitalBagThingsProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<HospitalBagThingsFragment> create(
      Provider<IPresenterHospitalBagThings> presenterHospitalBagThingsProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new HospitalBagThingsFragment_MembersInjector(
        presenterHospitalBagThingsProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(HospitalBagThingsFragment instance) {
    // The presenter is set first and then the ad provider. The fragment's onCreateView needs both.
    injectPresenterHospitalBagThings(instance, presenterHospitalBagThingsProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterHospitalBagThings(
      HospitalBagThingsFragment instance,
      IPresenterHospitalBagThings presenterHospitalBagThings) {
    // A direct field write, so the field must not be private in the fragment, which shares this
    // package.
    instance.presenterHospitalBagThings = presenterHospitalBagThings;
  }

  public static void injectAdViewCreatorProvider(
      HospitalBagThingsFragment instance, AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
