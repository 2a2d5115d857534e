/*
 * A Dagger members injector that sets the fragment's injected presenter field from a provider.
 * injectMembers asks the provider for an instance on each call. The static helper writes the
 * package-private field directly, which is why the field cannot be private and must stay in this
 * package.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelProgressFragment_MembersInjector implements MembersInjector<KegelProgressFragment> {
  private final Provider<IPresenterKegelProgress> presenterKegelProgressProvider;

  public KegelProgressFragment_MembersInjector(
      Provider<IPresenterKegelProgress> presenterKegelProgressProvider) {
    this.presenterKegelProgressProvider = presenterKegelProgressProvider;
  }

  public static MembersInjector<KegelProgressFragment> create(
      Provider<IPresenterKegelProgress> presenterKegelProgressProvider) {
    return new KegelProgressFragment_MembersInjector(presenterKegelProgressProvider);
  }

  @Override
  public void injectMembers(KegelProgressFragment instance) {
    // Whether this returns a shared or a fresh presenter depends on the provider's binding, not on
    // this class.
    injectPresenterKegelProgress(instance, presenterKegelProgressProvider.get());
  }

  public static void injectPresenterKegelProgress(
      KegelProgressFragment instance, IPresenterKegelProgress presenterKegelProgress) {
    instance.presenterKegelProgress = presenterKegelProgress;
  }
}
