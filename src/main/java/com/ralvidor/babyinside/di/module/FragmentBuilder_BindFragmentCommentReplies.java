/*
 * Registers a Dagger subcomponent for FragmentCommentReplies and binds its factory into the
 * class-keyed injector map. dagger.android finds the factory by the fragment's class when the
 * fragment requests injection, then uses it to inject that fragment.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.class)
public abstract class FragmentBuilder_BindFragmentCommentReplies {

    private FragmentBuilder_BindFragmentCommentReplies() {
    }

    /**
     * The key is the concrete fragment class. A subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentCommentReplies.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentCommentRepliesSubcomponent.Factory factory);

    @Subcomponent
    public interface FragmentCommentRepliesSubcomponent extends AndroidInjector<FragmentCommentReplies> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentCommentReplies> {
        }
    }

}
