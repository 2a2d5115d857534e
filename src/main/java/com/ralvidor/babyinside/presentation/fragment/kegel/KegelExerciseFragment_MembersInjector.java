/*
 * Injects KegelExerciseFragment's presenter and ad view creator provider. Both providers are
 * stored at construction; injectMembers calls get() once on each, presenter first, and passes the
 * results to static methods that write the fragment's package-private fields.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelExerciseFragment_MembersInjector implements MembersInjector<KegelExerciseFragment> {
  private final Provider<IPresenterKegelExercise> presenterKegelExerciseProvider;

  /**
   * Despite the name, this holds a Provider of AdViewCreatorProvider; its get() yields the object
   * on which the fragment calls get() again to obtain a banner builder.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public KegelExerciseFragment_MembersInjector(
      Provider<IPresenterKegelExercise> presenterKegelExerciseProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterKegelExerciseProvider = presenterKegelExerciseProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<KegelExerciseFragment> create(
      Provider<IPresenterKegelExercise> presenterKegelExerciseProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new KegelExerciseFragment_MembersInjector(presenterKegelExerciseProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(KegelExerciseFragment instance) {
    // The fragment calls its presenter from onCreateView, so this injection has to run before the
    // fragment's view is created.
    injectPresenterKegelExercise(instance, presenterKegelExerciseProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectPresenterKegelExercise(KegelExerciseFragment instance,
      IPresenterKegelExercise presenterKegelExercise) {
    instance.presenterKegelExercise = presenterKegelExercise;
  }

  public static void injectAdViewCreatorProvider(KegelExerciseFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
