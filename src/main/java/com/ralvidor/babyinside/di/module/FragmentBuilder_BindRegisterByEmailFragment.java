/*
 * Registers RegisterByEmailFragment for member injection. The nested subcomponent does the
 * injecting, and its factory is placed in the class-keyed injector map so that a dispatching
 * injector can create the subcomponent for each RegisterByEmailFragment instance.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.posts.auth.RegisterByEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindRegisterByEmailFragment.RegisterByEmailFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindRegisterByEmailFragment {
  private FragmentBuilder_BindRegisterByEmailFragment() {}

  /**
   * The key is RegisterByEmailFragment.class. It must be unique among all map contributions, or
   * the graph fails to build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterByEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterByEmailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RegisterByEmailFragmentSubcomponent extends AndroidInjector<RegisterByEmailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RegisterByEmailFragment> {}
  }
}
