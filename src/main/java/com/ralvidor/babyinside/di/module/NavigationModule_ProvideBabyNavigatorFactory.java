/*
 * Supplies BabyNavigator instances to the dependency graph. It delegates to
 * NavigationModule.provideBabyNavigator, passes a MainNavigator drawn from its provider each time,
 * and rejects a null result. The static pair create and provideBabyNavigator lets callers either
 * hold a factory or invoke the module method directly.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.navigation.navigators.BabyNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideBabyNavigatorFactory implements Factory<BabyNavigator> {
  private final NavigationModule module;

  /**
   * The MainNavigator is resolved lazily, on every get, instead of being fixed at construction.
   */
  private final Provider<MainNavigator> mainNavigatorProvider;

  public NavigationModule_ProvideBabyNavigatorFactory(NavigationModule module,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public BabyNavigator get() {
    // Each call asks the provider for a MainNavigator and runs the module method again. This class
    // caches nothing, so any reuse depends on the scope of those bindings.
    return provideBabyNavigator(module, mainNavigatorProvider.get());
  }

  public static NavigationModule_ProvideBabyNavigatorFactory create(NavigationModule module,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new NavigationModule_ProvideBabyNavigatorFactory(module, mainNavigatorProvider);
  }

  public static BabyNavigator provideBabyNavigator(NavigationModule instance,
      MainNavigator mainNavigator) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null BabyNavigator.
    return Preconditions.checkNotNullFromProvides(instance.provideBabyNavigator(mainNavigator));
  }
}
