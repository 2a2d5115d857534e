/*
 * Most shared behaviour comes from BasePostPresenter, which receives every dependency. This class
 * adds the post id and the comment sort order that parameterize the paginator, the creation of
 * comments and replies, and the navigation overrides for this screen. load(postId) must run before
 * actions that use the stored id, and changing sortOrder runs it again. Created and deleted
 * comments are applied to the paginator directly instead of reloading.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.paginators.PostPaginator
import com.ralvidor.babyinside.data.repository.paginator.params.PostParams
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for a single post screen, showing the post body and its paged comments, with the
 * actions that need an account sent to the sign-in screen when there is none.
 */
class PostPresenter(
    private val postPaginator: PostPaginator,
    repositoryPosts: RepositoryPosts,
    repositoryUserPost: RepositoryUserPost,
    repositoryComments: RepositoryComments,
    notificationsRepository: NotificationsRepository,
    repositoryPreferences: RepositoryPreferences,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    postNavigator: PostNavigator,
    mainNavigator: MainNavigator,
    trackerHelper: TrackerHelper,
) : BasePostPresenter<PostView, PostContent>(
    postPaginator,
    repositoryPosts,
    repositoryUserPost,
    repositoryComments,
    notificationsRepository,
    repositoryPreferences,
    repositoryFeaturesStatus,
    postNavigator,
    mainNavigator,
    trackerHelper
) {

    /**
     * -1 means no post has been loaded yet; the sortOrder setter checks it, so an order change
     * before the first load only updates the preferences.
     */
    private var postId: Int = -1

    /**
     * The order is kept in the preferences; a new order reloads the comments from the start.
     */
    var sortOrder: CommentsSortOrder = repositoryPreferences.postCommentsOrder
        set(value) {
            // Setting the current order again returns here, with no preference write and no
            // reload.
            if (field == value) return
            field = value
            repositoryPreferences.postCommentsOrder = value
            // Example: after load(42), switching the order initializes the paginator again with
            // PostParams(42, newOrder).
            if (postId != -1) load(postId)
        }

    fun load(postId: Int) {
        // The id is stored for later sort changes and for openEditComment, neither of which
        // receives a post id.
        this.postId = postId
        // The old paginator state is discarded first, so comments from a previous post or order
        // are never mixed with the new ones.
        postPaginator.destroy()
        postPaginator.init(PostParams(postId, sortOrder))
        postPaginator.loadInitial()
    }

    fun loadMoreReply(mainComment: PostComment) {
        postPaginator.loadMoreReply(mainComment)
    }

    fun backClick() {
        postNavigator.exit()
    }

    fun trackAdsLoad() {
        trackerHelper.trackEvent(R.string.posts, R.string.post_ads_load)
    }

    /**
     * Opening the reply box is gated by runIfAuthorized as well, so the reply form is only shown
     * to a user with an account.
     */
    fun showCreateReply(comment: PostComment) = runIfAuthorized {
        viewState.showReply(comment)
    }

    /**
     * This uses the postId argument, not the stored field.
     */
    fun createComment(postId: Int, content: String, imagesUrls: List<String>, isShockedContent: Boolean) =
        runIfAuthorized {
            sendComment(
                repositoryComments.createComment(postId, content, imagesUrls, isShockedContent),
                isReply = false
            )
        }

    fun createReply(
        postId: Int,
        currentCommentId: Int,
        mainCommentId: Int?,
        content: String,
        user: User,
        imagesUrls: List<String>,
        isShockedContent: Boolean,
    ) = runIfAuthorized {
        sendComment(
            repositoryComments.createReply(
                postId, currentCommentId, mainCommentId, content, user, imagesUrls, isShockedContent
            ),
            isReply = true
        )
    }

    /**
     * The created comment is put into the list right away, so it shows without a reload.
     */
    private fun sendComment(request: Single<PostComment>, isReply: Boolean) {
        // Progress is shown before subscribing, and doFinally hides it after success and error
        // alike.
        viewState.updateProgress(true)
        compositeDisposable.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ comment ->
                    trackerHelper.trackEvent(
                        R.string.posts,
                        if (isReply) R.string.post_reply_create_success else R.string.post_comment_create_success
                    )
                    postPaginator.add(comment)
                    viewState.showCommentCreatedMessage(isReply)
                }, { error ->
                    trackerHelper.trackEvent(
                        R.string.posts,
                        if (isReply) R.string.post_reply_create_error else R.string.post_comment_create_error,
                        mapOf("Error" to error.message.orEmpty())
                    )
                    // The error event carries the throwable's message under "Error", or an empty
                    // string when it has none; the shared action error handling runs after that.
                    showActionError(error)
                })
        )
    }

    /**
     * The view is told about the new like state in the callback passed to subscribeOnUi, not
     * before the repository request is built.
     */
    fun changeCommentLikedStatus(postId: Int, commentId: Int, isLiked: Boolean) = runIfAuthorized {
        repositoryComments.updateCommentLikeStatus(postId, commentId, isLiked)
            .subscribeOnUi { viewState.updatePostCommentLikeStatus(commentId, isLiked) }
    }

    fun openEditComment(comment: PostComment) = runIfAuthorized {
        // This relies on the postId stored by load; before any load it is -1.
        postNavigator.navigateToEditComment(postId, comment)
    }

    /**
     * The comment is already deleted on the server by the comment actions sheet; here it only
     * leaves the list.
     */
    fun deleteComment(comment: PostComment) {
        postPaginator.remove(comment)
    }

    fun openUserProfile(userId: Int) {
        postNavigator.navigateToUserProfile(userId)
    }

    fun openProfilePicture(url: String) {
        // A single picture opens in the same image viewer used for posts, as a one-item list whose
        // only url is also the selected one.
        openPostImages(listOf(url), url)
    }

    override fun onLoadingError(error: Throwable) {
        // The base handling runs first, and this screen adds a toast.
        super.onLoadingError(error)
        viewState.showToast(R.string.post_error_load_failed)
    }

    override fun openPostScreen(postId: Int, isFeed: Boolean) {
        postNavigator.navigateToPost(postId, isFeed)
    }

    override fun openPostImages(urls: List<String>, selectedUrl: String) {
        postNavigator.navigateToPostImages(urls, selectedUrl)
    }

    /**
     * Editing the profile and opening the rules center require an account; openAuthorization below
     * is not gated.
     */
    override fun openEditProfileScreen() = runIfAuthorized {
        postNavigator.navigateToEditProfile()
    }

    override fun openRulesCenter() = runIfAuthorized {
        postNavigator.navigateToRulesCenter()
    }

    override fun openAuthorization() {
        postNavigator.navigateToChooseAuthMethod()
    }
}
