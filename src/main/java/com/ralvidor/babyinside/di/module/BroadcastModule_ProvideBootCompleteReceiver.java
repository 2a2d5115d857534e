/*
 * Registers BootCompleteReceiver for dagger.android injection. A subcomponent is declared for the
 * receiver, and its factory is bound into the map of AndroidInjector factories, keyed by the
 * receiver's class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.base.BootCompleteReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastModule_ProvideBootCompleteReceiver.BootCompleteReceiverSubcomponent.class
)
public abstract class BroadcastModule_ProvideBootCompleteReceiver {
  /**
   * The constructor is private, so the class is never instantiated. Dagger reads it through its
   * annotations and its abstract binding.
   */
  private BroadcastModule_ProvideBootCompleteReceiver() {}

  /**
   * Maps BootCompleteReceiver.class to the subcomponent factory, so an injector lookup by the
   * receiver's class finds the factory that builds its injector.
   */
  @Binds
  @IntoMap
  @ClassKey(BootCompleteReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BootCompleteReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface BootCompleteReceiverSubcomponent extends AndroidInjector<BootCompleteReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootCompleteReceiver> {}
  }
}
