/*
 * Wires ProfileDataFragment into class-keyed injection. The module names a subcomponent whose
 * factory is contributed to the injector map under ProfileDataFragment.class.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileDataFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindProfileDataFragment.ProfileDataFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindProfileDataFragment {
  private FragmentBuilder_BindProfileDataFragment() {}

  /**
   * The binding aliases the subcomponent factory as a map entry, so no provider body is written.
   * The lookup at injection time uses the fragment's exact class as the key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileDataFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileDataFragmentSubcomponent extends AndroidInjector<ProfileDataFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ProfileDataFragment> {}
  }
}
