/*
 * Dagger member injector for FragmentPost: it holds a Provider of PresenterPost, and injectMembers
 * fetches one presenter and stores it in the fragment's presenter field through the static
 * injectPresenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPost_MembersInjector implements MembersInjector<FragmentPost> {
  private final Provider<PresenterPost> presenterProvider;

  public FragmentPost_MembersInjector(Provider<PresenterPost> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPost> create(Provider<PresenterPost> presenterProvider) {
    return new FragmentPost_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPost instance) {
    // Each call asks the provider again, so the instance received depends on its binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentPost instance, PresenterPost presenter) {
    instance.presenter = presenter;
  }
}
