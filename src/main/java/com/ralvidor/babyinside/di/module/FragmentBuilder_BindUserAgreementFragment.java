/*
 * Lets UserAgreementFragment receive its dependencies. The module declares a subcomponent for it
 * and binds that subcomponent's factory into the class-keyed map of injector factories, from which
 * the dispatching injector creates one for each UserAgreementFragment.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.presentation.fragment.posts.auth.UserAgreementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindUserAgreementFragment.UserAgreementFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindUserAgreementFragment {
  private FragmentBuilder_BindUserAgreementFragment() {}

  /**
   * The entry is keyed by UserAgreementFragment.class. The method is abstract because the
   * annotations alone define the binding.
   */
  @Binds
  @IntoMap
  @ClassKey(UserAgreementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserAgreementFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UserAgreementFragmentSubcomponent extends AndroidInjector<UserAgreementFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UserAgreementFragment> {}
  }
}
