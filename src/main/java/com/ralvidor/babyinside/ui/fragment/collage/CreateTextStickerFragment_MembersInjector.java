/*
 * Sets the single navigation member of CreateTextStickerFragment by resolving the stored
 * MainNavigator provider once on each injectMembers call and writing the result straight into the
 * fragment's field.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTextStickerFragment_MembersInjector implements MembersInjector<CreateTextStickerFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public CreateTextStickerFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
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
   * Static, so the field can be set without building an injector; the value is written as passed,
   * null included.
   */
  public static void injectMainNavigator(CreateTextStickerFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
