/*
 * Sets the presenter field of FragmentBreathSettings, using the provider given at creation. The
 * constructor and create only store that provider, and injectMembers asks it for a value on each
 * call. The static injectPresenter assigns the field directly, which needs package access.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathSettings_MembersInjector implements MembersInjector<FragmentBreathSettings> {
    private final Provider<PresenterBreathSettings> presenterProvider;

    public FragmentBreathSettings_MembersInjector(Provider<PresenterBreathSettings> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreathSettings> create(Provider<PresenterBreathSettings> presenterProvider) {
        return new FragmentBreathSettings_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreathSettings instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Can be called on its own to place a specific presenter instance, bypassing the provider.
     */
    public static void injectPresenter(FragmentBreathSettings instance, PresenterBreathSettings presenter) {
        instance.presenter = presenter;
    }
}
