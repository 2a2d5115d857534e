/*
 * Injects an EveryDayArticleFragment. First the PresenterEveryDayArticle Provider is handed to the
 * base-fragment injector, which stores it unresolved. Then an AdViewCreatorProvider is resolved
 * and assigned. Only the ad field has a static setter in this class; the presenter field is set
 * through the base setter.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EveryDayArticleFragment_MembersInjector implements MembersInjector<EveryDayArticleFragment> {
  private final Provider<PresenterEveryDayArticle> presenterProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public EveryDayArticleFragment_MembersInjector(
      Provider<PresenterEveryDayArticle> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.presenterProvider = presenterProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<EveryDayArticleFragment> create(
      Provider<PresenterEveryDayArticle> presenterProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new EveryDayArticleFragment_MembersInjector(presenterProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(EveryDayArticleFragment instance) {
    // The presenter type argument is inferred from this Provider. The fragment therefore holds a
    // Provider it can call later, not a presenter.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // get() runs for every injection, and the resolved object, not the Provider, is what the
    // fragment field holds.
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectAdViewCreatorProvider(EveryDayArticleFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
