/*
 * Fills four fields of a ShareCollageFragment, namely the navigator, intent helper, sticker
 * repository and tracker, each from its own Provider. The public constructor and create() both
 * just store the providers. injectMembers then resolves them in declaration order, calling get()
 * once per provider per injection, and each static inject method writes one package-private field
 * directly.
 */
package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.data.repository.RepositoryStickers;
import com.ralvidor.babyinside.platform.IntentHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCollageFragment_MembersInjector implements MembersInjector<ShareCollageFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<RepositoryStickers> repositoryStickersProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public ShareCollageFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<RepositoryStickers> repositoryStickersProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.repositoryStickersProvider = repositoryStickersProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<ShareCollageFragment> create(
      Provider<MainNavigator> mainNavigatorProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<RepositoryStickers> repositoryStickersProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new ShareCollageFragment_MembersInjector(mainNavigatorProvider, intentHelperProvider, repositoryStickersProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(ShareCollageFragment instance) {
    // Providers are resolved one after another; if any get() throws, the fields after it stay
    // unset while those before it keep their new values.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    // A fresh get() for each injected fragment means whether fragments share a repository depends
    // entirely on the provider's binding scope.
    injectRepositoryStickers(instance, repositoryStickersProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectMainNavigator(ShareCollageFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectIntentHelper(ShareCollageFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * No null check: whatever RepositoryStickers is passed, including null, replaces the current
   * field value.
   */
  public static void injectRepositoryStickers(ShareCollageFragment instance,
      RepositoryStickers repositoryStickers) {
    instance.repositoryStickers = repositoryStickers;
  }

  public static void injectTrackerHelper(ShareCollageFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
