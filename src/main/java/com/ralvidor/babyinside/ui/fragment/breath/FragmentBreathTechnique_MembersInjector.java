/*
 * Populates the presenter field of FragmentBreathTechnique with a PresenterBreathTechnique from
 * the held provider. Storing the provider is the only work done by create and the constructor.
 * injectMembers calls the provider each time and hands the result to the static injectPresenter,
 * which sets the field directly.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTechnique;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathTechnique_MembersInjector implements MembersInjector<FragmentBreathTechnique> {
    private final Provider<PresenterBreathTechnique> presenterProvider;

    public FragmentBreathTechnique_MembersInjector(Provider<PresenterBreathTechnique> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreathTechnique> create(Provider<PresenterBreathTechnique> presenterProvider) {
        return new FragmentBreathTechnique_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreathTechnique instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Requires the fragment's presenter field to be accessible within this package.
     */
    public static void injectPresenter(FragmentBreathTechnique instance, PresenterBreathTechnique presenter) {
        instance.presenter = presenter;
    }
}
