/*
 * Builds a PresenterCreateComment for dependency injection. The constructor keeps the module and
 * two providers, and each get() asks both providers for a value and passes them to the module's
 * getPresenterCreateComment. The static getPresenterCreateComment also lets a caller reach the
 * module method directly with values it already holds.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterCreateCommentFactory implements Factory<PresenterCreateComment> {
  private final PresenterModule module;

  private final Provider<IRepositoryComments> repositoryCommentsProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public PresenterModule_GetPresenterCreateCommentFactory(
      PresenterModule module,
      Provider<IRepositoryComments> repositoryCommentsProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.module = module;
    this.repositoryCommentsProvider = repositoryCommentsProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public PresenterCreateComment get() {
    // The providers are asked again on each call, so whether the repository, the tracker or the
    // presenter are shared between calls depends on those providers and the module method.
    return getPresenterCreateComment(
        module,
        repositoryCommentsProvider.get(),
        trackerHelperProvider.get());
  }

  public static PresenterModule_GetPresenterCreateCommentFactory create(
      PresenterModule module,
      Provider<IRepositoryComments> repositoryCommentsProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new PresenterModule_GetPresenterCreateCommentFactory(
        module, repositoryCommentsProvider, trackerHelperProvider);
  }

  public static PresenterCreateComment getPresenterCreateComment(
      PresenterModule instance,
      IRepositoryComments repositoryComments,
      TrackerHelper trackerHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches a caller.
    return Preconditions.checkNotNullFromProvides(
        instance.getPresenterCreateComment(repositoryComments, trackerHelper));
  }
}
