/*
 * Fills a PostFragment's injectable fields from four Dagger providers. The presenter goes through
 * the base fragment's injector as a Provider. The ad view creator provider, the ads loader and the
 * posts-named AdViewCreator are resolved with get() and written straight into the fragment's
 * package-visible fields. The static inject methods let each field be set on its own, and create
 * is a factory that only calls the constructor.
 */
package com.ralvidor.babyinside.presentation.fragment.posts;

import com.ralvidor.babyinside.mvp.presenter.posts.PostPresenter;
import com.ralvidor.babyinside.platform.ads.AdViewCreator;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdsLoader;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<PostPresenter> presenterProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  private final Provider<AdsLoader> adsLoaderProvider;

  /**
   * Supplies the AdViewCreator bound under the "posts" name, separate from adViewCreatorProvider,
   * which supplies an AdViewCreatorProvider.
   */
  private final Provider<AdViewCreator> adViewCreatorProvider2;

  public PostFragment_MembersInjector(Provider<PostPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<AdsLoader> adsLoaderProvider,
      Provider<AdViewCreator> adViewCreatorProvider2) {
    this.presenterProvider = presenterProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
    this.adsLoaderProvider = adsLoaderProvider;
    this.adViewCreatorProvider2 = adViewCreatorProvider2;
  }

  public static MembersInjector<PostFragment> create(Provider<PostPresenter> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<AdsLoader> adsLoaderProvider,
      Provider<AdViewCreator> adViewCreatorProvider2) {
    return new PostFragment_MembersInjector(presenterProvider, adViewCreatorProvider, adsLoaderProvider, adViewCreatorProvider2);
  }

  @Override
  public void injectMembers(PostFragment instance) {
    // The presenter Provider is passed on unresolved, so the base class decides when to obtain the
    // presenter; the other three are fetched here on every call.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
    injectAdsLoader(instance, adsLoaderProvider.get());
    injectAdViewCreator(instance, adViewCreatorProvider2.get());
  }

  public static void injectAdViewCreatorProvider(PostFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static void injectAdsLoader(PostFragment instance, AdsLoader adsLoader) {
    instance.adsLoader = adsLoader;
  }

  /**
   * Marks the posts-named AdViewCreator binding as the one this setter takes.
   */
  @Named("posts")
  public static void injectAdViewCreator(PostFragment instance, AdViewCreator adViewCreator) {
    instance.adViewCreator = adViewCreator;
  }
}
