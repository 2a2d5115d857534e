/*
 * Dagger members injector for FragmentPosts. Each injectMembers call takes one PresenterPosts from
 * the provider and stores it in the fragment's presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPosts_MembersInjector implements MembersInjector<FragmentPosts> {
  private final Provider<PresenterPosts> presenterProvider;

  public FragmentPosts_MembersInjector(Provider<PresenterPosts> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPosts> create(
      Provider<PresenterPosts> presenterProvider) {
    return new FragmentPosts_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPosts instance) {
    // get() is called on every injection, so the provider's scope decides whether fragments share
    // one presenter instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentPosts instance, PresenterPosts presenter) {
    instance.presenter = presenter;
  }
}
