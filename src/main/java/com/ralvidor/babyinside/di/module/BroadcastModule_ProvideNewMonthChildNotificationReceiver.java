/*
 * Registers NewMonthChildNotificationReceiver for dagger.android injection. A subcomponent is
 * declared for the receiver, and its factory is added to the map of AndroidInjector factories
 * under the receiver's class key.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.baby.NewMonthChildNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastModule_ProvideNewMonthChildNotificationReceiver.NewMonthChildNotificationReceiverSubcomponent.class
)
public abstract class BroadcastModule_ProvideNewMonthChildNotificationReceiver {
  private BroadcastModule_ProvideNewMonthChildNotificationReceiver() {}

  /**
   * Without this map entry, a lookup for NewMonthChildNotificationReceiver would find no injector
   * factory, and the receiver could not be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(NewMonthChildNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewMonthChildNotificationReceiverSubcomponent.Factory builder);

  /**
   * As a subcomponent, it can use the parent graph's bindings, so the receiver's members are
   * injected from dependencies the parent provides.
   */
  @Subcomponent
  public interface NewMonthChildNotificationReceiverSubcomponent extends AndroidInjector<NewMonthChildNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMonthChildNotificationReceiver> {}
  }
}
