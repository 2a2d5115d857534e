/*
 * Sets the exercise fragment's presenter field from a provider. create or the constructor keeps
 * the provider, and each injectMembers call takes one instance from it and assigns it through the
 * static helper.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelExercise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentKegelExercise_MembersInjector implements MembersInjector<FragmentKegelExercise> {
  private final Provider<IPresenterKegelExercise> presenterKegelExerciseProvider;

  public FragmentKegelExercise_MembersInjector(
      Provider<IPresenterKegelExercise> presenterKegelExerciseProvider) {
    this.presenterKegelExerciseProvider = presenterKegelExerciseProvider;
  }

  public static MembersInjector<FragmentKegelExercise> create(
      Provider<IPresenterKegelExercise> presenterKegelExerciseProvider) {
    return new FragmentKegelExercise_MembersInjector(presenterKegelExerciseProvider);
  }

  @Override
  public void injectMembers(FragmentKegelExercise instance) {
    injectPresenterKegelExercise(instance, presenterKegelExerciseProvider.get());
  }

  /**
   * Assigns the field directly, so presenterKegelExercise must stay non-private and this class
   * must stay in the fragment's package.
   */
  public static void injectPresenterKegelExercise(FragmentKegelExercise instance,
      IPresenterKegelExercise presenterKegelExercise) {
    instance.presenterKegelExercise = presenterKegelExercise;
  }
}
