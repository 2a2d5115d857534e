package com.ralvidor.babyinside.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ralvidor.babyinside.R

/**
 * Tells how the term is corrected by an ultrasound: the date of the scan and the embryo's
 * crown-rump length measured on it.
 */
class CorrectDateByUltrsoundDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built in onCreateDialog, so it is rebuilt with the fragment after
        // recreation.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.calendar_correction_week_title)
            .setMessage(R.string.correct_date_by_ultrasound_dialog_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create()
    }
}
