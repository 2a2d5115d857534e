/*
 * Registers NeedPremiumDialogFragment with Dagger's Android injection. It declares a subcomponent
 * for the fragment and puts that subcomponent's factory into a map keyed by the fragment's class,
 * so an injector that dispatches by class can inject the fragment.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindNeedPremiumDialogFragment {
  /**
   * Private constructor; the class only carries declarations that Dagger reads.
   */
  private FragmentBuilder_BindNeedPremiumDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NeedPremiumDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NeedPremiumDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NeedPremiumDialogFragmentSubcomponent
      extends AndroidInjector<NeedPremiumDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NeedPremiumDialogFragment> {}
  }
}
