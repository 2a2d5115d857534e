/*
 * Shows a live camera preview where the user can capture a photo or pick one from the gallery,
 * then hands the image to the presenter to open the crop screen. The gallery path passes the
 * picked Uri straight to openCropPhotoScreen. The camera path first writes the capture into the
 * presenter's tempFile, then calls openCropPhotoScreen without an argument. Below Android 13 the
 * gallery opens only after the storage permission result comes back; from Android 13 it opens
 * directly. The flash and camera-switch buttons change CameraView settings and redraw the flash
 * icon through updateCameraLightState.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentTakePhotoBinding
import com.ralvidor.babyinside.mvp.presenter.stiker.TakePhotoPresenter
import com.ralvidor.babyinside.mvp.view.TakePhotoView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class TakeFragmentPhoto :
    BaseMvpFragment<TakePhotoPresenter, TakePhotoView, FragmentTakePhotoBinding>(R.layout.fragment_take_photo),
    TakePhotoView {

    /**
     * Requested only on devices below Android 13, from the gallery button.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override val binding: FragmentTakePhotoBinding by viewBinding(CreateMethod.BIND)

    override val presenter: TakePhotoPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var trackerHelper: TrackerHelper

    /**
     * Registered in a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires. A null Uri (the picker was cancelled) skips both the tracking
     * and the navigation.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                trackerHelper.trackEvent(
                    R.string.photo_editor,
                    R.string.photo_editor_1st_step_add_photo,
                    mapOf("Type" to "Gallery")
                )
                presenter.openCropPhotoScreen(it)
            }
        }

    private val takePicturePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty result map counts as granted. For example, {WRITE_EXTERNAL_STORAGE=false}
            // gives false, so the picker is not launched and "Not_granted" is tracked. The event
            // is tracked in both outcomes.
            val result = if (it.isEmpty()) true else it.all { it.value }
            if (result) {
                takePictureLauncher.launch(IMAGE_FILTER)
            }
            trackerHelper.trackEvent(
                R.string.photo_editor,
                R.string.photo_editor_gallery_access,
                mapOf("Result" to if (result) "Granted" else "Not_granted")
            )
        }

    private val cameraListener = Listener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivClose.setOnClickListener {
                activity?.onBackPressed()
            }
            ivTake.setOnClickListener {
                camera.takePicture()
            }
            ivFlash.setOnClickListener {
                // Toggles only between ON and OFF: OFF goes to ON, ON goes to OFF, and TORCH or
                // AUTO also go to ON.
                camera.flash = when (camera.flash) {
                    Flash.OFF -> Flash.ON
                    Flash.TORCH -> Flash.ON
                    Flash.ON -> Flash.OFF
                    Flash.AUTO -> Flash.ON
                }
                updateCameraLightState()
                trackerHelper.trackEvent(
                    R.string.photo_editor,
                    R.string.photo_editor_1st_step_flash
                )
            }
            ivSwitchCamera.setOnClickListener {
                camera.facing = when (camera.facing) {
                    Facing.BACK -> Facing.FRONT
                    Facing.FRONT -> Facing.BACK
                }
                // The icon is redrawn from whatever flash value the camera reports after the
                // facing change.
                updateCameraLightState()
                trackerHelper.trackEvent(
                    R.string.photo_editor,
                    R.string.photo_editor_1st_step_rotate_camera
                )
            }
            ivGallery.setOnClickListener {
                // From Android 13 (TIRAMISU) the picker is launched without asking for storage
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    takePictureLauncher.launch(IMAGE_FILTER)
                } else {
                    takePicturePermissions.launch(permissions)
                }
            }
            // The initial flash is OFF, so the updateCameraLightState call at the end shows the
            // "off" icon.
            camera.flash = Flash.OFF
            camera.grid = Grid.DRAW_3X3
            camera.setGridColor(ContextCompat.getColor(requireContext(), R.color.white))
            // Binds the camera to the fragment's lifecycle so the preview opens and closes with
            // it.
            camera.setLifecycleOwner(this@TakeFragmentPhoto)
            camera.addCameraListener(cameraListener)
            updateCameraLightState()
        }
    }

    /**
     * Only Flash.OFF maps to the "off" icon; TORCH, ON and AUTO all show the "on" icon.
     */
    private fun updateCameraLightState() {
        binding.ivFlash.setImageResource(
            when (binding.camera.flash) {
                Flash.OFF -> R.drawable.ic_camera_flash_off
                Flash.TORCH -> R.drawable.ic_camera_flash_on
                Flash.ON -> R.drawable.ic_camera_flash_on
                Flash.AUTO -> R.drawable.ic_camera_flash_on
            }
        )
    }

    /**
     * Inner, so it can reach presenter and trackerHelper of the enclosing fragment.
     */
    private inner class Listener : CameraListener() {

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            trackerHelper.trackEvent(
                R.string.photo_editor,
                R.string.photo_editor_1st_step_add_photo,
                mapOf("Type" to "Camera")
            )
            // The crop screen opens only in the callback, after the picture has been written to
            // tempFile, so the presenter reads a finished file.
            result.toFile(presenter.tempFile) {
                presenter.openCropPhotoScreen()
            }
        }
    }

    companion object {
        /**
         * MIME filter passed to GetContent, limiting the picker to images.
         */
        private const val IMAGE_FILTER = "image/*"
    }
}
