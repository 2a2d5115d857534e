/*
 * Dagger factory that builds HandleNotificationWorker.Factory from four dependencies: the
 * notifications repository, the language repository, the ad view creator provider and the ads
 * loader. create only stores the four providers. get resolves each of them and passes the results,
 * in that order, to newInstance, which calls the worker factory's constructor.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.ads.AdsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleNotificationWorker_Factory_Factory implements Factory<HandleNotificationWorker.Factory> {
  /**
   * Each dependency is held as a Provider rather than a value, so nothing is resolved until get
   * runs.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  private final Provider<AdsLoader> adLoaderProvider;

  public HandleNotificationWorker_Factory_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<AdsLoader> adLoaderProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
    this.adLoaderProvider = adLoaderProvider;
  }

  @Override
  public HandleNotificationWorker.Factory get() {
    // Every get call asks all four providers again and builds a new
    // HandleNotificationWorker.Factory, and each provider's scope decides whether its dependency
    // is shared; the argument order must match newInstance's parameters.
    return newInstance(notificationsRepositoryProvider.get(), repositoryLangProvider.get(), adViewCreatorProvider.get(), adLoaderProvider.get());
  }

  public static HandleNotificationWorker_Factory_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<AdsLoader> adLoaderProvider) {
    return new HandleNotificationWorker_Factory_Factory(notificationsRepositoryProvider, repositoryLangProvider, adViewCreatorProvider, adLoaderProvider);
  }

  /**
   * Public and static, so the worker factory can be built from dependencies that are already
   * resolved, without going through providers.
   */
  public static HandleNotificationWorker.Factory newInstance(
      NotificationsRepository notificationsRepository, RepositoryLang repositoryLang,
      AdViewCreatorProvider adViewCreatorProvider, AdsLoader adLoader) {
    return new HandleNotificationWorker.Factory(notificationsRepository, repositoryLang, adViewCreatorProvider, adLoader);
  }
}
