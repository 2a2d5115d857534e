/*
 * Lets OpenMyBabyNotificationReceiver instances be member-injected: the nested subcomponent builds
 * an injector for one instance, and its factory is entered into the class-keyed injector-factory
 * map.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.baby.OpenMyBabyNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideOpenMyBabyNotificationReceiver.OpenMyBabyNotificationReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideOpenMyBabyNotificationReceiver {
  private BroadcastModule_ProvideOpenMyBabyNotificationReceiver() {}

  /**
   * The builder parameter is the subcomponent's Factory, exposed under the wildcard map type so
   * that a lookup by class key can return it.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenMyBabyNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenMyBabyNotificationReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface OpenMyBabyNotificationReceiverSubcomponent extends AndroidInjector<OpenMyBabyNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenMyBabyNotificationReceiver> {}
  }
}
