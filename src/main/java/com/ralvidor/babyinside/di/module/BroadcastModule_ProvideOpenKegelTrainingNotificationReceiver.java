/*
 * Tells dagger.android how to inject OpenKegelTrainingNotificationReceiver: it declares a
 * subcomponent for that class and binds the subcomponent's factory into a map keyed by the class,
 * where the injector for a given receiver instance is looked up.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenKegelTrainingNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver.OpenKegelTrainingNotificationReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver {
  private BroadcastModule_ProvideOpenKegelTrainingNotificationReceiver() {}

  /**
   * Only one map entry per class key may exist, so binding this key again elsewhere makes the
   * graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenKegelTrainingNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenKegelTrainingNotificationReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface OpenKegelTrainingNotificationReceiverSubcomponent extends AndroidInjector<OpenKegelTrainingNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenKegelTrainingNotificationReceiver> {}
  }
}
