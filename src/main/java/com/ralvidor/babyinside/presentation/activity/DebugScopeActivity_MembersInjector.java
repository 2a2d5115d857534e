/*
 * Dagger members injector for DebugScopeActivity: injectMembers resolves a DebugNavigator from the
 * stored provider and passes it to the static injectDebugNavigator, which assigns the activity's
 * debugNavigator field.
 */
package com.ralvidor.babyinside.presentation.activity;

import com.ralvidor.babyinside.presentation.navigation.navigators.DebugNavigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DebugScopeActivity_MembersInjector implements MembersInjector<DebugScopeActivity> {
  private final Provider<DebugNavigator> debugNavigatorProvider;

  public DebugScopeActivity_MembersInjector(Provider<DebugNavigator> debugNavigatorProvider) {
    this.debugNavigatorProvider = debugNavigatorProvider;
  }

  public static MembersInjector<DebugScopeActivity> create(
      Provider<DebugNavigator> debugNavigatorProvider) {
    return new DebugScopeActivity_MembersInjector(debugNavigatorProvider);
  }

  @Override
  public void injectMembers(DebugScopeActivity instance) {
    // The navigator is fetched once per injectMembers call, so injecting the same activity again
    // fetches a value again and overwrites the field.
    injectDebugNavigator(instance, debugNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.presentation.activity.DebugScopeActivity.debugNavigator")
  public static void injectDebugNavigator(DebugScopeActivity instance,
      DebugNavigator debugNavigator) {
    instance.debugNavigator = debugNavigator;
  }
}
