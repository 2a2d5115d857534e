/*
 * Supplies FragmentBreathStageDescription with its presenter, a PresenterBreathStageInfo instance
 * from the stored provider. The constructor and create only keep the provider. Each injectMembers
 * call requests a value and hands it to the static injectPresenter, which writes the
 * package-visible field.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathStageDescription_MembersInjector implements MembersInjector<FragmentBreathStageDescription> {
    private final Provider<PresenterBreathStageInfo> presenterProvider;

    public FragmentBreathStageDescription_MembersInjector(Provider<PresenterBreathStageInfo> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FragmentBreathStageDescription> create(Provider<PresenterBreathStageInfo> presenterProvider) {
        return new FragmentBreathStageDescription_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FragmentBreathStageDescription instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field type is PresenterBreathStageInfo, so the fragment's presenter field must accept
     * that type.
     */
    public static void injectPresenter(FragmentBreathStageDescription instance, PresenterBreathStageInfo presenter) {
        instance.presenter = presenter;
    }
}
