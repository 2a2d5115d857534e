/*
 * Fills the presenter-provider field of an MVP base activity. The constructor or create() captures
 * one Provider, and injectMembers hands it to the static injectPresenterProvider, which subclass
 * injectors also call directly.
 */
package com.ralvidor.babyinside.ui.activity;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * The type parameters P, V and VB are not checked at runtime, so unchecked and raw-type warnings
 * are suppressed.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityBaseMvp_MembersInjector<P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> implements MembersInjector<ActivityBaseMvp<P, V, VB>> {
    private final Provider<P> presenterProvider;

    public ActivityBaseMvp_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> MembersInjector<ActivityBaseMvp<P, V, VB>> create(Provider<P> presenterProvider) {
        return new ActivityBaseMvp_MembersInjector<P, V, VB>(presenterProvider);
    }

    @Override
    public void injectMembers(ActivityBaseMvp<P, V, VB> instance) {
        // The Provider itself is stored rather than one instance from get(), so the activity
        // decides when, and how often, a presenter is obtained.
        injectPresenterProvider(instance, presenterProvider);
    }

    // Static so that injectors for subclasses can fill this inherited field without creating an
    // instance of this class.
    public static <P extends MvpPresenter<V>, V extends MvpView, VB extends ViewBinding> void injectPresenterProvider(ActivityBaseMvp<P, V, VB> instance, Provider<P> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
