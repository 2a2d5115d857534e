package com.ralvidor.babyinside.mvp.presenter.stiker

import android.net.Uri
import com.ralvidor.babyinside.mvp.view.TakePhotoView
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.presentation.fragment.collage.CropOpenMode
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import moxy.MvpPresenter

/**
 * First step of the photo editor: a photo from the camera or the gallery goes on to the crop
 * screen.
 */
class TakePhotoPresenter(
    private val fileHelper: FileHelper,
    private val mainNavigator: MainNavigator
) : MvpPresenter<TakePhotoView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The camera writes its picture here, a file in the app's cache.
     */
    val tempFile: File by lazy { fileHelper.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX) }

    /**
     * After the camera has written tempFile.
     */
    fun openCropPhotoScreen() {
        // tempFile is created once per presenter, so every camera shot on this screen goes to the
        // same path.
        mainNavigator.navigateToCropPhoto(tempFile.absolutePath, CropOpenMode.Collages)
    }

    /**
     * A picked image is first copied to a file of the app, off the main thread.
     */
    fun openCropPhotoScreen(uri: Uri) {
        // A failed copy is only logged; the screen stays and nothing opens.
        compositeDisposable.add(
            Single.fromCallable { fileHelper.getFilePathFromUri(uri) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { path -> mainNavigator.navigateToCropPhoto(path, CropOpenMode.Collages) },
                    { it.printStackTrace() }
                )
        )
    }

    override fun onDestroy() {
        // Clearing drops a copy still running, so no navigation follows a closed screen.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private companion object {
        const val TEMP_FILE_PREFIX = "photo_"
        const val TEMP_FILE_SUFFIX = ".jpg"
    }
}
