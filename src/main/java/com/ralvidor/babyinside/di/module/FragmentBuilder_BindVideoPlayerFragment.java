/*
 * Makes VideoPlayerFragment injectable. The module declares a subcomponent for it and adds its
 * factory to the class-keyed map of injector factories consulted when the fragment is injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.VideoPlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindVideoPlayerFragment {
  private FragmentBuilder_BindVideoPlayerFragment() {}

  /**
   * The factory is stored under VideoPlayerFragment.class. It must be the only contribution with
   * that key.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoPlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoPlayerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {}
  }
}
