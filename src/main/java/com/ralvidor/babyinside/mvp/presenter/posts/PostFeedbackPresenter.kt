/*
 * Validates a support message, sends it, and leaves the screen on success. The address field is
 * filled once, on first view attach, from the stored profile's e-mail, or with an empty string
 * when there is none. A send goes ahead only when the address validates and the text has a
 * non-space character. Progress is shown from just before the request until doFinally hides it.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostFeedbackView
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Sends a question to the community support: the reply address starts as the account's e-mail and
 * must be a valid address; the text must not be empty.
 */
class PostFeedbackPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val repositoryPreferences: RepositoryPreferences,
    private val postNavigator: PostNavigator,
) : MvpPresenter<PostFeedbackView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateEmail(repositoryPreferences.userProfile?.email.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun sendFeedback(email: String, content: String) {
        val emailState = repositoryValidation.validateEmail(email)
        // The view gets the validation state on every send, so a valid address is reported too. An
        // invalid one stops the send here, before the text is checked.
        viewState.updateEmailValidationState(emailState)
        if (!emailState.isValid()) return
        if (content.isBlank()) {
            viewState.showToast(R.string.post_feedback_empty)
            return
        }
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.sendFeedback(email, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    viewState.showToast(R.string.post_feedback_sent)
                    postNavigator.exit()
                }, { error ->
                    error.printStackTrace()
                    // A failure leaves the screen open with the generic message, whatever the
                    // error.
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }
}
