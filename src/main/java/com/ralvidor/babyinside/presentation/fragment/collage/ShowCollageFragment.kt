/*
 * Displays a saved collage from a path argument and offers share, save-to-gallery and delete
 * actions. Delete only opens a confirmation dialog through the navigator; the file is removed
 * later, in a fragment result listener on the activity's fragment manager. The dialog and this
 * fragment are linked only by the shared result key and value names. After a confirmed delete the
 * fragment leaves the screen through the activity's back handling.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentShowPhotoBinding
import com.ralvidor.babyinside.platform.IntentHelper
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.view.sticker.StickerUtils
import java.io.File
import javax.inject.Inject

class ShowCollageFragment : BaseFragment() {

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * A getter, so the arguments are read again on each access; it throws when the fragment was
     * built without newInstance.
     */
    private val stickerPath: String
        get() = arguments?.getString(IMAGE_PATH) ?: throw IllegalArgumentException("Invalid file path")

    private lateinit var binding: FragmentShowPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the view ties the Glide request to this view's lifecycle.
        Glide.with(view).load(stickerPath).into(binding.ivImage)

        binding.btnShare.setOnClickListener {
            intentHelper.shareFile(stickerPath)
        }

        binding.btnDelete.setOnClickListener {
            // The answer does not come back from this call; it arrives through the fragment result
            // listener registered at the end of this method.
            mainNavigator.showConfirmDialog(ConfirmMode.DeleteImage)
        }

        binding.tvSave.setOnClickListener {
            // Runs on the main thread when tapped, and the success toast follows directly
            // afterwards.
            StickerUtils.saveToGallery(context!!, File(stickerPath))
            Toast.makeText(
                requireContext(), R.string.show_collage_save_success, Toast.LENGTH_LONG
            ).show()
        }

        // A result value of Activity.RESULT_OK means the deletion was confirmed
        activity?.supportFragmentManager
            ?.setFragmentResultListener("RESULT_KEY", viewLifecycleOwner) { _, bundle ->
                if (bundle.containsKey("RESULT_VALUE") && bundle.getInt("RESULT_VALUE", -1) == Activity.RESULT_OK) {
                    // A missing value falls back to -1, so this runs only for an explicit
                    // RESULT_OK; because the listener uses viewLifecycleOwner, results are
                    // delivered only while this view exists.
                    fileHelper.deleteFilesFile(stickerPath)
                    // The file on screen is now gone, so the fragment closes rather than keep
                    // showing it.
                    activity?.onBackPressed()
                }
            }
    }

    companion object {

        private const val IMAGE_PATH = "image_path"

        /**
         * The path has to go in the arguments bundle, because the stickerPath getter reads it from
         * there.
         */
        fun newInstance(path: String) = ShowCollageFragment().apply {
            arguments = bundleOf(IMAGE_PATH to path)
        }
    }
}
