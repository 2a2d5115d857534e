/*
 * Fills four fields of ShareCollageFragment: navigator, intent helper, sticker repository and
 * tracker helper. The constructor and create only keep the four providers. injectMembers then
 * calls get on each provider exactly once, in that order, and hands each result to a matching
 * static setter. Each setter can also be called alone, so one field can be set without touching
 * the others.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.data.repository.RepositoryStickers;
import com.ralvidor.babyinside.platform.IntentHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareCollageFragment_MembersInjector implements MembersInjector<ShareCollageFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<RepositoryStickers> repositoryStickersProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  /**
   * The parameter order here must match create, which passes its arguments straight through in the
   * same order.
   */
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

  /**
   * Each result is assigned before the next provider is asked, so if a get call throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(ShareCollageFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectRepositoryStickers(instance, repositoryStickersProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Writes the value as given, with no null check, so the fragment receives whatever the provider
   * returned.
   */
  public static void injectMainNavigator(ShareCollageFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectIntentHelper(ShareCollageFragment instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectRepositoryStickers(ShareCollageFragment instance,
      RepositoryStickers repositoryStickers) {
    instance.repositoryStickers = repositoryStickers;
  }

  public static void injectTrackerHelper(ShareCollageFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
