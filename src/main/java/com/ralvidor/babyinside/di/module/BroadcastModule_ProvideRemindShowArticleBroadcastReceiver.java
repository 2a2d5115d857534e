/*
 * Connects RemindShowArticleBroadcastReceiver to dependency injection: a subcomponent for it is
 * declared on the module, and its factory becomes the map entry keyed by that class, from which
 * the injector for each receiver instance is fetched.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.pregnancy.RemindShowArticleBroadcastReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideRemindShowArticleBroadcastReceiver.RemindShowArticleBroadcastReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideRemindShowArticleBroadcastReceiver {
  private BroadcastModule_ProvideRemindShowArticleBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(RemindShowArticleBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemindShowArticleBroadcastReceiverSubcomponent.Factory builder);

  /**
   * The subcomponent inherits the parent's bindings and adds the receiver instance passed to its
   * factory.
   */
  @Subcomponent
  public interface RemindShowArticleBroadcastReceiverSubcomponent extends AndroidInjector<RemindShowArticleBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RemindShowArticleBroadcastReceiver> {}
  }
}
