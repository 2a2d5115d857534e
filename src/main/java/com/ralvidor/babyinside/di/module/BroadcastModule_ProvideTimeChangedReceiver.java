/*
 * Makes TimeChangedReceiver injectable by declaring its subcomponent and adding that
 * subcomponent's factory to the map keyed by receiver class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.base.TimeChangedReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideTimeChangedReceiver.TimeChangedReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideTimeChangedReceiver {
  private BroadcastModule_ProvideTimeChangedReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(TimeChangedReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimeChangedReceiverSubcomponent.Factory builder);

  /**
   * Its Factory receives the receiver instance and returns the injector that sets the receiver's
   * injected members.
   */
  @Subcomponent
  public interface TimeChangedReceiverSubcomponent extends AndroidInjector<TimeChangedReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimeChangedReceiver> {}
  }
}
