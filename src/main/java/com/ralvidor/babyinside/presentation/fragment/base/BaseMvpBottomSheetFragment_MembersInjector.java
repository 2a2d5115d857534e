/*
 * Dagger MembersInjector for any BaseMvpBottomSheetFragment whose presenter type P is an
 * MvpPresenter of a BaseMvpView. Unlike the per-screen injectors, it stores the Provider<P> itself
 * in the fragment's presenterProvider field and never calls get(), so no presenter is obtained
 * during injection. The type parameters only pass the fragment's generics through; VB plays no
 * part in what gets injected.
 */
package com.ralvidor.babyinside.presentation.fragment.base;

import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.mvp.view.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;

public final class BaseMvpBottomSheetFragment_MembersInjector<
            P extends MvpPresenter<V>,
            V extends BaseMvpView,
            VB extends ViewBinding
        >
    implements MembersInjector<BaseMvpBottomSheetFragment<P, V, VB>> {
  private final Provider<P> presenterProvider;

  public BaseMvpBottomSheetFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends MvpPresenter<V>, V extends BaseMvpView, VB extends ViewBinding> MembersInjector<BaseMvpBottomSheetFragment<P, V, VB>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpBottomSheetFragment_MembersInjector<P, V, VB>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpBottomSheetFragment<P, V, VB> instance) {
    // The provider object is handed over unchanged rather than resolved to a presenter.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static <
          P extends MvpPresenter<V>,
          V extends BaseMvpView,
          VB extends ViewBinding
      > void injectPresenterProvider(BaseMvpBottomSheetFragment<P, V, VB> instance,
      Provider<P> presenterProvider) {
    // Overwrites any provider already set, so injecting again replaces it.
    instance.presenterProvider = presenterProvider;
  }
}
