/*
 * Lets the user write a post or edit one: init loads the edited post, addImages and removeFile
 * change the image list, and createPost sends the text together with that list. One list, files,
 * holds both the addresses of images that came with the loaded post and the paths of newly
 * compressed pictures, in the order they were shown. editedPost decides whether createPost edits
 * or creates, so when editing, init has to finish loading before a save can succeed. All requests
 * run on the io scheduler, come back on the main thread and are tracked in one CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import android.net.Uri
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.PostUserErrorReason
import com.ralvidor.babyinside.data.exception.PostUserException
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.mvp.view.PostVariationView
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Writes a new post or edits an existing one, with up to five images. Images of the edited post
 * are kept by their addresses; picked images are compressed into local files that are uploaded
 * with the post. After saving, the post itself replaces this screen.
 */
class PresenterPostVariation(
    private val repositoryPosts: RepositoryPosts,
    private val compressHelper: CompressHelper,
    private val fileHelper: FileHelper,
    private val repositoryPreferences: RepositoryPreferences,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<PostVariationView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts at NO_POST_ID, so init(-1) on a fresh presenter stops at the first check without a
     * request.
     */
    private var postId = NO_POST_ID
    /**
     * Stays null for a new post, and also while the edited post is loading or after its load
     * failed.
     */
    private var editedPost: PostItem? = null
    /**
     * A copy of this list goes with every create or edit request.
     */
    private val files = mutableListOf<String>()

    val filesCount: Int
        get() = files.size

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * A post id other than -1 loads that post for editing; a recreated view keeps what was loaded.
     */
    fun init(postId: Int) {
        // A recreated view calling init(42) again returns here, so the post's images are not
        // loaded and added a second time.
        if (this.postId == postId) return
        this.postId = postId
        if (postId == NO_POST_ID) return

        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryPosts.getPost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ post ->
                    editedPost = post
                    viewState.setContent(post.content)
                    // Each address also goes into files, so it counts toward the five-image limit
                    // and is sent back on save unless removed.
                    post.imagesUrls.forEach { url ->
                        files.add(url)
                        viewState.addImage(url)
                    }
                }, { error ->
                    error.printStackTrace()
                    viewState.showError(R.string.post_error_load_failed)
                })
        )
    }

    /**
     * At most five images in all; picked images beyond that are dropped with an error.
     */
    fun addImages(uris: List<Uri>) {
        // With 3 images already present and 4 picked: freeSlots is 2, the error is shown, and only
        // the first 2 picks are compressed.
        val freeSlots = MAX_IMAGES - filesCount
        if (uris.size > freeSlots) viewState.showError(R.string.calendar_post_create_error_max_images)
        // take throws on a negative count, which would happen if a loaded post brought more than
        // five addresses.
        val accepted = uris.take(freeSlots.coerceAtLeast(0))
        if (accepted.isEmpty()) return
        // concatMap compresses one picture at a time, so images appear in the order picked; the
        // first failure ends the stream and skips the rest.
        compositeDisposable.add(
            Observable.fromIterable(accepted)
                .concatMap { uri -> Observable.fromCallable { compressHelper.compressImage(uri, MAX_WIDTH, MAX_HEIGHT) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    files.add(path)
                    viewState.addImage(path)
                }, { error ->
                    error.printStackTrace()
                    viewState.showError(R.string.post_error_image_failed)
                })
        )
    }

    fun removeFile(filePath: String) {
        // Removes only the first entry equal to this path.
        files.remove(filePath)
        viewState.removeImage(filePath)
    }

    fun openCommunityRules() {
        postNavigator.showCommunityRulesDialog()
    }

    /**
     * Empty text is refused; a blocked account gets its own message.
     */
    fun createPost(content: String, isShockedContent: Boolean) {
        // isBlank also refuses text made only of spaces or line breaks.
        if (content.isBlank()) {
            viewState.showError(R.string.post_empty_content_prohibited)
            return
        }
        val oldPost = editedPost
        // Editing was asked for but the post is not loaded; this stops a save from creating a new
        // post instead.
        if (oldPost == null && postId != NO_POST_ID) {
            viewState.showError(R.string.post_error_load_failed)
            return
        }
        val request = if (oldPost != null) {
            // toList copies the list, so images added or removed while the request runs do not
            // change what is sent.
            repositoryPosts.editPost(oldPost, content, isShockedContent, files.toList())
        } else {
            repositoryPosts.createPost(content, isShockedContent, files.toList())
        }
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        // On success the id emitted by the request opens that post in place of this screen.
        compositeDisposable.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ id ->
                    postNavigator.replacePost(id)
                }, { error ->
                    error.printStackTrace()
                    // Only an AccountBlocked reason gets its own text; every other failure shows
                    // the general one.
                    viewState.showError(
                        if (error is PostUserException && error.reason == PostUserErrorReason.AccountBlocked) {
                            R.string.post_error_account_blocked
                        } else {
                            R.string.post_error_action_failed
                        }
                    )
                })
        )
    }

    fun backPressed() {
        viewState.hideKeyboard()
        postNavigator.exit()
    }

    companion object {
        private const val NO_POST_ID = -1
        private const val MAX_IMAGES = 5
        /**
         * These two bounds are passed to compressImage for every picked image.
         */
        private const val MAX_WIDTH = 1080f
        private const val MAX_HEIGHT = 720f
    }
}
