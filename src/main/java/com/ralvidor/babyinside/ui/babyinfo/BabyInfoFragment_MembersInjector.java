/*
 * Sets the ViewModelProvider.Factory field on a BabyInfoFragment. Each injectMembers call asks the
 * provider for a value and writes it straight into the fragment's field.
 */
package com.ralvidor.babyinside.ui.babyinfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyInfoFragment_MembersInjector implements MembersInjector<BabyInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public BabyInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<BabyInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new BabyInfoFragment_MembersInjector(viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(BabyInfoFragment instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectViewModelProviderFactory(BabyInfoFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // This direct write requires viewModelProviderFactory to be a non-private field visible in
    // this package.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
