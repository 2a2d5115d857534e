/*
 * Registers TakeFragmentPhoto for member injection. Its subcomponent's factory is added to the
 * class-keyed map that the dispatching injector reads for each TakeFragmentPhoto instance.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.collage.TakeFragmentPhoto;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindTakePhotoFragment.TakeFragmentPhotoSubcomponent.class)
public abstract class FragmentBuilder_BindTakePhotoFragment {
  private FragmentBuilder_BindTakePhotoFragment() {}

  /**
   * The key is TakeFragmentPhoto.class. A duplicate key from another module breaks the graph at
   * build time.
   */
  @Binds
  @IntoMap
  @ClassKey(TakeFragmentPhoto.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TakeFragmentPhotoSubcomponent.Factory builder);

  @Subcomponent
  public interface TakeFragmentPhotoSubcomponent extends AndroidInjector<TakeFragmentPhoto> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TakeFragmentPhoto> {}
  }
}
