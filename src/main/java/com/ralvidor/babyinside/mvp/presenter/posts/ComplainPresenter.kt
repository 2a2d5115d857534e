/*
 * Sends a report on a post or on one of its comments, and closes the screen once the server
 * accepts it. A post report passes a null comment id. The progress indicator is shown before the
 * request and hidden by doFinally, whether the request succeeds, fails or is cancelled by
 * onDestroy. On failure the screen stays open with a generic message.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.Ids
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.mvp.view.ComplainPostView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Sends a report about a post or a comment and leaves the report screen once it is accepted.
 */
class ComplainPresenter(
    private val repositoryPosts: RepositoryPosts,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<ComplainPostView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Ids has only the Post and Comment cases, so the when needs no else; a comment report carries
     * both its post id and its comment id.
     */
    fun sendComplain(id: Ids, content: String) {
        val request = when (id) {
            is Ids.Post -> repositoryPosts.createComplain(id.postId, null, content)
            is Ids.Comment -> repositoryPosts.createComplain(id.postId, id.commentId, content)
        }
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.posts_claim_sent)
                    mainNavigator.exit()
                }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }
}
