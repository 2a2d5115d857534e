/*
 * Yields a PresenterBreath by resolving the BreathTrainingNavigator provider on each get() and
 * passing it to the stored PresenterModule's getPresenterBreath, which turns a null result into an
 * exception.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath;
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterBreathFactory implements Factory<PresenterBreath> {
  private final PresenterModule module;

  private final Provider<BreathTrainingNavigator> navigatorProvider;

  public PresenterModule_GetPresenterBreathFactory(PresenterModule module,
      Provider<BreathTrainingNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PresenterBreath get() {
    // The navigator is fetched anew on every call, so the module receives whatever the navigator
    // binding supplies at that moment.
    return getPresenterBreath(module, navigatorProvider.get());
  }

  public static PresenterModule_GetPresenterBreathFactory create(PresenterModule module,
      Provider<BreathTrainingNavigator> navigatorProvider) {
    return new PresenterModule_GetPresenterBreathFactory(module, navigatorProvider);
  }

  public static PresenterBreath getPresenterBreath(PresenterModule instance,
      BreathTrainingNavigator navigator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterBreath(navigator));
  }
}
