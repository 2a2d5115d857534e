package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.platform.IntentHelper;
import com.ralvidor.babyinside.platform.files.FileHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ShowCollageFragment's intentHelper, fileHelper and mainNavigator fields. The providers
 * are held from construction, and injectMembers resolves them in the order intent helper, file
 * helper, navigator, with a single get() call each per injection.
 */
public final class ShowCollageFragment_MembersInjector implements MembersInjector<ShowCollageFragment> {
  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * create() is a static wrapper over this constructor; neither checks the providers for null, so
   * a null one fails only later, when injectMembers calls get().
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

  @Override
  public void injectMembers(ShowCollageFragment instance) {
    // Order matters only on failure: an exception from a later provider leaves the earlier fields
    // already set.
    injectIntentHelper(instance, intentHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectIntentHelper(ShowCollageFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * Assigns the package-private field directly, so the fragment must keep fileHelper non-private
   * and stay in this package.
   */
  public static void injectFileHelper(ShowCollageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectMainNavigator(ShowCollageFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
