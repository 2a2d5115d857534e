/*
 * Enables member injection for SymptomFragment. The module declares a subcomponent for it and
 * binds its factory into the class-keyed injector map.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSymptomFragment.SymptomFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSymptomFragment {
  private FragmentBuilder_BindSymptomFragment() {}

  /**
   * The key is SymptomFragment.class. It is distinct from the SymptomsFragment entry, so each
   * fragment gets its own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SymptomFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SymptomFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SymptomFragmentSubcomponent extends AndroidInjector<SymptomFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SymptomFragment> {}
  }
}
