/*
 * Delivers a PresenterBreathStage by passing the BreathTrainingNavigator from its provider to the
 * PresenterModule's getPresenterBreathStage on every get().
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage;
import com.ralvidor.babyinside.presentation.navigation.navigators.BreathTrainingNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterBreathStageFactory implements Factory<PresenterBreathStage> {
  private final PresenterModule module;

  private final Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider;

  public PresenterModule_GetPresenterBreathStageFactory(PresenterModule module,
      Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider) {
    this.module = module;
    this.breathTrainingNavigatorProvider = breathTrainingNavigatorProvider;
  }

  @Override
  public PresenterBreathStage get() {
    // Nothing is cached: each call looks up the navigator and asks the module for a presenter
    // again.
    return getPresenterBreathStage(module, breathTrainingNavigatorProvider.get());
  }

  public static PresenterModule_GetPresenterBreathStageFactory create(PresenterModule module,
      Provider<BreathTrainingNavigator> breathTrainingNavigatorProvider) {
    // Returns a new factory per call, wrapping the given module and navigator provider.
    return new PresenterModule_GetPresenterBreathStageFactory(module, breathTrainingNavigatorProvider);
  }

  public static PresenterBreathStage getPresenterBreathStage(PresenterModule instance,
      BreathTrainingNavigator breathTrainingNavigator) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPresenterBreathStage(breathTrainingNavigator));
  }
}
