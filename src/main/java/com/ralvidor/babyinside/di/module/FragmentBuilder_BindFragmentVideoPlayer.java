/*
 * Registers an injector factory for VideoPlayerFragment: the module installs a subcomponent, and
 * the factory for that subcomponent is bound into a map keyed by the fragment's class, so an
 * injection lookup by class finds it.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.VideoPlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindFragmentVideoPlayer.VideoPlayerFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentVideoPlayer {
    private FragmentBuilder_BindFragmentVideoPlayer() {
    }

    /**
     * Binding the concrete factory to the wildcard AndroidInjector.Factory type lets it share one
     * class-keyed map with other injector factories.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoPlayerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> { }
    }
}
