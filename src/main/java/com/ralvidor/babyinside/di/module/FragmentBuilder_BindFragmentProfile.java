/*
 * Registers a Dagger subcomponent for FragmentProfile and puts its factory into the class-keyed
 * injector map. dagger.android uses that entry when the fragment requests injection.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentProfile {

    private FragmentBuilder_BindFragmentProfile() {
    }

    /**
     * Maps FragmentProfile to its subcomponent factory. An injection request for a class without
     * an entry fails.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentProfile.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentProfileSubcomponent.Factory factory);

    @Subcomponent
    public interface FragmentProfileSubcomponent extends AndroidInjector<FragmentProfile> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentProfile> {
        }
    }

}
