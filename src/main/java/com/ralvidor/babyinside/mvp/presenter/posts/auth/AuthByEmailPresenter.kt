/*
 * Runs the e-mail sign-in: login validates both fields through RepositoryValidation, sends the
 * credentials through RepositoryUserPost and reacts on the main thread. A success is tracked with
 * the sign-in type and leaves by PostNavigator.backByTwoScreens; a failure is tracked with the
 * error message and then shown either as wrong credentials or as a general toast. The remaining
 * methods only navigate. The single request in flight is held in a CompositeDisposable that
 * onDestroy clears.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.AuthException
import com.ralvidor.babyinside.data.model.auth.AuthErrors
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.AuthByEmailView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Signs in by e-mail and password. Both fields are checked first and nothing is sent while one of
 * them is empty or malformed; after signing in, this screen and the method choice close together.
 */
class AuthByEmailPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<AuthByEmailView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun login(email: String, password: String) {
        val emailState = repositoryValidation.validateEmail(email)
        val passwordState = repositoryValidation.validatePassword(password)
        // Both states reach the view before the check, so a bad e-mail and a bad password are
        // marked in the same pass.
        viewState.updateValidationState(emailState, passwordState)
        if (!emailState.isValid() || !passwordState.isValid()) return

        // The keyboard is hidden and progress shown only once validation has passed; doFinally
        // turns progress off on success and failure alike.
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.authByEmail(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    // The type parameter marks this as the e-mail sign-in.
                    trackerHelper.trackEvent(R.string.posts, R.string.post_login, mapOf("type" to "email"))
                    postNavigator.backByTwoScreens()
                }, { error ->
                    trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to error.message.orEmpty()))
                    // Only InvalidEmailOrPassword is shown on the fields; any other failure is
                    // printed and gets the general toast.
                    if (error is AuthException && error.error == AuthErrors.InvalidEmailOrPassword) {
                        viewState.showInvalidInputsError()
                    } else {
                        error.printStackTrace()
                        viewState.showToast(R.string.post_error_action_failed)
                    }
                })
        )
    }

    fun recoverPasswordClick() {
        // Opens the e-mail step of password recovery on top of this screen.
        postNavigator.navigateToPasswordRecoveryEmailStep()
    }

    fun replaceToRegisterByEmail() {
        postNavigator.replaceToRegisterByEmail()
    }

    fun backClick() {
        postNavigator.exit()
    }
}
