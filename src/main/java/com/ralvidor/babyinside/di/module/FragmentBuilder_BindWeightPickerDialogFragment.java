/*
 * Enables injection for WeightPickerDialogFragment. The module declares a subcomponent for that
 * class and contributes the subcomponent factory to the map of injector factories keyed by class,
 * which the dispatching injector uses when the dialog fragment is injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.view.WeightPickerDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWeightPickerDialogFragment {
  private FragmentBuilder_BindWeightPickerDialogFragment() {}

  /**
   * The key is WeightPickerDialogFragment.class. Only instances of exactly that class resolve to
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(WeightPickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeightPickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WeightPickerDialogFragmentSubcomponent extends AndroidInjector<WeightPickerDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WeightPickerDialogFragment> {}
  }
}
