/*
 * Registers PregnancyFirebaseMessagingService for member injection in the same way as the fragment
 * modules. Its subcomponent's factory goes into the class-keyed map of injector factories, which
 * the dispatching injector uses when the service asks to be injected.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.service.PregnancyFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindService.PregnancyFirebaseMessagingServiceSubcomponent.class)
public abstract class FragmentBuilder_BindService {
  private FragmentBuilder_BindService() {}

  /**
   * The key is the service class itself, so the entry applies only to
   * PregnancyFirebaseMessagingService instances.
   */
  @Binds
  @IntoMap
  @ClassKey(PregnancyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PregnancyFirebaseMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PregnancyFirebaseMessagingServiceSubcomponent
      extends AndroidInjector<PregnancyFirebaseMessagingService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PregnancyFirebaseMessagingService> {}
  }
}
