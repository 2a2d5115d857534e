/*
 * Dagger members injector for FragmentCreateComment. It holds a provider of
 * PresenterCreateComment; each injectMembers call takes one instance from it and writes it into
 * the fragment's package-private presenter field. The static injectPresenter performs that write
 * on its own.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCreateComment_MembersInjector implements MembersInjector<FragmentCreateComment> {
  private final Provider<PresenterCreateComment> presenterProvider;

  public FragmentCreateComment_MembersInjector(Provider<PresenterCreateComment> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentCreateComment> create(
      Provider<PresenterCreateComment> presenterProvider) {
    return new FragmentCreateComment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentCreateComment instance) {
    // Asks the provider once per injection; whether that yields a new presenter or a shared one
    // depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentCreateComment instance,
      PresenterCreateComment presenter) {
    instance.presenter = presenter;
  }
}
