/*
 * Fills a PurchaseFragment's presenter and ad-view-creator fields under Dagger's MembersInjector
 * contract. Two providers are held from construction. Each injectMembers call takes one value from
 * each provider and assigns them in order, presenter first, then ad creator. The static inject
 * methods set one field at a time, so a caller can inject a single dependency without a provider.
 */
package com.ralvidor.babyinside.ui.fragment;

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
    // The fragment reads both fields in onCreateView, so injection has to happen before its view
    // is created.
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
