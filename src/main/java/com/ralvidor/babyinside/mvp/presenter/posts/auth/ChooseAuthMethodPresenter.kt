package com.ralvidor.babyinside.mvp.presenter.posts.auth

import androidx.fragment.app.Fragment
import com.ralvidor.babyinside.mvp.view.ChooseAuthMethodView
import com.ralvidor.babyinside.platform.PostAuthHelper
import com.ralvidor.babyinside.presentation.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter

/**
 * First sign-in screen: Google through the auth helper, or e-mail sign-in and registration. The
 * helper's events lead on: a new account goes to the profile form, a known one back to where the
 * user came from.
 */
class ChooseAuthMethodPresenter(
    private val postAuthHelper: PostAuthHelper,
    private val postNavigator: PostNavigator,
) : MvpPresenter<ChooseAuthMethodView>() {

    /**
     * The stream of helper events for the current fragment. There is one at a time.
     */
    private var navigationDisposable: Disposable? = null

    /**
     * Called for each new fragment, which the Google sign-in request is bound to; the previous
     * fragment's subscriptions are dropped first.
     */
    fun initialize(fragment: Fragment) {
        // The old fragment's subscriptions end before the new fragment subscribes. Without this,
        // one event could be handled twice.
        postAuthHelper.unsubscribe()
        navigationDisposable?.dispose()
        postAuthHelper.subscribe(fragment)
        navigationDisposable = postAuthHelper.navigationObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNavigationEvent, Throwable::printStackTrace)
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationDisposable?.dispose()
        // The event stream is disposed before the helper is unsubscribed, so no event arrives
        // after the helper lets go.
        postAuthHelper.unsubscribe()
    }

    private fun onNavigationEvent(event: PostAuthHelper.NavigationEvent) {
        when (event) {
            is PostAuthHelper.NavigationEvent.AuthComplete -> {
                // A new account replaces this screen with the profile form. A known one just
                // leaves.
                if (event.isNewUser) postNavigator.replaceToProfileData() else postNavigator.exit()
            }
            is PostAuthHelper.NavigationEvent.ShowToast -> viewState.showToast(event.message)
            is PostAuthHelper.NavigationEvent.ShowAlertDialog -> viewState.showAlertDialog(event.title, event.message)
        }
    }

    fun showUserAgreementDialog(type: OpenType) {
        postNavigator.showUserAgreementDialog(type)
    }

    fun authByEmail() {
        postNavigator.navigateToAuthByEmail()
    }

    fun registerByEmail() {
        postNavigator.navigateToRegisterByEmail()
    }

    fun authByGoogle(fragment: Fragment) {
        postAuthHelper.authByGoogle(fragment)
    }

    fun back() {
        postNavigator.exit()
    }
}
