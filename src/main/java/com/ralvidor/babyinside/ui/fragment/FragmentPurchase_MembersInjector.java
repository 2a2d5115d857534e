/*
 * Gives a FragmentPurchase its presenter from a Dagger provider. Each injectMembers call fetches a
 * presenter and writes it to the fragment's package-visible field through the static setter. This
 * must happen before onCreateView, which uses the presenter.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterPurchases;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPurchase_MembersInjector
    implements MembersInjector<FragmentPurchase> {
  private final Provider<IPresenterPurchases> presenterPurchasesProvider;

  public FragmentPurchase_MembersInjector(
      Provider<IPresenterPurchases> presenterPurchasesProvider) {
    this.presenterPurchasesProvider = presenterPurchasesProvider;
  }

  public static MembersInjector<FragmentPurchase> create(
      Provider<IPresenterPurchases> presenterPurchasesProvider) {
    return new FragmentPurchase_MembersInjector(presenterPurchasesProvider);
  }

  @Override
  public void injectMembers(FragmentPurchase instance) {
    // The provider is asked on each call, not when the injector is built.
    injectPresenterPurchases(instance, presenterPurchasesProvider.get());
  }

  public static void injectPresenterPurchases(FragmentPurchase instance,
      IPresenterPurchases presenterPurchases) {
    instance.presenterPurchases = presenterPurchases;
  }
}
