/*
 * Fills the injected fields of an ActivityMain with Dagger, taking each value from one of five
 * Providers kept since construction. injectMembers first sets the two fields ActivityMain inherits
 * from ActivityBase through ActivityBase_MembersInjector. It then sets its own navigator,
 * presenter and executor through the static setters, which write the fields directly and so need
 * them visible within this package. Each injectMembers call asks the providers again, so whether
 * instances are shared depends on how they are bound.
 */
package com.ralvidor.babyinside.ui.activity;

import com.ralvidor.babyinside.mvp.presenter.PresenterMain;
import com.ralvidor.babyinside.platform.PostAuthHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.MainNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ActivityMain_MembersInjector implements MembersInjector<ActivityMain> {
  private final Provider<PostAuthHelper> postAuthHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<PresenterMain> presenterProvider;

  private final Provider<ExecutorService> executorProvider;

  public ActivityMain_MembersInjector(
      Provider<PostAuthHelper> postAuthHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PresenterMain> presenterProvider,
      Provider<ExecutorService> executorProvider) {
    this.postAuthHelperProvider = postAuthHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.presenterProvider = presenterProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same five providers in the same
   * order.
   */
  public static MembersInjector<ActivityMain> create(
      Provider<PostAuthHelper> postAuthHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PresenterMain> presenterProvider,
      Provider<ExecutorService> executorProvider) {
    return new ActivityMain_MembersInjector(postAuthHelperProvider, androidInjectorProvider, mainNavigatorProvider, presenterProvider, executorProvider);
  }

  @Override
  public void injectMembers(ActivityMain instance) {
    // The helper is wrapped with DoubleCheck.lazy, so its provider is not called now but on the
    // first get, and that result is then reused for this instance.
    ActivityBase_MembersInjector.injectPostAuthHelper(instance, DoubleCheck.lazy(postAuthHelperProvider));
    ActivityBase_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The remaining three are resolved eagerly: get is called on each provider during injection.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static void injectMainNavigator(ActivityMain instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectPresenter(ActivityMain instance, PresenterMain presenter) {
    instance.presenter = presenter;
  }

  public static void injectExecutor(ActivityMain instance, ExecutorService executor) {
    instance.executor = executor;
  }
}
