/*
 * Fills FragmentBreathStage's presenter field with a PresenterBreathStage taken from the held
 * provider. The constructor and create just store the provider. injectMembers fetches a value each
 * time it runs, and the static injectPresenter writes the field directly through package access.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathStage_MembersInjector implements MembersInjector<FragmentBreathStage> {
    private final Provider<PresenterBreathStage> presenterProvider;

    public FragmentBreathStage_MembersInjector(Provider<PresenterBreathStage> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreathStage> create(Provider<PresenterBreathStage> presenterProvider) {
        return new FragmentBreathStage_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreathStage instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct assignment with no null check, so whatever the caller passes ends up in the field.
     */
    public static void injectPresenter(FragmentBreathStage instance, PresenterBreathStage presenter) {
        instance.presenter = presenter;
    }
}
