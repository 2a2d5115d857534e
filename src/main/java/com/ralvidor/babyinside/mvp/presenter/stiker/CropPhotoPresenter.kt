package com.ralvidor.babyinside.mvp.presenter.stiker

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.AspectRatioModel
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.mvp.view.CropPhotoView
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import java.io.File
import moxy.MvpPresenter

/**
 * Second step of the photo editor: the photo is cropped to one of the offered aspect ratios and
 * written to outFilePath.
 */
class CropPhotoPresenter(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val mainNavigator: MainNavigator,
    private val fileHelper: FileHelper
) : MvpPresenter<CropPhotoView>() {

    /**
     * Where the crop screen writes the cropped photo, in the app's cache.
     */
    val outFilePath: File by lazy { File(context.cacheDir, CROPPED_FILE_NAME) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The label is read in the app's chosen language rather than the device's. For the ratios
        // below, 9:16 is 0.5625, a tall frame, and 16:9 is about 1.78, a wide one.
        val original = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())
            .getString(R.string.crop_photo_ratio_original)
        // A ratio is width to height; 0 keeps the photo's own proportions.
        viewState.setRatioList(
            listOf(
                AspectRatioModel(original, 0F),
                AspectRatioModel("1:1", 1F),
                AspectRatioModel("4:5", 4F / 5F),
                AspectRatioModel("3:4", 3F / 4F),
                AspectRatioModel("2:3", 2F / 3F),
                AspectRatioModel("9:16", 9F / 16F),
                AspectRatioModel("16:9", 16F / 9F)
            )
        )
    }

    /**
     * Called once the cropped photo is written.
     */
    fun saveCroppedFile() {
        viewState.openNextScreen(outFilePath.absolutePath)
    }

    /**
     * The collage editor takes the place of the crop screen.
     */
    fun navigateToCollages() {
        mainNavigator.replaceCollageScreen(outFilePath.absolutePath)
    }

    fun back() {
        mainNavigator.exit()
    }

    private companion object {
        /**
         * One fixed name, so every crop writes over the previous one.
         */
        const val CROPPED_FILE_NAME = "cropped_photo.jpg"
    }
}
