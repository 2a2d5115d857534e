/*
 * Makes ShareCollageFragment injectable. The module declares a subcomponent for it and contributes
 * the subcomponent factory to the class-keyed injector map, from which the dispatching injector
 * builds a subcomponent for each ShareCollageFragment.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.collage.ShareCollageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindShareStickerFragment.ShareCollageFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindShareStickerFragment {
  private FragmentBuilder_BindShareStickerFragment() {}

  /**
   * The key is ShareCollageFragment.class. A second binding for that key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareCollageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareCollageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShareCollageFragmentSubcomponent extends AndroidInjector<ShareCollageFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ShareCollageFragment> {}
  }
}
