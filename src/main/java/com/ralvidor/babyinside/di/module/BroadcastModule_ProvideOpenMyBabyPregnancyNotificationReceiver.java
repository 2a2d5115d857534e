/*
 * Registers member injection for OpenMyBabyPregnancyNotificationReceiver by declaring its
 * subcomponent on the module and putting the subcomponent factory into the map that dagger.android
 * searches by the receiver's runtime class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenMyBabyPregnancyNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideOpenMyBabyPregnancyNotificationReceiver.OpenMyBabyPregnancyNotificationReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideOpenMyBabyPregnancyNotificationReceiver {
  /**
   * The module holds only abstract bindings and a nested interface, so it is never instantiated.
   */
  private BroadcastModule_ProvideOpenMyBabyPregnancyNotificationReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(OpenMyBabyPregnancyNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenMyBabyPregnancyNotificationReceiverSubcomponent.Factory builder);

  /**
   * Calling the Factory with a receiver yields an injector that fills that receiver's injected
   * members.
   */
  @Subcomponent
  public interface OpenMyBabyPregnancyNotificationReceiverSubcomponent extends AndroidInjector<OpenMyBabyPregnancyNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenMyBabyPregnancyNotificationReceiver> {}
  }
}
