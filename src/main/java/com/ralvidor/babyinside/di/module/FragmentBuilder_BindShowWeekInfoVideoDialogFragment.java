/*
 * Registers a Dagger subcomponent for ShowWeekInfoVideoDialogFragment and binds its factory into
 * the class-keyed injector map. When this dialog fragment requests injection, dagger.android looks
 * up this factory by the fragment's class, builds the subcomponent and fills the fragment's
 * injected members.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.view.ShowWeekInfoVideoDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindShowWeekInfoVideoDialogFragment.ShowWeekInfoVideoDialogFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindShowWeekInfoVideoDialogFragment {

    private FragmentBuilder_BindShowWeekInfoVideoDialogFragment() {
    }

    /**
     * Without this entry, injecting the dialog fragment fails because no factory is registered for
     * its class.
     */
    @Binds
    @IntoMap
    @ClassKey(ShowWeekInfoVideoDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowWeekInfoVideoDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ShowWeekInfoVideoDialogFragmentSubcomponent extends AndroidInjector<ShowWeekInfoVideoDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowWeekInfoVideoDialogFragment> {
        }
    }

}
