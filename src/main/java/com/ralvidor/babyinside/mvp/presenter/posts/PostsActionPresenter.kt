/*
 * Runs the actions of the post and author sheets. Every public action except init goes through
 * runIfAuthorized, which, when the token is missing, dismisses the sheet and opens sign-in. Every
 * request goes through execute, which shows progress, runs the request on io, hides progress in
 * doFinally and toasts an error. Success reports the new state to the view, so the sheet's marks
 * change only once the server has confirmed.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.InviteAlreadySendException
import com.ralvidor.babyinside.data.exception.InviteCantSendForEmptyFollowers
import com.ralvidor.babyinside.data.model.posts.PostActionsItem
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostsActionView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Actions on a post or on its author, offered by the bottom sheets: favourites, comment
 * notifications, following, blocking, hiding, reporting, editing and deleting. Without an account
 * every action leads to the sign-in screen instead.
 */
class PostsActionPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryPosts: RepositoryPosts,
    private val repositoryUserPost: RepositoryUserPost,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<PostsActionView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Tells the sheet whether the post is the signed-in user's own.
     */
    fun init(userId: Int) {
        viewState.updateUserStatus(repositoryPreferences.userProfile?.id == userId)
    }

    /**
     * addToFavorites is the wanted state; once the request succeeds, the view gets it together
     * with the post id.
     */
    fun changePostFavoriteStatus(postId: Int, addToFavorites: Boolean) = runIfAuthorized {
        val request = if (addToFavorites) {
            repositoryPosts.addPostToFavorites(postId)
        } else {
            repositoryPosts.removePostFromFavorites(postId)
        }
        request.execute { viewState.updateFavoritesStatus(postId, addToFavorites) }
    }

    /**
     * isCommentsNotify is the current state and is inverted; for example, true removes the post's
     * comment notifications and reports false to the view.
     */
    fun changeCommentNotifyStatus(postId: Int, isCommentsNotify: Boolean) = runIfAuthorized {
        val request = if (isCommentsNotify) {
            repositoryPosts.deleteCommentNotifications(postId)
        } else {
            repositoryPosts.notifyAboutComment(postId)
        }
        request.execute { viewState.notifyUserCommentNotifyStatusChange(!isCommentsNotify) }
    }

    /**
     * disable, unlike the flags around it, is the wanted state. It is passed unchanged, with the
     * content, to the request and to the view.
     */
    fun disableNotifications(postId: Int, content: String, disable: Boolean) = runIfAuthorized {
        repositoryPosts.disableNotifications(postId, content, disable)
            .execute { viewState.updateNotificationsDisableStatus(postId, disable) }
    }

    /**
     * isSubscribed is the current state: true unfollows and reports false, false follows and
     * reports true.
     */
    fun changeUserSubscribedStatus(userId: Int, userName: String, isSubscribed: Boolean) = runIfAuthorized {
        val request = if (isSubscribed) {
            repositoryUserPost.unSubscribeFromUser(userId)
        } else {
            repositoryUserPost.subscribeToUser(userId)
        }
        request.execute { viewState.notifyUserSubscribeStatusChange(!isSubscribed) }
    }

    /**
     * Blocking is inverted the same way: isBlocked true removes the user from the block list and
     * reports false.
     */
    fun changeUserBlockedStatus(userId: Int, userName: String, isBlocked: Boolean) = runIfAuthorized {
        val request = if (isBlocked) {
            repositoryUserPost.deleteFromBlockList(userId)
        } else {
            repositoryUserPost.addToBlockList(userId)
        }
        request.execute { viewState.notifyUserBlockedStatusChange(!isBlocked) }
    }

    fun inviteReadFollowers(userId: Int, postId: Int) = runIfAuthorized {
        repositoryPosts.inviteReadFollowers(userId, postId)
            .execute { viewState.showToast(R.string.post_invite_sent) }
    }

    fun hidePost(postId: Int) = runIfAuthorized {
        // Hiding and deleting tell the view first and only then dismiss the sheet.
        repositoryPosts.hidePost(postId).execute {
            viewState.notifyPostHided()
            viewState.dismiss()
        }
    }

    fun deletePost(postId: Int) = runIfAuthorized {
        repositoryPosts.deletePost(postId).execute {
            viewState.notifyPostDeleted()
            viewState.dismiss()
        }
    }

    fun openCreateComplainScreen(item: PostActionsItem) = runIfAuthorized {
        mainNavigator.navigateToComplainPost(item)
    }

    fun openEditPostScreen(postId: Int) = runIfAuthorized {
        mainNavigator.navigateToPostEdit(postId)
    }

    /**
     * An empty token counts as signed out, and none of the action runs then.
     */
    private fun runIfAuthorized(action: () -> Unit) {
        if (repositoryPreferences.jwt.isNotEmpty()) {
            action()
        } else {
            viewState.dismiss()
            mainNavigator.navigateToChooseAuthMethod()
        }
    }

    private fun Completable.execute(onComplete: () -> Unit) {
        // Progress is shown before subscribing and hidden in doFinally, after success, error or
        // disposal by onDestroy.
        viewState.updateProgress(true)
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe(onComplete) { error ->
                    error.printStackTrace()
                    // The invite errors are matched by equality with their single instances. Every
                    // other error, PostUserException included, gets the generic message, unlike
                    // BasePostPresenter.showActionError, which also names the blocking reasons.
                    viewState.showToast(
                        when (error) {
                            InviteAlreadySendException -> R.string.post_invite_already_sent
                            InviteCantSendForEmptyFollowers -> R.string.post_invite_no_followers
                            else -> R.string.post_error_action_failed
                        }
                    )
                }
        )
    }
}
