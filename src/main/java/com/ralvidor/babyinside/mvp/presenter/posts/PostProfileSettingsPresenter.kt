/*
 * Routes the entries of the community settings screen to the post navigator, and runs sign-out and
 * profile deletion. Both of those go through leave, which shows progress, runs the request on io
 * and, once it completes, exits through the main navigator. On failure the user stays on the
 * screen with a generic message. Pending requests are cancelled by onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostProfileSettingsView
import com.ralvidor.babyinside.presentation.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The community settings list. Signing out and deleting the profile leave the whole post section,
 * so the feed below shows the signed-out state.
 */
class PostProfileSettingsPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val mainNavigator: MainNavigator,
    private val postNavigator: PostNavigator,
) : MvpPresenter<PostProfileSettingsView>() {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun openHiddenPosts() {
        postNavigator.navigateToHiddenPosts()
    }

    fun openChangePasswordScreen() {
        postNavigator.navigateToChangeProfilePassword()
    }

    fun openCommunityRulesDialog() {
        postNavigator.showCommunityRulesDialog()
    }

    fun openTermsOfUse() {
        postNavigator.showUserAgreementDialog(OpenType.Privacy)
    }

    fun openBlackList() {
        postNavigator.navigateToPostBlackList()
    }

    fun openSupport() {
        postNavigator.navigateToPostFeedback()
    }

    fun openRulesCenter() {
        postNavigator.navigateToRulesCenter()
    }

    fun logout() {
        // Signing out and deleting differ only in the request; leave handles success and failure
        // the same way for both.
        leave(repositoryUserPost.logout())
    }

    fun deleteProfile() {
        leave(repositoryUserPost.deleteProfile())
    }

    /**
     * back leaves through the post navigator, while a completed leave exits through the main one.
     */
    fun back() {
        postNavigator.exit()
    }

    /**
     * doFinally hides the progress in every outcome: success, error, or disposal by onDestroy.
     */
    private fun leave(request: Completable) {
        viewState.updateProgress(true)
        compositeDisposable.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ mainNavigator.exit() }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }
}
