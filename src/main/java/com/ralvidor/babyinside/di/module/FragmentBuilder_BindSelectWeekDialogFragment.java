/*
 * Enables member injection for SelectDialogFragmentWeek. The module declares a subcomponent for
 * that class and contributes the subcomponent's factory to the map of injector factories keyed by
 * class, which the dispatching injector reads when such a fragment is injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDialogFragmentWeek;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSelectWeekDialogFragment.SelectDialogFragmentWeekSubcomponent.class)
public abstract class FragmentBuilder_BindSelectWeekDialogFragment {
  private FragmentBuilder_BindSelectWeekDialogFragment() {}

  /**
   * This entry is stored under SelectDialogFragmentWeek.class. A duplicate key from another module
   * breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectDialogFragmentWeek.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDialogFragmentWeekSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectDialogFragmentWeekSubcomponent extends AndroidInjector<SelectDialogFragmentWeek> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectDialogFragmentWeek> {}
  }
}
