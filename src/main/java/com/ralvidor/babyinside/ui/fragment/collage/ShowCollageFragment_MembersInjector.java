/*
 * Fills ShowCollageFragment's intent helper, file helper and navigator fields. The constructor and
 * create only store the three providers. injectMembers resolves each provider once per call, in
 * that order, and routes each value through a static setter that does a plain field write.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.platform.IntentHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCollageFragment_MembersInjector implements MembersInjector<ShowCollageFragment> {
  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Only stores the providers; no dependency is looked up until injectMembers.
   */
  public ShowCollageFragment_MembersInjector(Provider<IntentHelper> intentHelperProvider,
      Provider<FileHelper> fileHelperProvider, Provider<MainNavigator> mainNavigatorProvider) {
    this.intentHelperProvider = intentHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<ShowCollageFragment> create(
      Provider<IntentHelper> intentHelperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new ShowCollageFragment_MembersInjector(intentHelperProvider, fileHelperProvider, mainNavigatorProvider);
  }

  /**
   * The intent helper is resolved first and the navigator last; a provider that throws leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(ShowCollageFragment instance) {
    injectIntentHelper(instance, intentHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectIntentHelper(ShowCollageFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectFileHelper(ShowCollageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectMainNavigator(ShowCollageFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
