/*
 * Registers a Dagger subcomponent that injects PostScopeActivity and puts its factory into the
 * injector map keyed by activity class. dagger.android finds that factory by the activity's class
 * when the activity asks to be injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.activity.PostScopeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindPostScope.PostScopeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPostScope {

    private ActivityBuilder_BindPostScope() {
    }

    /**
     * Binds the subcomponent factory under the PostScopeActivity key, so injecting that activity
     * builds this subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(PostScopeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostScopeActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PostScopeActivitySubcomponent extends AndroidInjector<PostScopeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostScopeActivity> {
        }
    }

}
