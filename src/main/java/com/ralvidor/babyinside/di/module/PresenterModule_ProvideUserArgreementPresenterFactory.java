/*
 * Produces a UserAgreementPresenter for the injection graph from a MainNavigator and a
 * RepositoryUserPost. Both are taken from Providers at request time and passed to
 * PresenterModule.provideUserArgreementPresenter. The static create method only stores the
 * providers. The static provideUserArgreementPresenter accepts already-resolved values, and get
 * combines the two steps.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.mvp.presenter.posts.auth.UserAgreementPresenter;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideUserArgreementPresenterFactory implements Factory<UserAgreementPresenter> {
  private final PresenterModule module;

  /**
   * Queried before the post repository provider, in the same order as the module method's
   * parameters.
   */
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<RepositoryUserPost> repositoryUserPostProvider;

  public PresenterModule_ProvideUserArgreementPresenterFactory(PresenterModule module,
                                                               Provider<MainNavigator> mainNavigatorProvider,
                                                               Provider<RepositoryUserPost> repositoryUserPostProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.repositoryUserPostProvider = repositoryUserPostProvider;
  }

  @Override
  public UserAgreementPresenter get() {
    // Each call asks both providers again and reruns the module method, because this factory holds
    // no result between calls.
    return
        provideUserArgreementPresenter(
            module,
            mainNavigatorProvider.get(),
            repositoryUserPostProvider.get());
  }

  /**
   * Does the same as the constructor, giving the graph a static way to build the factory without
   * resolving anything.
   */
  public static PresenterModule_ProvideUserArgreementPresenterFactory create(PresenterModule module,
                                                       Provider<MainNavigator> mainNavigatorProvider,
                                                       Provider<RepositoryUserPost> repositoryUserPostProvider) {
    return new PresenterModule_ProvideUserArgreementPresenterFactory(
            module, mainNavigatorProvider, repositoryUserPostProvider);
  }

  public static UserAgreementPresenter provideUserArgreementPresenter(
          PresenterModule instance,
          MainNavigator mainNavigator,
          RepositoryUserPost repositoryUserPost) {
    // Rejects a null presenter from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(
            instance.provideUserArgreementPresenter(
                    mainNavigator,
                    repositoryUserPost));
  }
}
