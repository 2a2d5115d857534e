/*
 * Supplies an xlog Logger to Dagger from a Context. get() resolves the Context and delegates to
 * BaseModule.provideBannerLogger through the static proxy, which rejects null. The Logger it
 * yields is one of the inputs that BaseModule_ProvideAddViewProviderFactory can receive.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.elvishew.xlog.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#provideBannerLogger(Context)
 */
public final class BaseModule_ProvideBannerLoggerFactory implements Factory<Logger> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideBannerLoggerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Logger get() {
    // The Context is resolved before the module method runs. A failure in the Context provider
    // propagates from here.
    return provideBannerLogger(module, contextProvider.get());
  }

  public static BaseModule_ProvideBannerLoggerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideBannerLoggerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#provideBannerLogger(Context)}.
   */
  public static Logger provideBannerLogger(BaseModule instance, Context context) {
    // checkNotNullFromProvides makes a null Logger from the module fail immediately as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerLogger(context));
  }
}
