/*
 * Lets ProfileBlackListFragment receive its dependencies. A subcomponent is declared for that
 * class, and its factory is bound into the map of injector factories keyed by class, which the
 * dispatching injector consults at injection time.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.posts.ProfileBlackListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindProfileBlackListFragment.ProfileBlackListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindProfileBlackListFragment {
  private FragmentBuilder_BindProfileBlackListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileBlackListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileBlackListFragmentSubcomponent.Factory builder);

  /**
   * Injecting a ProfileBlackListFragment through this subcomponent fills its injected members from
   * the graph.
   */
  @Subcomponent
  public interface ProfileBlackListFragmentSubcomponent extends AndroidInjector<ProfileBlackListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ProfileBlackListFragment> {}
  }
}
