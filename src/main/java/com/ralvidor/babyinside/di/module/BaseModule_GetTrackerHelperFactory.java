/*
 * Supplies TrackerHelper to Dagger. get() resolves a Context and delegates to
 * BaseModule.getTrackerHelper through the static proxy. A null result is refused.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#getTrackerHelper(Context)
 */
public final class BaseModule_GetTrackerHelperFactory implements Factory<TrackerHelper> {
  private final BaseModule module;

  /**
   * Resolved on every get(). The same TrackerHelper binding is also consumed by the billing
   * manager factory.
   */
  private final Provider<Context> contextProvider;

  public BaseModule_GetTrackerHelperFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackerHelper get() {
    return getTrackerHelper(module, contextProvider.get());
  }

  public static BaseModule_GetTrackerHelperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_GetTrackerHelperFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#getTrackerHelper(Context)}.
   */
  public static TrackerHelper getTrackerHelper(BaseModule instance, Context context) {
    // Throws a NullPointerException if BaseModule.getTrackerHelper returns null.
    return Preconditions.checkNotNullFromProvides(instance.getTrackerHelper(context));
  }
}
