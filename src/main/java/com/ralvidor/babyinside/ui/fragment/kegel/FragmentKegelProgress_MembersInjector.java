/*
 * Sets the progress fragment's presenter field from a provider. create or the constructor keeps
 * the provider, and each injectMembers call takes one instance from it and assigns it through the
 * static helper.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelProgress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentKegelProgress_MembersInjector implements MembersInjector<FragmentKegelProgress> {
  private final Provider<IPresenterKegelProgress> presenterKegelProgressProvider;

  public FragmentKegelProgress_MembersInjector(
      Provider<IPresenterKegelProgress> presenterKegelProgressProvider) {
    this.presenterKegelProgressProvider = presenterKegelProgressProvider;
  }

  public static MembersInjector<FragmentKegelProgress> create(
      Provider<IPresenterKegelProgress> presenterKegelProgressProvider) {
    return new FragmentKegelProgress_MembersInjector(presenterKegelProgressProvider);
  }

  @Override
  public void injectMembers(FragmentKegelProgress instance) {
    injectPresenterKegelProgress(instance, presenterKegelProgressProvider.get());
  }

  /**
   * Assigns the field directly, so presenterKegelProgress must stay non-private and this class
   * must stay in the fragment's package.
   */
  public static void injectPresenterKegelProgress(FragmentKegelProgress instance,
      IPresenterKegelProgress presenterKegelProgress) {
    instance.presenterKegelProgress = presenterKegelProgress;
  }
}
