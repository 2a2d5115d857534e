/*
 * Runs the password change for the signed-in account: changePassword validates the current
 * password and the new pair, shows all three results, and only when all pass sends the change
 * through RepositoryUserPost. Success opens a confirmation dialog; an IncorrectPassword error
 * marks the inputs and every other error gets the general toast. Progress is shown for the length
 * of the request, and the request is held in a CompositeDisposable that onDestroy clears.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.AuthException
import com.ralvidor.babyinside.data.model.auth.AuthErrors
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.ChangeProfilePasswordView
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Changes the password of the signed-in account: the current password and the new one typed twice
 * are checked before anything is sent.
 */
class ChangeProfilePasswordPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val postNavigator: PostNavigator,
) : MvpPresenter<ChangeProfilePasswordView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun changePassword(currentPassword: String, password: String, passwordRepeat: String) {
        val currentState = repositoryValidation.validatePassword(currentPassword)
        // validatePasswords checks the new password and its repeat together and returns their two
        // states as a pair.
        val (passwordState, repeatState) = repositoryValidation.validatePasswords(password, passwordRepeat)
        // All three states are shown before any is checked, so every faulty field is marked at
        // once.
        viewState.updatePasswordValidationState(currentState, passwordState, repeatState)
        // Any one invalid state stops here; nothing is sent.
        if (!currentState.isValid() || !passwordState.isValid() || !repeatState.isValid()) return

        // Keyboard and progress change only after validation; doFinally ends progress whatever the
        // result.
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.changeCurrentPassword(currentPassword, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ viewState.showChangeSuccessDialog() }, { error ->
                    if (error is AuthException && error.error == AuthErrors.IncorrectPassword) {
                        // Only IncorrectPassword is shown on the inputs; other errors are printed
                        // and shown as a toast.
                        viewState.showInvalidInputsError()
                    } else {
                        error.printStackTrace()
                        viewState.showToast(R.string.post_error_action_failed)
                    }
                })
        )
    }

    fun back() {
        // Leaves without saving; a request still running is cleared with the presenter in
        // onDestroy.
        postNavigator.exit()
    }
}
