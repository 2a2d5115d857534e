/*
 * Registers a Dagger subcomponent for ActivitySingleScreen and adds its factory to the class-keyed
 * injector map. dagger.android uses that entry to build the subcomponent when the activity
 * requests injection.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.activity.ActivitySingleScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSingleActivity.ActivitySingleScreenSubcomponent.class)
public abstract class ActivityBuilder_BindSingleActivity {

    private ActivityBuilder_BindSingleActivity() {
    }

    /**
     * The map key must be the exact activity class: a lookup for any other class will not find
     * this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ActivitySingleScreen.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivitySingleScreenSubcomponent.Factory factory);

    @Subcomponent
    public interface ActivitySingleScreenSubcomponent extends AndroidInjector<ActivitySingleScreen> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ActivitySingleScreen> {
        }
    }

}
