/*
 * Injects a main activity's members from two providers: the presenter Provider, which is stored as
 * a provider through the MVP base injector, and a navigator, which is taken once with get(). The
 * static injectMainNavigator lets other callers set the navigator alone.
 */
package com.ralvidor.babyinside.ui.activity;

import com.ralvidor.babyinside.mvp.presenter.MainPresenter;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<MainNavigator> mainNavigatorProvider;

    public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider, Provider<MainNavigator> mainNavigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider, Provider<MainNavigator> mainNavigatorProvider) {
        return new MainActivity_MembersInjector(presenterProvider, mainNavigatorProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The inherited presenter field is filled first by reusing the base activity's static
        // injector. The navigator then goes into this class's own field.
        ActivityBaseMvp_MembersInjector.injectPresenterProvider(instance, presenterProvider);
        injectMainNavigator(instance, mainNavigatorProvider.get());
    }

    public static void injectMainNavigator(MainActivity instance, MainNavigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }
}
