/*
 * Shows a picture file in a uCrop view and, when Next is tapped, crops it to a JPEG at the
 * presenter's output path. The crop callback tracks the chosen ratio and asks the presenter to
 * save. The view callback openNextScreen then either navigates to collages or, in post mode,
 * returns the path as a fragment result and goes back. The open mode read from the arguments also
 * decides the frame colour, circular dimming and whether the ratio list is shown.
 */
package com.ralvidor.babyinside.ui.fragment.collage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.AspectRatioModel
import com.ralvidor.babyinside.databinding.FragmentCropPhotoBinding
import com.ralvidor.babyinside.mvp.presenter.stiker.CropPhotoPresenter
import com.ralvidor.babyinside.mvp.view.CropPhotoView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.adapters.CropAspectRatioAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CropPhotoFragment : BaseMvpFragment<CropPhotoPresenter, CropPhotoView, FragmentCropPhotoBinding>(
    R.layout.fragment_crop_photo
), CropPhotoView {

    companion object {

        /**
         * The request key and the bundle key are the same string; listeners read the cropped file
         * path under RESULT_KEY.
         */
        val RESULT: String = "CropPhotoFragment_result"
        val RESULT_KEY: String = "CropPhotoFragment_result"

        private const val FILE_PATH_EXTRA = "file_path"
        private const val CROP_OPEN_MODE_EXTRA = "crop_open_mode"

        /**
         * The enum is stored as a Serializable and read back by openMode.
         */
        fun newInstance(path: String, mode: CropOpenMode): CropPhotoFragment = CropPhotoFragment().apply {
            arguments = bundleOf(
                FILE_PATH_EXTRA to path,
                CROP_OPEN_MODE_EXTRA to mode
            )
        }

        /**
         * JPEG quality on the 0 to 100 scale used by bitmap compression.
         */
        private const val PHOTO_CROP_QUALITY = 90
    }

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override val presenter: CropPhotoPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentCropPhotoBinding by viewBinding()

    /**
     * Picking a ratio resizes the crop frame; for the original ratio, it also zooms out to the
     * minimum scale 500 ms later.
     */
    private val adapter: CropAspectRatioAdapter by lazy {
        CropAspectRatioAdapter(
            { model ->
                binding.cvImage.cropImageView.apply {
                    setTargetAspectRatio(model.ratio)
                    if (model.isOriginal) {
                        postDelayed({ zoomOutImage(minScale) }, 500)
                    }
                }
            }
        )
    }

    private val cropImageCallback = object : BitmapCropCallback {
        override fun onBitmapCropped(
            resultUri: Uri,
            offsetX: Int,
            offsetY: Int,
            imageWidth: Int,
            imageHeight: Int
        ) {
            // Tracking happens only if a ratio is selected, and resultUri is not passed on because
            // saveCroppedFile takes no arguments.
            adapter.selected()?.let(::trackRationChange)
            presenter.saveCroppedFile()
        }

        // A failed crop is ignored and the user stays on this screen.
        override fun onCropFailure(t: Throwable) = Unit
    }

    private val filePath: String by lazy { arguments?.getString(FILE_PATH_EXTRA) ?: "" }
    /**
     * This is null when the argument is absent or is not a CropOpenMode; null matches neither mode
     * below, giving a transparent frame, a hidden ratio list and no action in openNextScreen.
     */
    private val openMode: CropOpenMode? by lazy { arguments?.getSerializable(CROP_OPEN_MODE_EXTRA) as? CropOpenMode }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cropping runs only on Next, and its outcome arrives through cropImageCallback.
        binding.tvNext.setOnClickListener {
            binding.cvImage.cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG,
                PHOTO_CROP_QUALITY,
                cropImageCallback
            )
        }

        binding.cvImage.apply {
            cropImageView.isRotateEnabled = false
            overlayView.setShowCropGrid(false)
            overlayView.setCropFrameColor(
                when (openMode) {
                    CropOpenMode.Collages -> ContextCompat.getColor(requireContext(), R.color.ef_white)
                    else -> ContextCompat.getColor(requireContext(), android.R.color.transparent)
                }
            )
            // Only post mode dims the area outside a circle.
            overlayView.setCircleDimmedLayer(openMode == CropOpenMode.Posts)

            // The source is the passed file, and the crop is written to the file the presenter
            // supplies.
            cropImageView.setImageUri(
                Uri.fromFile(File(filePath)),
                Uri.fromFile(presenter.getOutFilePath())
            )
        }

        binding.rvRatioList.visibility = if (openMode == CropOpenMode.Collages) View.VISIBLE else View.GONE
        binding.rvRatioList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRatioList.adapter = adapter
    }

    /**
     * The first ratio is preselected, so an empty list makes first() throw.
     */
    override fun setRatioList(list: List<AspectRatioModel>) {
        adapter.setItems(list)
        adapter.setSelected(list.first())
    }

    override fun openNextScreen(path: String) {
        when (openMode) {
            CropOpenMode.Collages -> presenter.navigateToCollages()
            CropOpenMode.Posts -> {
                // The path is delivered under RESULT before leaving, so the opening screen can
                // read it once it is shown again.
                setFragmentResult(RESULT, bundleOf(RESULT_KEY to path))
                presenter.back()
            }
        }
    }

    private fun trackRationChange(model: AspectRatioModel) {
        // Tracking is skipped only in post mode; for example, the original ratio sends
        // "Original_selected", and any other ratio sends its text followed by "_selected".
        if (openMode == CropOpenMode.Posts) return
        val ration = if (model.isOriginal) "Original" else model.text
        val eventName = "${ration}_selected"
        trackerHelper.trackEvent(
            R.string.photo_editor, R.string.photo_editor_2nd_step_aspect_ratio_selected, mapOf("Type" to eventName)
        )
    }
}
