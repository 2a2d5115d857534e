/*
 * Registers a Dagger subcomponent for FragmentCreateComment and adds its factory to the
 * class-keyed injector map. When that fragment asks to be injected, dagger.android selects this
 * factory by the fragment's class and builds the subcomponent.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentCreateComment {

    private FragmentBuilder_BindFragmentCreateComment() {
    }

    /**
     * Binds the subcomponent factory as the map value under the FragmentCreateComment key.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentCreateComment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentCreateCommentSubcomponent.Factory factory);

    @Subcomponent
    public interface FragmentCreateCommentSubcomponent extends AndroidInjector<FragmentCreateComment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentCreateComment> {
        }
    }

}
