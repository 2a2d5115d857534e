/*
 * Binds an injector factory for OpenServicesNotificationReceiver into the class-keyed map, so a
 * request to inject that receiver class finds this module's subcomponent and creates an injector
 * for the given instance.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenServicesNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideOpenServicesNotificationReceiver.OpenServicesNotificationReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideOpenServicesNotificationReceiver {
  private BroadcastModule_ProvideOpenServicesNotificationReceiver() {}

  /**
   * The ClassKey must match the receiver's exact class, because the lookup goes by the instance's
   * runtime class and not by a supertype.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenServicesNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenServicesNotificationReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface OpenServicesNotificationReceiverSubcomponent extends AndroidInjector<OpenServicesNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenServicesNotificationReceiver> {}
  }
}
