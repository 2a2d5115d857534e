/*
 * Dagger member injector for FragmentPostPostNotifications. It keeps a Provider of
 * PresenterNotifications, and injectMembers takes one presenter from it and stores it in the
 * fragment's package-visible presenter field. The static injectPresenter performs the same
 * assignment when the caller already has a presenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPostPostNotifications_MembersInjector
    implements MembersInjector<FragmentPostPostNotifications> {
  private final Provider<PresenterNotifications> presenterProvider;

  public FragmentPostPostNotifications_MembersInjector(
      Provider<PresenterNotifications> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPostPostNotifications> create(
      Provider<PresenterNotifications> presenterProvider) {
    return new FragmentPostPostNotifications_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPostPostNotifications instance) {
    // Calls get on every injection, so whether repeated injections share a presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentPostPostNotifications instance,
      PresenterNotifications presenter) {
    instance.presenter = presenter;
  }
}
