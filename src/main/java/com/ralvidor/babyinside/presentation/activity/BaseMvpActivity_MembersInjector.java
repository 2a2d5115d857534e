/*
 * Generic Dagger members injector for BaseMvpActivity over presenter type P, view type V and view
 * binding type VB. It writes the presenter Provider, not a presenter, into the activity's
 * presenterProvider field, so the activity obtains presenters when it needs them.
 * injectPresenterProvider is public and static, so another injector, such as MainActivity's, can
 * set this field too.
 */
package com.ralvidor.babyinside.presentation.activity;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import moxy.MvpPresenter;
import moxy.MvpView;

public final class BaseMvpActivity_MembersInjector<P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> implements MembersInjector<BaseMvpActivity<P, V, VB>> {
  private final Provider<P> presenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> MembersInjector<BaseMvpActivity<P, V, VB>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpActivity_MembersInjector<P, V, VB>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<P, V, VB> instance) {
    // Only the provider is handed over; VB plays no part in injection and appears only in the type
    // parameters.
    injectPresenterProvider(instance, presenterProvider);
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.presentation.activity.BaseMvpActivity.presenterProvider")
  public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> void injectPresenterProvider(
      BaseMvpActivity<P, V, VB> instance, Provider<P> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
