/*
 * Makes PremiumRequireFragment injectable. The module installs a subcomponent for that class and
 * adds the subcomponent's factory to the class-keyed map of injector factories, where the
 * dispatching injector finds it when a PremiumRequireFragment is injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPremiumRequarieFragment.PremiumRequireFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPremiumRequarieFragment {
  private FragmentBuilder_BindPremiumRequarieFragment() {}

  /**
   * This is the map entry under PremiumRequireFragment.class. A second binding with the same key
   * into the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PremiumRequireFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PremiumRequireFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PremiumRequireFragmentSubcomponent extends AndroidInjector<PremiumRequireFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PremiumRequireFragment> {}
  }
}
