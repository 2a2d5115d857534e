/*
 * Dagger members injector for MainActivity that fills two fields from different classes.
 * injectMembers first reuses BaseMvpActivity_MembersInjector to store the MainPresenter provider
 * in the inherited presenterProvider field. It then resolves a MainNavigator and writes it into
 * MainActivity's own mainNavigator field.
 */
package com.ralvidor.babyinside.presentation.activity;

import com.ralvidor.babyinside.mvp.presenter.MainPresenter;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new MainActivity_MembersInjector(presenterProvider, mainNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter provider goes in unresolved, so no MainPresenter is created during injection;
    // the inherited field is set before MainActivity's own field.
    BaseMvpActivity_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // The navigator, by contrast, is resolved now and stored as a value.
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.presentation.activity.MainActivity.mainNavigator")
  public static void injectMainNavigator(MainActivity instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
