/*
 * Dagger MembersInjector for PurchaseFragment. It holds one Provider for each @Inject field, and
 * injectMembers calls get() on each one and assigns the result straight to the fragment's
 * package-private field. Each static inject method does one assignment and can be called on its
 * own; create does the same as the constructor. Being in the fragment's package is what allows
 * these direct field writes.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFragment_MembersInjector implements MembersInjector<PurchaseFragment> {
  private final Provider<IPresenterPurchases> presenterPurchasesProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public PurchaseFragment_MembersInjector(Provider<IPresenterPurchases> presenterPurchasesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterPurchasesProvider = presenterPurchasesProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<IPresenterPurchases> presenterPurchasesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new PurchaseFragment_MembersInjector(presenterPurchasesProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // Each injection calls get() once per provider, the presenter first and then the ad view
    // creator; whether repeat calls return the same instance depends on how the providers are
    // scoped.
    injectPresenterPurchases(instance, presenterPurchasesProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterPurchases(PurchaseFragment instance,
      IPresenterPurchases presenterPurchases) {
    instance.presenterPurchases = presenterPurchases;
  }

  public static void injectAdViewCreatorProvider(PurchaseFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
