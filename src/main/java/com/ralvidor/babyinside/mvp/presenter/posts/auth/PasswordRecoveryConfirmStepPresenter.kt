/*
 * The token ties the steps together. init stores it, and confirmCode sends it with the typed code.
 * A successful check sets the flag that changePassword needs before it sends the token with the
 * new password. sendNewCode swaps in a fresh token and restarts the countdown, which keeps the
 * resend button disabled until it reaches zero. Each request runs on the io scheduler, reports
 * back on the main thread and hides the progress when it ends.
 */
package com.ralvidor.babyinside.mvp.presenter.posts.auth

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryConfirmStepView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import moxy.MvpPresenter

/**
 * Second step of password recovery: the e-mailed code is checked against the token, then the new
 * password is set. A new code can be asked for once the countdown has run out.
 */
class PasswordRecoveryConfirmStepPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryValidation: RepositoryValidation,
    private val mainNavigator: MainNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<PasswordRecoveryConfirmStepView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so that a restarted countdown can drop only the old one.
     */
    private var timerDisposable: Disposable? = null

    private var token: String? = null
    /**
     * Set only by a successful code check; changePassword does nothing while it is false.
     */
    private var isCodeConfirmed = false

    /**
     * Both the countdown and any pending request are stopped here, so no result arrives after the
     * presenter is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        compositeDisposable.clear()
    }

    /**
     * The token of the first code is kept; a recreated view does not restart the countdown.
     */
    fun init(token: String) {
        if (this.token != null) return
        this.token = token
        startResendTimer()
    }

    fun confirmCode(code: String) {
        // Before init there is no token, and the call is ignored.
        val currentToken = token ?: return
        // A code that is not a whole number, e.g. "12a4", is marked wrong without any request.
        val number = code.toIntOrNull()
        if (number == null) {
            viewState.updateCodeConfirmedState(false)
            return
        }
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.validateEmailCode(number, currentToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({
                    isCodeConfirmed = true
                    viewState.updateCodeConfirmedState(true)
                }, { error ->
                    error.printStackTrace()
                    // Any failure, network or a wrong code, shows the code as not confirmed.
                    viewState.updateCodeConfirmedState(false)
                })
        )
    }

    fun sendNewCode(email: String) {
        // The resend button stays off while the request runs. On success the restarted countdown
        // keeps it off; on failure it is turned back on for a retry.
        viewState.updateCodeConfirmedEnableStatus(false)
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.sendCodeToEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ newToken ->
                    token = newToken
                    // The token was replaced just above, so later checks and the password change
                    // use the new code's token.
                    viewState.showToast(R.string.pass_recovery_code_resent)
                    startResendTimer()
                }, { error ->
                    error.printStackTrace()
                    viewState.updateCodeConfirmedEnableStatus(true)
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun changePassword(password: String, passwordRepeat: String) {
        val currentToken = token ?: return
        // The password is changed only after the code has been confirmed against the token.
        if (!isCodeConfirmed) return
        val (passwordState, repeatState) = repositoryValidation.validatePasswords(password, passwordRepeat)
        // Field states are shown before the check below, so an invalid entry is marked even though
        // nothing is sent.
        viewState.updatePasswordValidationState(passwordState, repeatState)
        if (!passwordState.isValid() || !repeatState.isValid()) return

        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.changePassword(currentToken, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ viewState.showChangeSuccessDialog() }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun backToCalendarToday() {
        mainNavigator.backToCalendar()
    }

    /**
     * Counts down once a second, e.g. "00:59"; at zero the label empties and the resend button is
     * enabled.
     */
    private fun startResendTimer() {
        // A running countdown is dropped first, so two never update the label at once.
        timerDisposable?.dispose()
        viewState.updateCodeConfirmedEnableStatus(false)
        // intervalRange emits 61 values, 0 to 60, the first at once and then one a second. The map
        // turns them into seconds left from 60 down to 0, so the label starts at "01:00".
        timerDisposable = Observable.intervalRange(0, RESEND_DELAY_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
            .map { RESEND_DELAY_SECONDS - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ left ->
                if (left > 0) {
                    // For example, left 5 gives "00:05". Locale.US keeps the digits Western
                    // whatever the device locale.
                    viewState.updateCodeResendTime(
                        String.format(Locale.US, "%02d:%02d", left / 60, left % 60)
                    )
                } else {
                    viewState.updateCodeResendTime("")
                    viewState.updateCodeConfirmedEnableStatus(true)
                }
            }, Throwable::printStackTrace)
    }

    companion object {
        /**
         * Seconds before a new code may be asked for.
         */
        private const val RESEND_DELAY_SECONDS = 60L
    }
}
