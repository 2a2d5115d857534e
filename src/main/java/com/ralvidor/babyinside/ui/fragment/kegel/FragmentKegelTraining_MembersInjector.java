/*
 * Sets the presenterKegelTraining field of FragmentKegelTraining from a javax.inject Provider for
 * Dagger's MembersInjector. injectMembers takes a new value from the provider on every call and
 * hands it to the static injectPresenterKegelTraining, which writes the package-visible field
 * directly. That field is why it cannot be private in the fragment.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentKegelTraining_MembersInjector implements MembersInjector<FragmentKegelTraining> {
  private final Provider<IPresenterKegelTraining> presenterKegelTrainingProvider;

  public FragmentKegelTraining_MembersInjector(
      Provider<IPresenterKegelTraining> presenterKegelTrainingProvider) {
    this.presenterKegelTrainingProvider = presenterKegelTrainingProvider;
  }

  public static MembersInjector<FragmentKegelTraining> create(
      Provider<IPresenterKegelTraining> presenterKegelTrainingProvider) {
    return new FragmentKegelTraining_MembersInjector(presenterKegelTrainingProvider);
  }

  @Override
  public void injectMembers(FragmentKegelTraining instance) {
    // Whether get() returns a shared or a new presenter depends on the binding behind the
    // provider.
    injectPresenterKegelTraining(instance, presenterKegelTrainingProvider.get());
  }

  public static void injectPresenterKegelTraining(
      FragmentKegelTraining instance, IPresenterKegelTraining presenterKegelTraining) {
    instance.presenterKegelTraining = presenterKegelTraining;
  }
}
