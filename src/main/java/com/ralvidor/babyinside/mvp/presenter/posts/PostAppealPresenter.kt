/*
 * Checks an appeal form for one rules-centre event, sends it and then leaves the screen. The reply
 * address is filled in once, on first view attach, from the stored profile; it is left empty when
 * there is no profile or no e-mail. Each send validates the form first and only then shows
 * progress, so a refused form never starts a request. The request stays in compositeDisposable
 * until onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostAppealView
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Appeals a moderators' decision from the rules centre, with a reply address that must be valid and
 * a text that must not be empty.
 */
class PostAppealPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val repositoryPreferences: RepositoryPreferences,
    private val postNavigator: PostNavigator,
) : MvpPresenter<PostAppealView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateEmail(repositoryPreferences.userProfile?.email.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun sendAppeal(eventId: Int, email: String, message: String) {
        val emailState = repositoryValidation.validateEmail(email)
        // The validation result goes to the view on every send, valid or not, before any return.
        viewState.updateEmailValidationState(emailState)
        if (!emailState.isValid()) return
        // An invalid address returns before this point, so the empty-text toast appears only once
        // the address passes. A text made only of spaces counts as empty.
        if (message.isBlank()) {
            viewState.showToast(R.string.post_feedback_empty)
            return
        }
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.sendAppeal(eventId, email, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.post_appeal_sent)
                    postNavigator.exit()
                }, { error ->
                    error.printStackTrace()
                    // A failed send keeps the screen open and shows only the generic message,
                    // whatever the error.
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun back() {
        postNavigator.exit()
    }
}
