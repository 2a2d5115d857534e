/*
 * Runs Google sign-in for posts and turns its outcome into navigation events for the screen.
 * subscribe must come first: it initialises googleAuthHelper with the fragment and starts
 * listening to its state, and only then does authByGoogle lead to a result. A success with a
 * non-empty id token goes to makeGoogleAuth, which signs in through the repository and emits
 * AuthComplete or a toast. A failure is only tracked, except CantGetTokenError, which emits an
 * alert dialog. Both subscriptions share one CompositeDisposable that unsubscribe clears.
 */
package com.ralvidor.babyinside.platform

import androidx.fragment.app.Fragment

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.CantGetTokenError
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.platform.auth.GoogleAuthHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class PostAuthHelper(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryPreferences: RepositoryPreferences,
    private val googleAuthHelper: GoogleAuthHelper,
    private val trackerHelper: TrackerHelper
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so events emitted while no one observes
     * navigationObservable are lost; hide() stops callers from casting it back and emitting.
     */
    private val navigationSubject = PublishSubject.create<NavigationEvent>()
    val navigationObservable: Observable<NavigationEvent>
        get() = navigationSubject.hide()

    fun subscribe(fragment: Fragment) {
        googleAuthHelper.init(fragment)
        // Consecutive equal states are dropped, so a repeated unchanged result does not start a
        // second server sign-in.
        googleAuthHelper.state
            .distinctUntilChanged()
            .subscribe(
                {
                    if (it.isSuccess) {
                        // A missing value or a null idToken becomes an empty string and is tracked
                        // as "Empty token" instead of being sent.
                        val token = it.getOrNull()?.idToken ?: ""

                        if (token.isNotEmpty()) {
                            makeGoogleAuth(token)
                        } else {
                            trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to "Empty token"))
                        }
                    } else if (it.isFailure) {
                        trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to (it.exceptionOrNull()?.message ?: "")))
                        if (it.exceptionOrNull() is CantGetTokenError) {
                            // The title and message are fixed strings rather than string
                            // resources.
                            navigationSubject.onNext(
                                NavigationEvent.ShowAlertDialog(
                                    "O\u0448\u0438\u0431\u043a\u0430 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438 Google Play",
                                    "Обновите сервисы google play для того чтобы авторизоваться"
                                )
                            )
                        }
                    }
                },
                {
                    // Reaching this handler ends the state subscription, so later states are
                    // ignored until subscribe is called again.
                    trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to it.message))
                }
            ).also {
                compositeDisposable.addAll(it)
            }
    }

    fun unsubscribe() {
        // clear() disposes the current subscriptions but leaves the container usable, so subscribe
        // can be called again afterwards.
        compositeDisposable.clear()
    }

    fun authByGoogle(fragment: Fragment) {
        googleAuthHelper.request(fragment)
    }

    private fun makeGoogleAuth(token: String) {
        repositoryUserPost
            .googleAuth(token)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The emitted boolean is tracked as sign-up when true and as login when false,
                    // and is passed on as isNewUser.
                    if (it) {
                        trackerHelper.trackEvent(R.string.posts, R.string.post_signup, mapOf("type" to "google Auth"))
                    } else {
                        trackerHelper.trackEvent(R.string.posts, R.string.post_login, mapOf("type" to "google Auth"))
                    }

                    // Requires a stored user profile once the sign-in succeeds; a null profile
                    // throws here.
                    val user = repositoryPreferences.userProfile!!
                    navigationSubject.onNext(NavigationEvent.AuthComplete(user.email, it))
                },
                {
                    trackerHelper.trackEvent(R.string.posts, R.string.post_auth_error, mapOf("code" to it.message))
                    navigationSubject.onNext(NavigationEvent.ShowToast("Не удалось авторизоваться! Попробуйте еще раз"))
                }
            ).also {
                compositeDisposable.addAll(it)
            }
    }

    /**
     * Sealed, so a when over these events can cover all three cases without an else branch.
     */
    sealed class NavigationEvent {
        class AuthComplete(val email: String, val isNewUser: Boolean) : NavigationEvent()
        class ShowToast(val message: String) : NavigationEvent()
        class ShowAlertDialog(val title: String, val message: String) : NavigationEvent()
    }
}
