package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills KegelExerciseFragment's two injected fields: the presenter interface and the ad view
 * creator provider. Here adViewCreatorProvider is a javax Provider of AdViewCreatorProvider. Its
 * get result is the object the fragment later calls get on to build its banners. injectMembers
 * resolves the presenter first and the ad helper second, once each, and stores them through static
 * setters.
 */
public final class KegelExerciseFragment_MembersInjector implements MembersInjector<KegelExerciseFragment> {
  private final Provider<IPresenterKegelExercise> presenterKegelExerciseProvider;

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
    // The presenter is stored before the ad helper; if a provider throws, the fields after it stay
    // unset.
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
