/*
 * Dagger members injector for FragmentProfile. It keeps a PresenterProfile provider, and on
 * injectMembers it writes one presenter from that provider into the fragment's package-visible
 * presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProfile_MembersInjector implements MembersInjector<FragmentProfile> {
  private final Provider<PresenterProfile> presenterProvider;

  public FragmentProfile_MembersInjector(Provider<PresenterProfile> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentProfile> create(
      Provider<PresenterProfile> presenterProvider) {
    return new FragmentProfile_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentProfile instance) {
    // The provider is asked on each call, so repeated injection may or may not return the same
    // instance, depending on its binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentProfile instance, PresenterProfile presenter) {
    instance.presenter = presenter;
  }
}
