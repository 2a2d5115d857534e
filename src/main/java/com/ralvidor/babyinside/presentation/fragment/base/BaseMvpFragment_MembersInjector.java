/*
 * Dagger MembersInjector for BaseMvpFragment with an MvpView-bound view type. It stores the
 * Provider<P> itself in the fragment's presenterProvider field and does not call get(), so nothing
 * is resolved during injection. The generics only carry the fragment's type parameters, and VB is
 * not used by the injection.
 */
package com.ralvidor.babyinside.presentation.fragment.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;
import moxy.MvpView;

public final class BaseMvpFragment_MembersInjector<
            P extends MvpPresenter<V>,
            V extends MvpView,
            VB extends ViewBinding
        >
    implements MembersInjector<BaseMvpFragment<P, V, VB>> {
  private final Provider<P> presenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> MembersInjector<BaseMvpFragment<P, V, VB>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpFragment_MembersInjector<P, V, VB>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P, V, VB> instance) {
    // The provider itself is assigned, not a presenter it supplies.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static <
          P extends MvpPresenter<V>,
          V extends MvpView,
          VB extends ViewBinding
      > void injectPresenterProvider(BaseMvpFragment<P, V, VB> instance,
      Provider<P> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
