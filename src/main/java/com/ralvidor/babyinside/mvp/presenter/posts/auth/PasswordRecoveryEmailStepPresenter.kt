/*
 * sendCode checks the e-mail locally first and shows the result, so a malformed address never
 * reaches the server. A valid one is sent on the io scheduler, and the returned token is handed to
 * the navigator together with the e-mail. A BadRequestException opens the not-found dialog, and
 * any other error shows a generic toast.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryEmailStepView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * First step of password recovery: a code is sent to the e-mail, and the confirm step opens with
 * the token that the code is checked against. An e-mail the server does not know offers the
 * registration.
 */
class PasswordRecoveryEmailStepPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<PasswordRecoveryEmailStepView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops a pending request so its callbacks never touch the view afterwards.
        compositeDisposable.clear()
    }

    fun sendCode(email: String) {
        val emailState = repositoryValidation.validateEmail(email)
        viewState.updateValidationState(emailState)
        // An invalid address stops here, with its error already shown.
        if (!emailState.isValid()) return

        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.sendCodeToEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ token ->
                    postNavigator.replaceToPasswordRecoveryEmailStep(email, token)
                }, { error ->
                    error.printStackTrace()
                    // A bad request gets the dialog that leads to registration; every other
                    // failure, network ones included, gets the toast.
                    if (error is BadRequestException) {
                        viewState.showEmailNotFoundDialog()
                    } else {
                        viewState.showToast(R.string.post_error_action_failed)
                    }
                })
        )
    }

    fun replaceToRegisterByEmail() {
        postNavigator.replaceToRegisterByEmail()
    }
}
