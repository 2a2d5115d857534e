/*
 * Declares the subcomponent used to inject UpdateNewDayKegelBroadcastReceiver and binds its
 * factory under that class key in the injector-factory map, so injecting a receiver of this class
 * resolves to this module.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.UpdateNewDayKegelBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideUpdateNewDayKegelBroadcastReceiver.UpdateNewDayKegelBroadcastReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideUpdateNewDayKegelBroadcastReceiver {
  private BroadcastModule_ProvideUpdateNewDayKegelBroadcastReceiver() {}

  /**
   * Without this entry, a request to inject this receiver class finds no factory in the map and
   * fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateNewDayKegelBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateNewDayKegelBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface UpdateNewDayKegelBroadcastReceiverSubcomponent extends AndroidInjector<UpdateNewDayKegelBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateNewDayKegelBroadcastReceiver> {}
  }
}
