/*
 * Performs Dagger field injection for PostScopeActivity from three Providers stored at
 * construction. injectMembers sets the inherited post-auth helper and Android injector through
 * ActivityBase_MembersInjector, then sets the presenter through injectPresenter, which assigns the
 * field directly.
 */
package com.ralvidor.babyinside.ui.activity;

import com.ralvidor.babyinside.mvp.presenter.PresenterPostScope;
import com.ralvidor.babyinside.platform.PostAuthHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PostScopeActivity_MembersInjector implements MembersInjector<PostScopeActivity> {
  private final Provider<PostAuthHelper> postAuthHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PresenterPostScope> presenterProvider;

  public PostScopeActivity_MembersInjector(
      Provider<PostAuthHelper> postAuthHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PresenterPostScope> presenterProvider) {
    this.postAuthHelperProvider = postAuthHelperProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostScopeActivity> create(
      Provider<PostAuthHelper> postAuthHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PresenterPostScope> presenterProvider) {
    return new PostScopeActivity_MembersInjector(postAuthHelperProvider, androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PostScopeActivity instance) {
    // Wrapping in DoubleCheck.lazy defers the provider call to the first get and keeps that one
    // result for this activity, unlike the other fields, which are obtained immediately.
    ActivityBase_MembersInjector.injectPostAuthHelper(instance, DoubleCheck.lazy(postAuthHelperProvider));
    ActivityBase_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being public and static, it can be called without an injector instance; it assigns the field
   * as given, including null.
   */
  public static void injectPresenter(PostScopeActivity instance, PresenterPostScope presenter) {
    instance.presenter = presenter;
  }
}
