/*
 * Registers NewWeekNotificationReceiver for dagger.android injection. It declares a subcomponent
 * for the receiver and binds that subcomponent's factory into the AndroidInjector factory map,
 * keyed by the receiver's class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.NewWeekNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BroadcastModule_ProvideNewWeekNotificationReceiver.NewWeekNotificationReceiverSubcomponent.class
)
public abstract class BroadcastModule_ProvideNewWeekNotificationReceiver {
  private BroadcastModule_ProvideNewWeekNotificationReceiver() {}

  /**
   * The class key must be the receiver's exact class, because injector lookup goes by the class of
   * the instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(NewWeekNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewWeekNotificationReceiverSubcomponent.Factory builder);

  /**
   * The nested Factory creates one injector per receiver instance, and that injector fills the
   * receiver's members from the parent graph.
   */
  @Subcomponent
  public interface NewWeekNotificationReceiverSubcomponent extends AndroidInjector<NewWeekNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewWeekNotificationReceiver> {}
  }
}
