/*
 * Dagger factory for ViewModelFactory: create wraps a provider of the map from ViewModel class to
 * ViewModel provider, and each get call pulls that map and hands it to newInstance, which calls
 * the ViewModelFactory constructor.
 */
package com.ralvidor.babyinside.di.module.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider) {
    this.viewModelProviderMapProvider = viewModelProviderMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // No instance is cached here, so every get call builds a new ViewModelFactory around a freshly
    // provided map.
    return newInstance(viewModelProviderMapProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider) {
    return new ViewModelFactory_Factory(viewModelProviderMapProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return new ViewModelFactory(viewModelProviderMap);
  }
}
