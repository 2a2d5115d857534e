/*
 * Stores a presenter Provider in a BaseMvpFragment. The static injectPresenterProvider is the
 * shared first step that each calendar-fragment injector below calls before setting its own
 * fields. No presenter instance is created at injection time.
 */
package com.ralvidor.babyinside.ui.fragment.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;
import moxy.MvpView;

public final class BaseMvpFragment_MembersInjector<P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> implements MembersInjector<BaseMvpFragment<P, V, VB>> {
  /**
   * Reused on every injectMembers call, and never resolved by this class.
   */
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
    injectPresenterProvider(instance, presenterProvider);
  }

  public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> void injectPresenterProvider(
      BaseMvpFragment<P, V, VB> instance, Provider<P> presenterProvider) {
    // Called from other packages' injectors with P inferred from their Provider type, for example
    // BabyCalendarPresenter, so the field must be reachable from those callers.
    instance.presenterProvider = presenterProvider;
  }
}
