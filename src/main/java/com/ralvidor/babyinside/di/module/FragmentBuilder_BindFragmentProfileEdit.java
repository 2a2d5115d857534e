/*
 * Registers a Dagger subcomponent for FragmentProfileEdit and binds its factory into the
 * class-keyed injector map. When the fragment requests injection, dagger.android uses that entry
 * to build the subcomponent and inject the fragment's members.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentProfileEdit {

    private FragmentBuilder_BindFragmentProfileEdit() {
    }

    /**
     * The key is the exact FragmentProfileEdit class. The lookup uses the runtime class of the
     * fragment being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentProfileEdit.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentProfileEditSubcomponent.Factory factory);

    @Subcomponent
    public interface FragmentProfileEditSubcomponent extends AndroidInjector<FragmentProfileEdit> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentProfileEdit> {
        }
    }

}
