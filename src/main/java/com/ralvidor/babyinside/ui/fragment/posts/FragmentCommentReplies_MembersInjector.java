/*
 * Sets the presenter field of FragmentCommentReplies from a javax.inject Provider for Dagger's
 * MembersInjector. injectMembers takes one value from the provider and passes it to the static
 * injectPresenter, which assigns the package-visible field. The fragment runs this through
 * AndroidSupportInjection.inject inside providePresenter, so the presenter Moxy receives is the
 * injected one.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCommentReplies_MembersInjector implements MembersInjector<FragmentCommentReplies> {
  private final Provider<PresenterCommentsReplies> presenterProvider;

  public FragmentCommentReplies_MembersInjector(
      Provider<PresenterCommentsReplies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentCommentReplies> create(
      Provider<PresenterCommentsReplies> presenterProvider) {
    return new FragmentCommentReplies_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentCommentReplies instance) {
    // Each call takes a new value from the provider; whether that value is shared depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentCommentReplies instance,
      PresenterCommentsReplies presenter) {
    instance.presenter = presenter;
  }
}
