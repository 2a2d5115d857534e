/*
 * Registers a Dagger subcomponent that injects FragmentPosts and binds its factory into the
 * class-keyed injector map. dagger.android uses the map to reach it when the fragment requests
 * injection.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentPosts {

    private FragmentBuilder_BindFragmentPosts() {
    }

    /**
     * Only one factory may exist per class key. A second binding for FragmentPosts would be a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentPosts.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentPostsSubcomponent.Factory factory);

    @Subcomponent
    public interface FragmentPostsSubcomponent extends AndroidInjector<FragmentPosts> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentPosts> {
        }
    }

}
