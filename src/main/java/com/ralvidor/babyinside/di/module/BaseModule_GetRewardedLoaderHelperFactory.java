/*
 * Supplies RewardedVideoLoaderHelper to the Dagger graph through
 * BaseModule.getRewardedLoaderHelper. get() resolves a Context and a TrackerHelper from the stored
 * providers and hands them to the static method, which calls the module and fails on a null
 * result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_GetRewardedLoaderHelperFactory implements Factory<RewardedVideoLoaderHelper> {
    private final BaseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TrackerHelper> trackerHelperProvider;

    public BaseModule_GetRewardedLoaderHelperFactory(BaseModule module, Provider<Context> contextProvider, Provider<TrackerHelper> trackerHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.trackerHelperProvider = trackerHelperProvider;
    }

    @Override
    public RewardedVideoLoaderHelper get() {
        // This class stores no instance, so every get() call runs the module method again with
        // freshly requested dependencies.
        return getRewardedLoaderHelper(module, contextProvider.get(), trackerHelperProvider.get());
    }

    public static BaseModule_GetRewardedLoaderHelperFactory create(BaseModule module, Provider<Context> contextProvider, Provider<TrackerHelper> trackerHelperProvider) {
        return new BaseModule_GetRewardedLoaderHelperFactory(module, contextProvider, trackerHelperProvider);
    }

    public static RewardedVideoLoaderHelper getRewardedLoaderHelper(BaseModule instance, Context context, TrackerHelper trackerHelper) {
        // A null from the module method makes checkNotNullFromProvides throw instead of returning
        // null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.getRewardedLoaderHelper(context, trackerHelper));
    }
}
