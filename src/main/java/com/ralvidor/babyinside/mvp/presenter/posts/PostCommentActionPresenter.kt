/*
 * Runs the actions of a comment's action sheet: follow or unfollow its author, report the comment
 * and delete it. Each action goes through runIfAuthorized, and each request also goes through
 * execute. init decides whether the view offers the author's actions by comparing the stored
 * profile's id with the comment author's. execute shows progress, runs the request on io, hides
 * progress in doFinally and toasts a generic message on any error. Every request is held in
 * compositeDisposable until onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostCommentActionView
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Actions on one comment: the author of the comment may edit or delete it, other users may follow
 * its author or report it. Without an account these lead to the sign-in screen.
 */
class PostCommentActionPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryComments: RepositoryComments,
    private val repositoryUserPost: RepositoryUserPost,
    private val mainNavigator: MainNavigator,
    private val postNavigator: PostNavigator,
) : MvpPresenter<PostCommentActionView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun init(comment: PostComment) {
        // With no stored profile the left side is null, so the comment is treated as someone
        // else's.
        viewState.updateCommentStatus(repositoryPreferences.userProfile?.id == comment.user.id)
    }

    /**
     * isSubscribed is the current state. true unfollows and, on success, closes the sheet; false
     * follows and tells the view instead.
     */
    fun changeSubscribeStatus(userId: Int, isSubscribed: Boolean) = runIfAuthorized {
        if (isSubscribed) {
            repositoryUserPost.unSubscribeFromUser(userId).execute { viewState.exit() }
        } else {
            repositoryUserPost.subscribeToUser(userId).execute { viewState.notifyUserSubscribed() }
        }
    }

    fun openComplainCreateScreen(comment: PostComment) = runIfAuthorized {
        mainNavigator.navigateToComplainComment(comment)
    }

    /**
     * The post screen takes the comment off its list when told it is deleted.
     */
    fun deleteComment(comment: PostComment) = runIfAuthorized {
        repositoryComments.deleteComment(comment.id).execute { viewState.notifyCommentDeleted() }
    }

    /**
     * Unlike BasePostPresenter's version, this dismisses the sheet first and opens sign-in through
     * the post navigator; the token check is the same non-empty test.
     */
    private fun runIfAuthorized(action: () -> Unit) {
        if (repositoryPreferences.jwt.isNotEmpty()) {
            action()
        } else {
            viewState.dismiss()
            postNavigator.navigateToChooseAuthMethod()
        }
    }

    private fun Completable.execute(onComplete: () -> Unit) {
        // Progress is shown before subscribing, so it is on even if the request fails at once;
        // doFinally hides it in every outcome.
        viewState.updateProgress(true)
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe(onComplete) { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                }
        )
    }
}
