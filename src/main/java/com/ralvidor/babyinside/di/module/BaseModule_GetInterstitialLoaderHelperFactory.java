/*
 * Supplies InterstitialLoaderHelper to the Dagger graph by delegating to
 * BaseModule.getInterstitialLoaderHelper. Each get() call pulls a Context and a TrackerHelper from
 * its providers and passes them to the static helper, which calls the module method and rejects a
 * null result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.InterstitialLoaderHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_GetInterstitialLoaderHelperFactory implements Factory<InterstitialLoaderHelper> {
    private final BaseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TrackerHelper> trackerHelperProvider;

    public BaseModule_GetInterstitialLoaderHelperFactory(BaseModule module, Provider<Context> contextProvider, Provider<TrackerHelper> trackerHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.trackerHelperProvider = trackerHelperProvider;
    }

    @Override
    public InterstitialLoaderHelper get() {
        // Dependencies are resolved on each call, not at construction, so the providers' own
        // scoping decides whether the same Context or TrackerHelper is reused.
        return getInterstitialLoaderHelper(module, contextProvider.get(), trackerHelperProvider.get());
    }

    public static BaseModule_GetInterstitialLoaderHelperFactory create(BaseModule module, Provider<Context> contextProvider, Provider<TrackerHelper> trackerHelperProvider) {
        return new BaseModule_GetInterstitialLoaderHelperFactory(module, contextProvider, trackerHelperProvider);
    }

    public static InterstitialLoaderHelper getInterstitialLoaderHelper(BaseModule instance, Context context, TrackerHelper trackerHelper) {
        // checkNotNullFromProvides throws if the module method returns null, because this binding
        // is not nullable.
        return Preconditions.checkNotNullFromProvides(instance.getInterstitialLoaderHelper(context, trackerHelper));
    }
}
