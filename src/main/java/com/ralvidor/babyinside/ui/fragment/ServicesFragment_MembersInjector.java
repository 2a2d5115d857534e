/*
 * Dagger MembersInjector for ServicesFragment that holds one presenter provider. On each
 * injectMembers call it takes a value from that provider and writes it into the fragment's
 * presenterServices field. The static method sets that field directly without a provider.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<IPresenterServices> presenterServicesProvider;

  public ServicesFragment_MembersInjector(Provider<IPresenterServices> presenterServicesProvider) {
    this.presenterServicesProvider = presenterServicesProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<IPresenterServices> presenterServicesProvider) {
    return new ServicesFragment_MembersInjector(presenterServicesProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    injectPresenterServices(instance, presenterServicesProvider.get());
  }

  public static void injectPresenterServices(ServicesFragment instance,
      IPresenterServices presenterServices) {
    instance.presenterServices = presenterServices;
  }
}
