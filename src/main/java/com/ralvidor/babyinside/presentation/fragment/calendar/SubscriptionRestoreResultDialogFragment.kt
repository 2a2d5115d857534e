/*
 * Shows a cancelable warning alert whose text comes from the fragment arguments. newInstance puts
 * the message in a bundle, and onCreateDialog reads it back when the dialog is built, so the text
 * survives when the fragment is re-created.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ralvidor.babyinside.R

class SubscriptionRestoreResultDialogFragment() : DialogFragment() {

    /**
     * Read again on each access. It gives an empty message when there are no arguments or no
     * string under the key, for example when the fragment is built with the plain constructor.
     */
    private val message: String
        get() = arguments?.getString(MESSAGE_EXTRA) ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_warning)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok) { _, _ -> }
            .setCancelable(true)
            .create()
    }

    companion object {
        const val TAG = "SubscriptionRestoreResultDialogFragment"
        private const val MESSAGE_EXTRA = "MESSAGE"

        fun newInstance(message: String): SubscriptionRestoreResultDialogFragment {
            return SubscriptionRestoreResultDialogFragment().apply {
                arguments = bundleOf(MESSAGE_EXTRA to message)
            }
        }
    }
}
