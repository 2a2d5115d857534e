/*
 * Gives a NotificationsFragment its presenter. injectMembers pulls one NotificationsPresenter from
 * the provider, and injectPresenter stores it in the base fragment through
 * BaseMvpFragment_MembersInjector.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fragment's presenter is made by moxyPresenter from the base fragment's presenterProvider, so
 * injectPresenter hands the presenter on through that provider.
 */
@SuppressWarnings("all")
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsFragment instance,
      NotificationsPresenter presenter) {
    // The lambda closes over the single presenter passed in, so every call to the resulting
    // provider returns that instance, not a freshly made one.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, () -> presenter);
  }
}
