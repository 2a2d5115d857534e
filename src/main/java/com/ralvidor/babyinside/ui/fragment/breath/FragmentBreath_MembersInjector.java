/*
 * Sets the presenter of FragmentBreath to a PresenterBreath taken from the provider captured at
 * creation. create and the constructor only store that provider. injectMembers fetches a value per
 * call and delegates to the static injectPresenter, which assigns the package-visible field.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreath_MembersInjector implements MembersInjector<FragmentBreath> {
    private final Provider<PresenterBreath> presenterProvider;

    public FragmentBreath_MembersInjector(Provider<PresenterBreath> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreath> create(Provider<PresenterBreath> presenterProvider) {
        return new FragmentBreath_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreath instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FragmentBreath instance, PresenterBreath presenter) {
        instance.presenter = presenter;
    }
}
