/*
 * Shows a dismissible warning alert with a message chosen by the caller. newInstance stores the
 * text in the fragment arguments, and onCreateDialog reads it back when it builds the dialog, so
 * the message outlives fragment recreation.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ralvidor.babyinside.R

class SubscriptionRestoreResultDialogFragment : DialogFragment() {

    private val message: String
        get() = arguments?.getString(MESSAGE_EXTRA).orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_warning)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok) { _, _ -> }
            .setCancelable(true)
            .create()

    companion object {
        const val TAG = "SubscriptionRestoreResultDialogFragment"
        private const val MESSAGE_EXTRA = "MESSAGE"

        fun newInstance(message: String) = SubscriptionRestoreResultDialogFragment().apply {
            arguments = bundleOf(MESSAGE_EXTRA to message)
        }
    }
}
