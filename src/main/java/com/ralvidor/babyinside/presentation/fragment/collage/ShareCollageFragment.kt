/*
 * Shows a finished collage image read from a file path and lets the user share it or save it to
 * the gallery. The path enters through newInstance's arguments bundle and is read once by the lazy
 * filePath. The done button either saves right away or first asks for storage permission; the
 * launcher's grant callback then runs the same save. Saving runs on the IO dispatcher, waits on
 * the repository result, then switches to the main thread for a toast and, on success, navigation
 * back to the calendar. Tracker events are sent when the screen is created and on each button
 * press.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryStickers
import com.ralvidor.babyinside.databinding.FragmentShareCollageBinding
import com.ralvidor.babyinside.platform.IntentHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.view.sticker.StickerUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareCollageFragment : BaseFragment() {
    @Inject
    lateinit var trackerHelper: TrackerHelper
    @Inject
    lateinit var repositoryStickers: RepositoryStickers
    @Inject
    lateinit var mainNavigator: MainNavigator
    @Inject
    lateinit var intentHelper: IntentHelper
    private lateinit var binding: FragmentShareCollageBinding

    /**
     * Read lazily on first use and then kept, so the arguments bundle is only read once per
     * fragment instance.
     */
    private val filePath by lazy { arguments?.getString(FILE_PATH_EXTRA) ?: "" }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so rebuilding the view does not send the
        // show event again.
        trackerHelper.trackEvent(R.string.photo_editor, R.string.photo_editor_4th_step_screen_show)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareCollageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both Glide caches are turned off, so the image is decoded from the file on disk each
        // time instead of coming from a cache.
        Glide.with(requireContext())
            .load(filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivImage)

        binding.ivDone.setOnClickListener {
            // From Android 13 on, saving to the gallery needs no storage permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                saveCollageToGallery()
            } else {
                saveStickerPermissions.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Sent on every press, even when the save then waits for a permission answer or never
            // happens.
            trackerHelper.trackEvent(
                R.string.photo_editor, R.string.photo_editor_4th_step_done_btn_clicked
            )
        }
        binding.btnShare.setOnClickListener {
            intentHelper.shareFile(filePath)
            trackerHelper.trackEvent(
                R.string.photo_editor, R.string.photo_editor_4th_step_screen_share_btn_clicked
            )
        }
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is started, as the Activity Result API requires; a denied permission
     * leads to nothing, with no message.
     */
    private val saveStickerPermissions =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            if (permission) {
                saveCollageToGallery()
            }
        }

    private fun saveCollageToGallery() {
        // Taken before launching, so the coroutine never calls requireContext, which throws once
        // the fragment is detached.
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Blocks this IO thread until the repository returns the saved file; an exception
                // from this call or from the gallery save is handled by the catch below.
                val file = repositoryStickers.saveCollagePhoto(filePath).blockingGet()
                StickerUtils.saveToGallery(context, file)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, R.string.create_collage_save_error, Toast.LENGTH_SHORT).show()
                }
                // Ends the coroutine early, so a failed save shows only the error toast and never
                // navigates away.
                return@launch
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context, R.string.share_collage_success, Toast.LENGTH_SHORT
                ).show()
                mainNavigator.backToCalendar()
            }
        }
    }

    companion object {
        private const val FILE_PATH_EXTRA = "file_path"
        /**
         * Fragments are recreated from their arguments bundle, so the path has to travel there and
         * not through a constructor.
         */
        fun newInstance(path: String) = ShareCollageFragment().apply {
            arguments = bundleOf(FILE_PATH_EXTRA to path)
        }
    }
}
