/*
 * Dagger members injector for ActivityBase that resolves a MainNavigator from its provider and
 * writes it into the activity's mainNavigator field. The static injectMainNavigator does the field
 * write and can be called on its own.
 */
package com.ralvidor.babyinside.presentation.activity;

import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  public ActivityBase_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<ActivityBase> create(
      Provider<MainNavigator> mainNavigatorProvider) {
    return new ActivityBase_MembersInjector(mainNavigatorProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // The navigator is resolved at injection time, once per injectMembers call; the provider's
    // scope decides whether activities share it.
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.presentation.activity.ActivityBase.mainNavigator")
  public static void injectMainNavigator(ActivityBase instance, MainNavigator mainNavigator) {
    // Direct assignment after construction, so the field must not be private and is still unset
    // inside the activity's constructor.
    instance.mainNavigator = mainNavigator;
  }
}
