/*
 * Provides the injector factory for ReturnToWelcomeBroadcastReceiver: the module names the nested
 * subcomponent and binds its Factory into the class-keyed multibinding map that dagger.android
 * consults when injecting a receiver.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.ReturnToWelcomeBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideReturnToWelcomeBroadcastReceiver.ReturnToWelcomeBroadcastReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideReturnToWelcomeBroadcastReceiver {
  private BroadcastModule_ProvideReturnToWelcomeBroadcastReceiver() {}

  /**
   * No body is needed: the map value is the subcomponent's Factory itself, typed as the wildcard
   * interface.
   */
  @Binds
  @IntoMap
  @ClassKey(ReturnToWelcomeBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReturnToWelcomeBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface ReturnToWelcomeBroadcastReceiverSubcomponent extends AndroidInjector<ReturnToWelcomeBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReturnToWelcomeBroadcastReceiver> {}
  }
}
