package com.ralvidor.babyinside.mvp.presenter.posts.auth

import android.net.Uri
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.user.UserChildren
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.ProfileDataView
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.presentation.fragment.collage.CropOpenMode
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import moxy.MvpPresenter

/**
 * Presenter for the community profile form, filled after registration or edited later: name,
 * children, pregnancy, a few words about the user and the avatar, which is picked, compressed,
 * cropped round and uploaded at once.
 */
class ProfileDataPresenter(
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryUser: RepositoryUser,
    private val mainNavigator: MainNavigator,
    private val postNavigator: PostNavigator,
    private val compressHelper: CompressHelper,
) : MvpPresenter<ProfileDataView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * init runs once per presenter. A recreated view calling it again neither reloads the profile
     * nor changes isEdit.
     */
    private var isInitialized = false
    private var isEdit = false

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Shows the stored profile at once and again after the server's copy arrives. A new profile
     * takes the pregnancy week from the app's own dates.
     */
    fun init(isEdit: Boolean) {
        if (isInitialized) return
        isInitialized = true
        this.isEdit = isEdit

        // With no stored profile, the form stays empty until the server's copy arrives.
        repositoryPreferences.userProfile?.let(::showUser)
        // A failure here is only logged, and the stored copy stays on screen.
        compositeDisposable.add(
            repositoryUserPost.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showUser, Throwable::printStackTrace)
        )
    }

    private fun showUser(user: User) {
        viewState.updateUserData(
            name = user.name,
            children = user.status.userChildren,
            photo = user.avatar,
            about = user.about
        )
        // Editing follows the server's pregnancy flag. A new profile counts as pregnant only when
        // the app has its own dates.
        val isPregnant = if (isEdit) user.status.pregnant else repositoryUser.isDateExist()
        // -1 is passed when the user is not pregnant.
        viewState.updatePregnancyStatus(if (isPregnant) currentWeek(user) else -1)
    }

    /**
     * Shows the week when the pregnancy switch is turned on.
     */
    fun updatePregnancyWeek(isPregnant: Boolean) {
        // Only turning the switch on sends a week to the view.
        if (isPregnant) viewState.updatePregnancyStatus(currentWeek(repositoryPreferences.userProfile))
    }

    private fun currentWeek(user: User?): Int {
        // The app's own dates take precedence over the profile's week. With neither, the week is
        // 0.
        val week = if (repositoryUser.isDateExist()) repositoryUser.getCurrentWeek() else user?.status?.weeksOfPregnancy ?: 0
        // A negative week is shown as 0.
        return week.coerceAtLeast(0)
    }

    fun updateChildren(children: UserChildren) {
        viewState.updateUserData(children = children)
    }

    /**
     * The picked image is compressed into a local file and opened in the round crop screen, which
     * answers with the cropped file.
     */
    fun loadFileAndOpenCrop(uri: Uri) {
        // Compression reads and writes files, so it runs on the io scheduler. The crop screen
        // opens only once the compressed file exists.
        compositeDisposable.add(
            Single.fromCallable { compressHelper.compressImage(uri, MAX_WIDTH, MAX_HEIGHT) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    mainNavigator.navigateToCropPhoto(path, CropOpenMode.Posts)
                }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_image_failed)
                })
        )
    }

    /**
     * The avatar is uploaded as soon as the crop answers. Only the photo is refreshed from the
     * returned user.
     */
    fun updateAvatar(filePath: String) {
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.updateUserImage(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ user ->
                    viewState.updateUserData(photo = user.avatar)
                }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    /**
     * An empty name is refused. A pregnancy keeps the due date of the app's own calendar when
     * there is one.
     */
    fun updateUserDataAndClose(name: String, children: UserChildren, pregnancyStatus: Boolean, about: String) {
        // A name of only spaces is refused too. An accepted name is trimmed before it is sent.
        if (name.isBlank()) {
            viewState.showUserNameUpdateError()
            return
        }
        // A due date is sent only for a pregnancy the app has dates for; otherwise null goes.
        val targetDate = if (pregnancyStatus && repositoryUser.isDateExist()) Date(repositoryUser.getDateBirth()) else null
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryUserPost.updateUser(
                name = name.trim(),
                targetDate = targetDate,
                children = children,
                isInPregnant = pregnancyStatus,
                about = about
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ close() }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun backClick(isEdit: Boolean) {
        if (isEdit) postNavigator.exit() else close()
    }

    /**
     * A new profile also tells the sign-in screen below it to close.
     */
    private fun close() {
        // The view is told to exit before the navigator leaves this screen.
        if (!isEdit) viewState.exit()
        postNavigator.exit()
    }

    companion object {
        /**
         * Bounds handed to the compressor for the picked avatar.
         */
        private const val MAX_WIDTH = 1080f
        private const val MAX_HEIGHT = 720f
    }
}
