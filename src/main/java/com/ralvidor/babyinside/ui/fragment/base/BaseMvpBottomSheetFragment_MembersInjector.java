/*
 * Puts a Dagger Provider for the presenter into a BaseMvpBottomSheetFragment. injectMembers passes
 * its stored Provider to the static injectPresenterProvider, which other injectors can also call
 * directly. The Provider itself is stored and get() is never called here, so no presenter is built
 * during injection.
 */
package com.ralvidor.babyinside.ui.fragment.base;

import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.mvp.view.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;

public final class BaseMvpBottomSheetFragment_MembersInjector<P extends MvpPresenter<V>, V extends BaseMvpView, VB extends ViewBinding> implements MembersInjector<BaseMvpBottomSheetFragment<P, V, VB>> {
  /**
   * Held for the life of this injector and handed unchanged to every fragment it injects, so all
   * of them share the same Provider reference.
   */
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
    injectPresenterProvider(instance, presenterProvider);
  }

  public static <P extends MvpPresenter<V>, V extends BaseMvpView, VB extends ViewBinding> void injectPresenterProvider(
      BaseMvpBottomSheetFragment<P, V, VB> instance, Provider<P> presenterProvider) {
    // A plain field write with no null check: a null Provider is stored silently, and the
    // fragment's field must be visible from this package.
    instance.presenterProvider = presenterProvider;
  }
}
