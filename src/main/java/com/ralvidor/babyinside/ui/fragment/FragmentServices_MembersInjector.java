/*
 * Injects the presenterServices field of FragmentServices after construction, taking a value from
 * the provider on each injectMembers call. The constructor and create only capture the provider.
 * The static helper writes the field directly, which needs package-level access to it.
 */
package com.ralvidor.babyinside.ui.fragment;

import com.ralvidor.babyinside.mvp.presenter.IPresenterServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentServices_MembersInjector implements MembersInjector<FragmentServices> {
    private final Provider<IPresenterServices> presenterServicesProvider;

    public FragmentServices_MembersInjector(Provider<IPresenterServices> presenterServicesProvider) {
        this.presenterServicesProvider = presenterServicesProvider;
    }

    public static MembersInjector<FragmentServices> create(Provider<IPresenterServices> presenterServicesProvider) {
        return new FragmentServices_MembersInjector(presenterServicesProvider);
    }

    @Override
    public void injectMembers(FragmentServices instance) {
        // Whether repeated injections share one presenter depends on the provider's scope, not on
        // this class.
        injectPresenterServices(instance, presenterServicesProvider.get());
    }

    public static void injectPresenterServices(FragmentServices instance, IPresenterServices presenterServices) {
        instance.presenterServices = presenterServices;
    }
}
