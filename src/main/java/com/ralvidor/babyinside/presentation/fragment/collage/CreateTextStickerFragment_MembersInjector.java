/*
 * Sets the mainNavigator field of a CreateTextStickerFragment from a Provider, calling get() once
 * per injectMembers call.
 */
package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTextStickerFragment_MembersInjector implements MembersInjector<CreateTextStickerFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public CreateTextStickerFragment_MembersInjector(
      Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<CreateTextStickerFragment> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new CreateTextStickerFragment_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(CreateTextStickerFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so mainNavigator must stay non-private and the fragment must stay
   * in this package; no null check is made, so a null navigator is stored as is.
   */
  public static void injectMainNavigator(CreateTextStickerFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
