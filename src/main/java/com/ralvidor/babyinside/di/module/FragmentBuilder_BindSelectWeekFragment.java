/*
 * Makes SelectFragmentWeek injectable. The module declares a subcomponent for it and binds that
 * subcomponent's factory into the class-keyed map of injector factories used by the dispatching
 * injector.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSelectWeekFragment.SelectFragmentWeekSubcomponent.class)
public abstract class FragmentBuilder_BindSelectWeekFragment {
  private FragmentBuilder_BindSelectWeekFragment() {}

  /**
   * The factory is keyed by SelectFragmentWeek.class. The key does not cover
   * SelectDialogFragmentWeek, which has its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectFragmentWeek.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectFragmentWeekSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectFragmentWeekSubcomponent extends AndroidInjector<SelectFragmentWeek> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectFragmentWeek> {}
  }
}
