/*
 * Shows a photo in a uCrop view so the user can crop it for a collage or a post. The open mode
 * from the arguments sets the frame style, whether aspect ratios can be chosen and where the
 * result goes. The presenter supplies the output file, and it supplies the ratio list through
 * setRatioList. Tapping Next crops into that file, and the crop callback then tracks the chosen
 * ratio and asks the presenter to save. openNextScreen, a view callback, either navigates to
 * collages or returns the path as a fragment result and goes back.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.AspectRatioModel
import com.ralvidor.babyinside.databinding.FragmentCropPhotoBinding
import com.ralvidor.babyinside.mvp.presenter.stiker.CropPhotoPresenter
import com.ralvidor.babyinside.mvp.view.CropPhotoView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.adapters.CropAspectRatioAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.yalantis.ucrop.callback.BitmapCropCallback

import java.io.File

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class CropPhotoFragment :
    BaseMvpFragment<CropPhotoPresenter, CropPhotoView, FragmentCropPhotoBinding>(R.layout.fragment_crop_photo),
    CropPhotoView {
    companion object {
        private const val FILE_PATH_EXTRA = "file_path"
        private const val CROP_OPEN_MODE_EXTRA = "crop_open_mode"
        private const val PHOTO_CROP_QUALITY = 90
        /**
         * Listeners register under RESULT and read the cropped path from the bundle under
         * RESULT_KEY; both hold the same text.
         */
        val RESULT_KEY: String = "CropPhotoFragment_result"
        val RESULT: String = "CropPhotoFragment_result"
        fun newInstance(
            path: String,
            mode: CropOpenMode,
        ) = CropPhotoFragment().apply {
            arguments = bundleOf(
                FILE_PATH_EXTRA to path,
                CROP_OPEN_MODE_EXTRA to mode,
            )
        }
    }

    @Inject
    lateinit var trackerHelper: TrackerHelper

    private val adapter by lazy {
        CropAspectRatioAdapter {
            with(binding.cvImage.cropImageView) {
                setTargetAspectRatio(it.ratio)
                if (it.isOriginal) {
                    // The original ratio zooms out to minScale after a 500 ms post, not at once,
                    // so the whole image fits the new frame.
                    postDelayed({ zoomOutImage(minScale) }, 500)
                }
            }
        }
    }

    private val cropImageCallback = object : BitmapCropCallback {
        override fun onBitmapCropped(
            resultUri: Uri,
            offsetX: Int,
            offsetY: Int,
            imageWidth: Int,
            imageHeight: Int,
        ) {
            // selected() can be null; tracking is then skipped, but the save still runs.
            adapter.selected()?.also {
                trackRationChange(it)
            }
            // By now uCrop has written the crop to the output URI given in onViewCreated, which is
            // presenter.outFilePath.
            presenter.saveCroppedFile()
        }

        override fun onCropFailure(t: Throwable) {

        }
    }

    override val binding: FragmentCropPhotoBinding by viewBinding(CreateMethod.BIND)

    private val filePath by lazy { arguments?.getString(FILE_PATH_EXTRA).orEmpty() }
    /**
     * This is null when the argument is missing or not a CropOpenMode. The frame is then
     * transparent, the ratio list is hidden and openNextScreen does nothing.
     */
    private val openMode by lazy { arguments?.getSerializable(CROP_OPEN_MODE_EXTRA) as? CropOpenMode }

    override val presenter: CropPhotoPresenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Crops to JPEG at quality 90, and the outcome arrives in cropImageCallback.
            tvNext.setOnClickListener {
                binding.cvImage.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.JPEG,
                    PHOTO_CROP_QUALITY,
                    cropImageCallback,
                )
            }
            cvImage.cropImageView.isRotateEnabled = false
            cvImage.overlayView.setShowCropGrid(false)
            // Collages get a white frame. Posts and a missing mode get a transparent one, and only
            // Posts dim everything outside a circle.
            cvImage.overlayView.setCropFrameColor(
                if (openMode == CropOpenMode.Collages) {
                    ContextCompat.getColor(requireContext(), R.color.white)
                } else {
                    ContextCompat.getColor(requireContext(), android.R.color.transparent)
                },
            )
            cvImage.overlayView.setCircleDimmedLayer(openMode == CropOpenMode.Posts)
            cvImage.cropImageView.setImageUri(
                Uri.fromFile(File(filePath)),
                Uri.fromFile(presenter.outFilePath),
            )
            // Only collages let the user pick an aspect ratio.
            rvRatioList.isVisible = openMode == CropOpenMode.Collages
            rvRatioList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvRatioList.adapter = adapter
        }
    }

    override fun setRatioList(list: List<AspectRatioModel>) {
        adapter.setItems(list)
        // Preselects the first ratio; list.first() throws NoSuchElementException on an empty list.
        adapter.setSelected(list.first())
    }

    override fun openNextScreen(path: String) {
        when (openMode) {
            CropOpenMode.Collages -> presenter.navigateToCollages()
            CropOpenMode.Posts -> {
                // Sends the cropped path to whoever listens under RESULT before popping this
                // screen.
                setFragmentResult(RESULT, bundleOf(RESULT_KEY to path))
                presenter.back()
            }

            else -> Unit
        }
    }

    private fun trackRationChange(model: AspectRatioModel) {
        // Ratio events are sent only outside Posts mode. For example, a ratio with text 4:5 logs
        // Type as 4:5_selected, and the original ratio logs Original_selected.
        if (openMode == CropOpenMode.Posts) return
        trackerHelper.trackEvent(
            R.string.photo_editor,
            R.string.photo_editor_2nd_step_aspect_ratio_selected,
            mapOf(
                "Type" to ((if (model.isOriginal) "Original" else model.text) + "_selected"),
            ),
        )
    }
}
