/*
 * Makes SymptomsFragment injectable. The module declares a subcomponent for that class and
 * contributes the subcomponent's factory to the map of injector factories keyed by class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSymptomsFragment.SymptomsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSymptomsFragment {
  private FragmentBuilder_BindSymptomsFragment() {}

  /**
   * The entry is keyed by SymptomsFragment.class. SymptomFragment has a separate key and factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SymptomsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SymptomsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SymptomsFragmentSubcomponent extends AndroidInjector<SymptomsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SymptomsFragment> {}
  }
}
