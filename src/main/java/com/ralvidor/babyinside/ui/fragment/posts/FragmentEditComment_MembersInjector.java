/*
 * Dagger members injector for FragmentEditComment. It keeps a provider of PresenterEditComment;
 * injectMembers pulls one instance from it and assigns it to the fragment's presenter field
 * through the static injectPresenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEditComment_MembersInjector implements MembersInjector<FragmentEditComment> {
  private final Provider<PresenterEditComment> presenterProvider;

  public FragmentEditComment_MembersInjector(Provider<PresenterEditComment> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentEditComment> create(
      Provider<PresenterEditComment> presenterProvider) {
    return new FragmentEditComment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentEditComment instance) {
    // Calls the provider on every injection; whether the result is fresh or shared depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentEditComment instance,
      PresenterEditComment presenter) {
    instance.presenter = presenter;
  }
}
