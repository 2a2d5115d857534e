/*
 * Registers WelcomeFragment for member injection. The module declares a subcomponent for it and
 * binds its factory into the class-keyed injector map.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWelcomeFragment {
  private FragmentBuilder_BindWelcomeFragment() {}

  /**
   * The WelcomeFragment.class entry is the one the dispatching injector selects when a
   * WelcomeFragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
  }
}
