/*
 * Registers ShowCollageFragment for injection. A subcomponent is declared for that class, and its
 * factory is bound into the class-keyed map of injector factories consulted at injection time.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.collage.ShowCollageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindShowPhotoFragment.ShowCollageFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindShowPhotoFragment {
  private FragmentBuilder_BindShowPhotoFragment() {}

  /**
   * The factory is stored under ShowCollageFragment.class. It matches only that exact runtime
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(ShowCollageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowCollageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowCollageFragmentSubcomponent extends AndroidInjector<ShowCollageFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ShowCollageFragment> {}
  }
}
