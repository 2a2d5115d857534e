/*
 * Supplies PresenterCommentsReplies to the Dagger graph through
 * PresenterModule.getPresenterCommentReplies. The constructor stores the module and five
 * providers: a comment paginator, post and comment repositories, preferences and a post navigator.
 * Each get() call resolves all five and hands them to the static method, which calls the module
 * and rejects a null result. No presenter is kept here, so whether callers share one depends on
 * how the component wraps this factory.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetPresenterCommentRepliesFactory implements Factory<PresenterCommentsReplies> {
    private final PresenterModule module;

    /**
     * The generic type is part of the binding key. The graph must provide IPaginator<PostComment>
     * specifically; a paginator over another item type does not satisfy it.
     */
    private final Provider<IPaginator<PostComment>> commentIPaginatorProvider;

    private final Provider<IRepositoryPosts> repositoryPostsProvider;

    private final Provider<IRepositoryComments> repositoryCommentsProvider;

    private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

    private final Provider<PostNavigator> postNavigatorProvider;

    /**
     * The constructor only stores the providers. Nothing is resolved until get(), so creating the
     * factory is cheap and has no side effects.
     */
    public PresenterModule_GetPresenterCommentRepliesFactory(PresenterModule module, Provider<IPaginator<PostComment>> commentIPaginatorProvider, Provider<IRepositoryPosts> repositoryPostsProvider, Provider<IRepositoryComments> repositoryCommentsProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<PostNavigator> postNavigatorProvider) {
        this.module = module;
        this.commentIPaginatorProvider = commentIPaginatorProvider;
        this.repositoryPostsProvider = repositoryPostsProvider;
        this.repositoryCommentsProvider = repositoryCommentsProvider;
        this.repositoryPreferencesProvider = repositoryPreferencesProvider;
        this.postNavigatorProvider = postNavigatorProvider;
    }

    @Override
    public PresenterCommentsReplies get() {
        // Providers are queried in the module method's parameter order. If any of them throws, the
        // presenter is not built.
        return getPresenterCommentReplies(module, commentIPaginatorProvider.get(), repositoryPostsProvider.get(), repositoryCommentsProvider.get(), repositoryPreferencesProvider.get(), postNavigatorProvider.get());
    }

    /**
     * Static creation method used by the component during wiring. Its parameter order must match
     * the constructor's.
     */
    public static PresenterModule_GetPresenterCommentRepliesFactory create(PresenterModule module, Provider<IPaginator<PostComment>> commentIPaginatorProvider, Provider<IRepositoryPosts> repositoryPostsProvider, Provider<IRepositoryComments> repositoryCommentsProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<PostNavigator> postNavigatorProvider) {
        return new PresenterModule_GetPresenterCommentRepliesFactory(module, commentIPaginatorProvider, repositoryPostsProvider, repositoryCommentsProvider, repositoryPreferencesProvider, postNavigatorProvider);
    }

    /**
     * Public static access lets code build the presenter from already-resolved dependencies
     * without a Factory or any providers.
     */
    public static PresenterCommentsReplies getPresenterCommentReplies(PresenterModule instance, IPaginator<PostComment> commentIPaginator, IRepositoryPosts repositoryPosts, IRepositoryComments repositoryComments, RepositoryPreferences repositoryPreferences, PostNavigator postNavigator) {
        // The arguments pass unchanged to the module method. checkNotNullFromProvides throws if
        // the module returns null, so get() never yields a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.getPresenterCommentReplies(commentIPaginator, repositoryPosts, repositoryComments, repositoryPreferences, postNavigator));
    }
}
