/*
 * A Dagger members injector that fills the fragment's two injected fields, the presenter and the
 * ad view creator provider, from their own providers. injectMembers assigns the presenter first
 * and then the ad provider, taking one instance from each provider per call. Each static helper
 * writes a package-private field directly, so those fields must stay visible in this package. Both
 * fields must be set before onCreateView runs, because that method uses both of them.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelTrainingFragment_MembersInjector implements MembersInjector<KegelTrainingFragment> {
  private final Provider<IPresenterKegelTraining> presenterKegelTrainingProvider;

  /**
   * This is a Provider of AdViewCreatorProvider. The fragment receives whatever its get() returns,
   * not this provider itself.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public KegelTrainingFragment_MembersInjector(
      Provider<IPresenterKegelTraining> presenterKegelTrainingProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterKegelTrainingProvider = presenterKegelTrainingProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<KegelTrainingFragment> create(
      Provider<IPresenterKegelTraining> presenterKegelTrainingProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new KegelTrainingFragment_MembersInjector(presenterKegelTrainingProvider,
        adViewCreatorProvider);
  }

  @Override
  public void injectMembers(KegelTrainingFragment instance) {
    // The two assignments do not depend on each other; each calls its own provider's get().
    injectPresenterKegelTraining(instance, presenterKegelTrainingProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterKegelTraining(KegelTrainingFragment instance,
      IPresenterKegelTraining presenterKegelTraining) {
    instance.presenterKegelTraining = presenterKegelTraining;
  }

  public static void injectAdViewCreatorProvider(KegelTrainingFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
