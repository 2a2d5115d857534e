/*
 * Dagger MembersInjector for BaseMvpDialogFragment, with the view type bounded by MvpView.
 * injectMembers assigns the stored Provider<P> itself to the fragment's presenterProvider field
 * without calling get(), so injection creates no presenter. The generic parameters only mirror the
 * fragment's own, and VB has no role in the injection.
 */
package com.ralvidor.babyinside.presentation.fragment.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;
import moxy.MvpView;

public final class BaseMvpDialogFragment_MembersInjector<
            P extends MvpPresenter<V>,
            V extends MvpView,
            VB extends ViewBinding
        >
    implements MembersInjector<BaseMvpDialogFragment<P, V, VB>> {
  private final Provider<P> presenterProvider;

  public BaseMvpDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> MembersInjector<BaseMvpDialogFragment<P, V, VB>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpDialogFragment_MembersInjector<P, V, VB>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpDialogFragment<P, V, VB> instance) {
    // Passes the Provider on as is; presenters come only from later get() calls on it.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static <
          P extends MvpPresenter<V>,
          V extends MvpView,
          VB extends ViewBinding
      > void injectPresenterProvider(BaseMvpDialogFragment<P, V, VB> instance,
      Provider<P> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
