/*
 * Supplies the AdViewCreator used for base posts. get() resolves the AdViewCreatorProvider binding
 * and passes it to BaseModule.provideBasePostsAdsCreator through the static proxy, so a creator is
 * derived from that provider. The chain runs through BaseModule_ProvideAddViewProviderFactory,
 * which builds that provider from a Context, repositories and a Logger.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.platform.ads.AdViewCreator;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see BaseModule#provideBasePostsAdsCreator(AdViewCreatorProvider)
 */
public final class BaseModule_ProvideBasePostsAdsCreatorFactory implements Factory<AdViewCreator> {
  private final BaseModule module;

  /**
   * The ad view creator provider, a bound value. It is not a Dagger Provider of AdViewCreator.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public BaseModule_ProvideBasePostsAdsCreatorFactory(BaseModule module,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.module = module;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  @Override
  public AdViewCreator get() {
    // Resolving this provider can in turn build an AdViewCreatorProvider and its five
    // dependencies, unless that binding is scoped.
    return provideBasePostsAdsCreator(module, adViewCreatorProvider.get());
  }

  public static BaseModule_ProvideBasePostsAdsCreatorFactory create(BaseModule module,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new BaseModule_ProvideBasePostsAdsCreatorFactory(module, adViewCreatorProvider);
  }

  /**
   * Proxies {@link BaseModule#provideBasePostsAdsCreator(AdViewCreatorProvider)}.
   */
  public static AdViewCreator provideBasePostsAdsCreator(BaseModule instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    // Throws a NullPointerException if the module returns a null creator.
    return Preconditions.checkNotNullFromProvides(instance.provideBasePostsAdsCreator(adViewCreatorProvider));
  }
}
