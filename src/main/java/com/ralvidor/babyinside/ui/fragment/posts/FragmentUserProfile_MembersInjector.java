/*
 * Dagger members injector for FragmentUserProfile. It keeps a PresenterUserProfile provider, and
 * on injectMembers it takes one instance and writes it into the fragment's package-visible
 * presenter field, which getPresenter then returns to Moxy.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentUserProfile_MembersInjector implements MembersInjector<FragmentUserProfile> {
  private final Provider<PresenterUserProfile> presenterProvider;

  public FragmentUserProfile_MembersInjector(Provider<PresenterUserProfile> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentUserProfile> create(
      Provider<PresenterUserProfile> presenterProvider) {
    return new FragmentUserProfile_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentUserProfile instance) {
    // The provider is asked on each injection, so whether the instance is shared depends on how it
    // is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentUserProfile instance, PresenterUserProfile presenter) {
    instance.presenter = presenter;
  }
}
