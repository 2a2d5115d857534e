package com.ralvidor.babyinside.mvp.presenter.stiker

import android.graphics.Typeface
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.mvp.view.CreateCollageView
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.presentation.fragment.collage.ConfirmMode
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.view.sticker.Sticker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import moxy.MvpPresenter

/**
 * Third step of the photo editor: text and image stickers are put on the cropped photo, and the
 * result is written to getOutFile() for the share screen.
 */
class CreateCollagePresenter(
    private val repositoryStickers: RepositoryStickers,
    private val fileHelper: FileHelper,
    private val mainNavigator: MainNavigator
) : MvpPresenter<CreateCollageView>() {

    /**
     * The stickers of the screen while its view is recreated.
     */
    var stickers: List<Sticker>? = null

    /**
     * The size of the photo on screen, in pixels, once it is known.
     */
    var imageSizes: Pair<Int, Int>? = null

    /**
     * The finished collage is written here, a file in the app's cache, which the share screen can
     * hand to other apps; saving moves it to the saved collages.
     */
    private val collageFile: File by lazy { fileHelper.createTempFile(COLLAGE_FILE_PREFIX, COLLAGE_FILE_SUFFIX) }

    /**
     * Only one sticker download at a time: a new download or a cancel disposes the previous one.
     */
    private var loadStickerDisposable: Disposable? = null

    /**
     * The same file on every call; it is created in the cache on first use.
     */
    fun getOutFile(): File = collageFile

    /**
     * Downloads the picked image sticker; the progress shows meanwhile and cancelling it drops the
     * download.
     */
    fun loadImageSticker(url: String) {
        // A download still running is dropped, so only the last picked sticker is added.
        loadStickerDisposable?.dispose()
        viewState.showProgress()
        loadStickerDisposable = repositoryStickers.loadDrawable(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { drawable ->
                    viewState.hideProgress()
                    viewState.addImageSticker(drawable)
                },
                {
                    // The progress is hidden on failure too, or it would stay on screen.
                    viewState.hideProgress()
                    it.printStackTrace()
                }
            )
    }

    fun cancelLoadSticker() {
        loadStickerDisposable?.dispose()
        loadStickerDisposable = null
    }

    /**
     * May be called off the main thread (after the file is written); navigation runs on it.
     */
    fun navigateToShareSticker() {
        // The navigation is posted to the main thread's queue, so it runs after this call returns
        // even when called from the main thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            mainNavigator.navigateToShareSticker(collageFile.absolutePath)
        }
    }

    /**
     * The sticker's font file is not known here, so the model carries no font name.
     */
    fun navigateToEditTextSticker(text: String, color: Int, typeface: Typeface) {
        mainNavigator.navigateToEditTextSticker(StickerTextModel(text, typeface, "", color))
    }

    fun navigateToCreateTextSticker() {
        mainNavigator.navigateToCreateTextSticker()
    }

    fun navigateToCreateImageSticker() {
        mainNavigator.navigateToCreateImageSticker()
    }

    fun showConfirmDialog(mode: ConfirmMode) {
        mainNavigator.showConfirmDialog(mode)
    }

    override fun onDestroy() {
        // The download is dropped with the screen, so its result never reaches a view that is
        // gone.
        cancelLoadSticker()
        super.onDestroy()
    }

    private companion object {
        const val COLLAGE_FILE_PREFIX = "collage_"
        const val COLLAGE_FILE_SUFFIX = ".jpeg"
    }
}
