/*
 * Dagger member injector for FragmentPostVariation: injectMembers takes one PresenterPostVariation
 * from the held Provider and writes it into the fragment's presenter field. The static
 * injectPresenter performs the same assignment with a presenter the caller already has.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPostVariation_MembersInjector
    implements MembersInjector<FragmentPostVariation> {
  private final Provider<PresenterPostVariation> presenterProvider;

  public FragmentPostVariation_MembersInjector(
      Provider<PresenterPostVariation> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentPostVariation> create(
      Provider<PresenterPostVariation> presenterProvider) {
    return new FragmentPostVariation_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentPostVariation instance) {
    // A new get runs on each call, so whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentPostVariation instance,
      PresenterPostVariation presenter) {
    instance.presenter = presenter;
  }
}
