/*
 * Fills an ImagesFragment's main navigator, post navigator and interstitial loader provider fields
 * through Dagger's MembersInjector interface. Each value is taken from its own Provider when
 * injectMembers runs. The static inject methods let a caller set any single field with a value it
 * already has, without building an injector.
 */
package com.ralvidor.babyinside.presentation.fragment;

import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<PostNavigator> postNavigatorProvider;

  /**
   * A Provider wrapping the loader provider type. Calling get() on it returns the
   * IntertitialLoaderProvider object itself, not a loader.
   */
  private final Provider<IntertitialLoaderProvider> intertitialLoaderProvider;

  public ImagesFragment_MembersInjector(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PostNavigator> postNavigatorProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.postNavigatorProvider = postNavigatorProvider;
    this.intertitialLoaderProvider = intertitialLoaderProvider;
  }

  /**
   * Static factory that builds an injector from the same three providers as the constructor.
   */
  public static MembersInjector<ImagesFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PostNavigator> postNavigatorProvider,
      Provider<IntertitialLoaderProvider> intertitialLoaderProvider) {
    return new ImagesFragment_MembersInjector(
        mainNavigatorProvider, postNavigatorProvider, intertitialLoaderProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    // Providers are called in main, post, loader order. If one throws, the fields after it stay
    // unset.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectPostNavigator(instance, postNavigatorProvider.get());
    injectIntertitialLoaderProvider(instance, intertitialLoaderProvider.get());
  }

  public static void injectMainNavigator(
      ImagesFragment instance, MainNavigator mainNavigator) {
    // Direct field writes require these fields to be non-private in ImagesFragment, which is in
    // this package.
    instance.mainNavigator = mainNavigator;
  }

  public static void injectPostNavigator(
      ImagesFragment instance, PostNavigator postNavigator) {
    instance.postNavigator = postNavigator;
  }

  public static void injectIntertitialLoaderProvider(
      ImagesFragment instance, IntertitialLoaderProvider intertitialLoaderProvider) {
    instance.intertitialLoaderProvider = intertitialLoaderProvider;
  }
}
