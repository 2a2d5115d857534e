/*
 * Lets SettingsFragment be injected. The module declares a subcomponent for that class and adds
 * its factory to the map of injector factories keyed by class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSettingsFragment {
  private FragmentBuilder_BindSettingsFragment() {}

  /**
   * The SettingsFragment.class entry: the dispatching injector looks up this factory when a
   * SettingsFragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
