/*
 * signUp validates the e-mail and both password fields together and pushes all three states to the
 * view at once, so every faulty field is marked in one pass. Only when all three are valid is the
 * registration sent on the io scheduler, with progress shown until it ends. Results go to the
 * tracker before the view is told: a success event with type email, or a failure with the error's
 * message. The remaining methods only forward navigation to PostNavigator.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.AuthException
import com.ralvidor.babyinside.data.model.auth.AuthErrors
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.RegisterByEmailView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Registers by e-mail and a password typed twice. Nothing is sent while a field is empty or
 * malformed or the passwords differ; a taken e-mail is offered the sign-in instead.
 */
class RegisterByEmailPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<RegisterByEmailView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun signUp(email: String, password: String, passwordRepeat: String) {
        val emailState = repositoryValidation.validateEmail(email)
        // The pair's first and second are checked separately below, and both must be valid.
        val passwordsState = repositoryValidation.validatePasswords(password, passwordRepeat)
        viewState.updateValidationState(emailState, passwordsState)
        if (!emailState.isValid() || !passwordsState.first.isValid() || !passwordsState.second.isValid()) return

        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.registerByEmail(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    // Tracking comes before the view is told. Failures are tracked too, with the
                    // message or an empty string when the message is null.
                    trackerHelper.trackEvent(R.string.posts, R.string.post_signup, mapOf("type" to "email"))
                    viewState.signUpComplete()
                }, { error ->
                    trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to error.message.orEmpty()))
                    // Only an AuthException carrying EmailAlreadyExist gets the dedicated prompt,
                    // and that error is not printed. Every other error is printed and shows the
                    // generic toast.
                    if (error is AuthException && error.error == AuthErrors.EmailAlreadyExist) {
                        viewState.showEmailAlreadyExist()
                    } else {
                        error.printStackTrace()
                        viewState.showToast(R.string.post_error_action_failed)
                    }
                })
        )
    }

    /**
     * Takes the typed e-mail along to the sign-in screen.
     */
    fun replaceToAuthByEmail(email: String) {
        postNavigator.replaceToAuthByEmail(email)
    }

    fun replaceToProfileData() {
        postNavigator.replaceToProfileData()
    }

    fun backClick() {
        postNavigator.exit()
    }
}
