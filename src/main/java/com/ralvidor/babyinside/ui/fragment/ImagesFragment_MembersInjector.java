/*
 * Supplies an ImagesFragment with its two navigators through Dagger's MembersInjector contract.
 * The two providers are held from construction or create. Each injectMembers call asks each
 * provider for a value and writes it straight into the fragment's package-visible fields, main
 * navigator first.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<PostNavigator> postNavigatorProvider;

  public ImagesFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<PostNavigator> postNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.postNavigatorProvider = postNavigatorProvider;
  }

  public static MembersInjector<ImagesFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PostNavigator> postNavigatorProvider) {
    return new ImagesFragment_MembersInjector(mainNavigatorProvider, postNavigatorProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectPostNavigator(instance, postNavigatorProvider.get());
  }

  public static void injectMainNavigator(ImagesFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectPostNavigator(ImagesFragment instance, PostNavigator postNavigator) {
    instance.postNavigator = postNavigator;
  }
}
