/*
 * Registers a Dagger subcomponent that injects StartMyBabyNotificationReceiver and binds its
 * factory into the class-keyed injector map. When the receiver requests injection, dagger.android
 * looks up this factory by the receiver's class, builds the subcomponent and fills the receiver's
 * injected members.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.broadcast.StartMyBabyNotificationReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BroadcastModule_ProvideStartMyBabyNotificationReceiver.StartMyBabyNotificationReceiverSubcomponent.class)
public abstract class BroadcastModule_ProvideStartMyBabyNotificationReceiver {

    private BroadcastModule_ProvideStartMyBabyNotificationReceiver() {
    }

    /**
     * Without this map entry, injecting the receiver fails because no factory is registered for
     * its class.
     */
    @Binds
    @IntoMap
    @ClassKey(StartMyBabyNotificationReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartMyBabyNotificationReceiverSubcomponent.Factory factory);

    @Subcomponent
    public interface StartMyBabyNotificationReceiverSubcomponent extends AndroidInjector<StartMyBabyNotificationReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartMyBabyNotificationReceiver> {
        }
    }

}
