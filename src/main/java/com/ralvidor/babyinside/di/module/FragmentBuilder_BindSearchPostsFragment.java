/*
 * Makes SearchPostsFragment injectable by declaring a subcomponent for it. The module also binds
 * that subcomponent's factory into the map of injector factories keyed by class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.posts.SearchPostsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindSearchPostsFragment.SearchPostsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSearchPostsFragment {
  private FragmentBuilder_BindSearchPostsFragment() {}

  /**
   * The abstract method has no body. The annotations alone tell the graph to expose the factory as
   * the SearchPostsFragment.class entry of the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchPostsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchPostsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchPostsFragmentSubcomponent extends AndroidInjector<SearchPostsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchPostsFragment> {}
  }
}
