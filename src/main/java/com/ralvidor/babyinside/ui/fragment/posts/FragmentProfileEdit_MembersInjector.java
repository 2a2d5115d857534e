/*
 * Dagger members injector for FragmentProfileEdit. The constructor and create only keep the
 * provider. injectMembers takes one PresenterProfile from it and writes it into the
 * package-visible presenter field that providePresenter later returns.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProfileEdit_MembersInjector implements MembersInjector<FragmentProfileEdit> {
  private final Provider<PresenterProfile> presenterProvider;

  public FragmentProfileEdit_MembersInjector(Provider<PresenterProfile> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentProfileEdit> create(
      Provider<PresenterProfile> presenterProvider) {
    return new FragmentProfileEdit_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentProfileEdit instance) {
    // A new get() call happens on each injection, so whether the same presenter comes back depends
    // on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentProfileEdit instance, PresenterProfile presenter) {
    instance.presenter = presenter;
  }
}
