/*
 * Sets the MainNavigator field of a base activity from a provider captured at construction, taking
 * one navigator from it each time a member injection runs.
 */
package com.ralvidor.babyinside.ui.activity;

import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
    private final Provider<MainNavigator> mainNavigatorProvider;

    public ActivityBase_MembersInjector(Provider<MainNavigator> mainNavigatorProvider) {
        this.mainNavigatorProvider = mainNavigatorProvider;
    }

    public static MembersInjector<ActivityBase> create(Provider<MainNavigator> mainNavigatorProvider) {
        return new ActivityBase_MembersInjector(mainNavigatorProvider);
    }

    @Override
    public void injectMembers(ActivityBase instance) {
        // get() runs on every injection, so each activity gets whatever instance the provider
        // returns at that moment; whether that instance is shared depends on how the provider is
        // bound.
        injectMainNavigator(instance, mainNavigatorProvider.get());
    }

    public static void injectMainNavigator(ActivityBase instance, MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }
}
