/*
 * Injects FragmentBreathTraining's presenter with a PresenterBreathTraining obtained from the
 * stored provider. The constructor and create only retain the provider. Each injectMembers call
 * requests a value and passes it to the static injectPresenter, which writes the field directly
 * through package access.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathTraining;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathTraining_MembersInjector implements MembersInjector<FragmentBreathTraining> {
    private final Provider<PresenterBreathTraining> presenterProvider;

    public FragmentBreathTraining_MembersInjector(Provider<PresenterBreathTraining> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreathTraining> create(Provider<PresenterBreathTraining> presenterProvider) {
        return new FragmentBreathTraining_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreathTraining instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static form, so a caller can set a specific presenter on the fragment without using the
     * provider.
     */
    public static void injectPresenter(FragmentBreathTraining instance, PresenterBreathTraining presenter) {
        instance.presenter = presenter;
    }
}
