/*
 * Keeps the edit screen's image state in three lists, which every callback changes on the main
 * thread. init loads the comment once per id and fills currentImages. addImages compresses picked
 * images into paths in newFiles, and removeFile moves a server image's id into deletedImageIds or
 * drops a new path. editComment then sends the text, the new files as file URIs and the ids to
 * delete in one update. filesCount adds up both image lists for the five-image limit.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import android.net.Uri
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.mvp.view.EditCommentView
import com.ralvidor.babyinside.platform.files.CompressHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import moxy.MvpPresenter

/**
 * Saves an edited comment or reply with its images and closes the screen when the update succeeds.
 * Images already on the server are kept by address; removing one of them marks its id for deletion,
 * while newly picked images are compressed into local files and uploaded with the update.
 */
class EditCommentPresenter(
    private val repositoryComments: RepositoryComments,
    private val repositoryPreferences: RepositoryPreferences,
    private val compressHelper: CompressHelper,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<EditCommentView>() {

    /**
     * clear() in onDestroy disposes loads, compressions and updates still running, so their
     * callbacks no longer reach the view state.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts at -1 so the first init always loads. A repeated init with the same id returns early
     * and does not overwrite currentImages, which would bring back server images the user already
     * removed.
     */
    private var loadedCommentId = -1
    private val currentImages = mutableListOf<PostItemImage>()
    private val deletedImageIds = mutableListOf<Int>()
    private val newFiles = mutableListOf<String>()

    /**
     * Counts server images still kept plus new local files; with 3 kept and 1 new it returns 4.
     */
    val filesCount: Int
        get() = currentImages.size + newFiles.size

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    fun init(postId: Int, commentId: Int) {
        if (loadedCommentId == commentId) return
        loadedCommentId = commentId
        // doFinally turns the progress off after success, after an error or when the load is
        // disposed.
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryComments.getComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ comment ->
                    currentImages.clear()
                    // Clearing first means the list holds exactly the loaded comment's images.
                    currentImages.addAll(comment.images)
                    viewState.updateComment(comment)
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
        // Example: with filesCount 4 and three picked uris, freeSlots is 1, the error is shown and
        // only the first uri is compressed. If the loaded comment already has more than five
        // images, freeSlots is negative, and coerceAtLeast(0) keeps take() from throwing on a
        // negative count.
        val freeSlots = MAX_IMAGES - filesCount
        if (uris.size > freeSlots) viewState.showError(R.string.calendar_post_create_error_max_images)
        val accepted = uris.take(freeSlots.coerceAtLeast(0))
        if (accepted.isEmpty()) return
        // concatMap compresses one image at a time in pick order, so the paths reach newFiles in
        // that order. A failed compression ends the stream, so later uris in the batch are not
        // added.
        compositeDisposable.add(
            Observable.fromIterable(accepted)
                .concatMap { uri -> Observable.fromCallable { compressHelper.compressImage(uri, MAX_WIDTH, MAX_HEIGHT) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    newFiles.add(path)
                    viewState.addImage(path)
                }, { error ->
                    error.printStackTrace()
                    viewState.showError(R.string.post_error_image_failed)
                })
        )
    }

    fun removeFile(filePath: String) {
        // Matches by image address. A path that is not a server image is taken to be a local file
        // from addImages.
        val image = currentImages.firstOrNull { it.image == filePath }
        if (image != null) {
            currentImages.remove(image)
            // Nothing is deleted on the server here; the id is only sent with the next
            // editComment.
            deletedImageIds.add(image.id)
        } else {
            // Removing a path that is not in the list changes nothing, but the view is still told
            // to remove it.
            newFiles.remove(filePath)
        }
        viewState.removeImage(filePath)
    }

    fun openCommunityRules() {
        postNavigator.showCommunityRulesDialog()
    }

    /**
     * Empty text is refused. isShocked stays null when no new warning answer was given, which
     * leaves the comment's flag as it is.
     */
    fun editComment(commentId: Int, updatedText: String, isShocked: Boolean? = null) {
        // isBlank also refuses text made only of whitespace.
        if (updatedText.isBlank()) {
            viewState.showError(R.string.post_empty_comment_prohibited)
            return
        }
        viewState.hideKeyboard()
        viewState.updateProgress(true)
        compositeDisposable.add(
            repositoryComments.updateComment(
                commentId,
                updatedText,
                newFiles.map { Uri.fromFile(File(it)).toString() },
                deletedImageIds.toList(),
                isShocked
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.updateProgress(false) }
                .subscribe({ postNavigator.exit() }, { error ->
                    error.printStackTrace()
                    viewState.showError(R.string.post_error_action_failed)
                })
        )
    }

    fun backClick() {
        postNavigator.exit()
    }

    /**
     * MAX_WIDTH and MAX_HEIGHT are the bounds handed to compressImage for each picked image.
     */
    companion object {
        private const val MAX_IMAGES = 5
        private const val MAX_WIDTH = 1080f
        private const val MAX_HEIGHT = 720f
    }
}
