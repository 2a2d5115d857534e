/*
 * Dagger MembersInjector for ServicesFragment: injectMembers takes one IPresenterServices from its
 * provider and assigns it to the fragment's presenterServices field directly, which the shared
 * package allows.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<IPresenterServices> presenterServicesProvider;

  public ServicesFragment_MembersInjector(
      Provider<IPresenterServices> presenterServicesProvider) {
    this.presenterServicesProvider = presenterServicesProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<IPresenterServices> presenterServicesProvider) {
    return new ServicesFragment_MembersInjector(presenterServicesProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // get() runs on every injection, so injecting the same fragment twice asks the provider twice
    // and overwrites the field.
    injectPresenterServices(instance, presenterServicesProvider.get());
  }

  public static void injectPresenterServices(ServicesFragment instance,
      IPresenterServices presenterServices) {
    instance.presenterServices = presenterServices;
  }
}
