/*
 * Supplies AdsLoader to Dagger. get() resolves a Context and delegates to
 * BaseModule.provideAdsLoader through the static proxy. The static proxy refuses a null result.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.platform.ads.AdsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#provideAdsLoader(Context)
 */
public final class BaseModule_ProvideAdsLoaderFactory implements Factory<AdsLoader> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAdsLoaderFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsLoader get() {
    // Each call delegates to the module again. Nothing in this class keeps the loader.
    return provideAdsLoader(module, contextProvider.get());
  }

  public static BaseModule_ProvideAdsLoaderFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAdsLoaderFactory(module, contextProvider);
  }

  /**
   * Proxies {@link BaseModule#provideAdsLoader(Context)}.
   */
  public static AdsLoader provideAdsLoader(BaseModule instance, Context context) {
    // Throws a NullPointerException instead of returning a null AdsLoader.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsLoader(context));
  }
}
