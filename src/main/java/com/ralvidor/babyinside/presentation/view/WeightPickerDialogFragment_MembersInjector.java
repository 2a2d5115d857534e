/*
 * Fills the injectable fields of WeightPickerDialogFragment from two providers. Each call to
 * injectMembers fetches a fresh value from both providers and assigns them, first the base class's
 * AndroidInjector and then this fragment's RepositoryLang.
 */
package com.ralvidor.babyinside.presentation.view;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class WeightPickerDialogFragment_MembersInjector implements MembersInjector<WeightPickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public WeightPickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  public static MembersInjector<WeightPickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new WeightPickerDialogFragment_MembersInjector(androidInjectorProvider, repositoryLangProvider);
  }

  @Override
  public void injectMembers(WeightPickerDialogFragment instance) {
    // The superclass field is filled first, through the superclass's own injector, before the
    // subclass field is set.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  public static void injectRepositoryLang(WeightPickerDialogFragment instance,
      RepositoryLang repositoryLang) {
    // This plain assignment needs repositoryLang to be non-private and in the same package.
    instance.repositoryLang = repositoryLang;
  }
}
