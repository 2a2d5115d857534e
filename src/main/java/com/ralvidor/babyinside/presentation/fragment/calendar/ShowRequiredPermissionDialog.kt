/*
 * Shows a dialog with a transparent window that waits for the camera and storage permissions. It
 * closes once they are granted. The settings button opens this app's system details page. The
 * dialog requests both permissions again whenever it is unhidden. onResume dismisses it if the
 * camera permission is already held, which covers returning from settings.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralvidor.babyinside.databinding.DialogRequiredPermissionBinding

class ShowRequiredPermissionDialog : DialogFragment() {
    companion object {
        private const val PACKAGE = "package"
    }

    private lateinit var binding: DialogRequiredPermissionBinding

    /**
     * Registered as a field initializer, because the activity result API requires registration
     * before the fragment is started.
     */
    private val permissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsStatusMap ->
            if (permissionsStatusMap.values.all { it }) {
                dismiss()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRequiredPermissionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the default window background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnGoToSettings.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Builds a "package:<this app>" URI so the settings screen opens on this app's
                    // page.
                    data = Uri.fromParts(PACKAGE, requireContext().packageName, null)
                }
            )
        }
    }

    /**
     * Runs only when the hidden state changes, not when the dialog is first shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            permissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from settings with the camera permission that the moments screen asks for
        // granted closes the dialog.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            dismiss()
        }
    }

}
