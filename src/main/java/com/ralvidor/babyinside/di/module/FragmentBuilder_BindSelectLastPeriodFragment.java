/*
 * Registers injection for SelectDateFragment. A subcomponent is declared for it, and its factory
 * is added to the class-keyed injector map, from which the dispatching injector takes it for each
 * SelectDateFragment.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSelectLastPeriodFragment.SelectDateFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSelectLastPeriodFragment {
  private FragmentBuilder_BindSelectLastPeriodFragment() {}

  /**
   * The map key is SelectDateFragment.class, so only instances whose runtime class matches it
   * resolve to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectDateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectDateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectDateFragmentSubcomponent extends AndroidInjector<SelectDateFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectDateFragment> {}
  }
}
