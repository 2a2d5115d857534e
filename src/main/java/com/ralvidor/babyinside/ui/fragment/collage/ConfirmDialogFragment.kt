/*
 * Shows a yes/no confirmation whose title, description, icon and confirm label depend on the
 * ConfirmMode stored in the arguments. Callers build it with newInstance, which stores that mode.
 * The binding is set in onCreateView and read in onViewCreated. Either button posts a result with
 * the mode to the host activity's fragment manager under RESULT_KEY, then dismisses the dialog.
 */
package com.ralvidor.babyinside.ui.fragment.collage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.DialogFragmentConfirmBinding

class ConfirmDialogFragment : DialogFragment() {

    companion object {
        const val MODE_EXTRA = "MODE"
        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_VALUE = "RESULT_VALUE"

        /**
         * Stores the mode as a Serializable argument, so the framework restores it when it
         * recreates the fragment.
         */
        fun newInstance(mode: ConfirmMode): ConfirmDialogFragment =
            ConfirmDialogFragment().apply {
                arguments = bundleOf(MODE_EXTRA to mode)
            }
    }

    private lateinit var binding: DialogFragmentConfirmBinding

    /**
     * The mode is read from the arguments on every access. A missing or wrong-typed value throws
     * IllegalArgumentException, so the fragment must be created through newInstance.
     */
    private val mode: ConfirmMode
        get() = (arguments?.getSerializable(MODE_EXTRA) as? ConfirmMode)
            ?: throw IllegalArgumentException("Invalid mode]")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DialogFragmentConfirmBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(
            when (mode) {
                ConfirmMode.DeleteText -> R.string.premium_allert_text_delete
                ConfirmMode.DeleteImage -> R.string.premium_allert_photo_delete
                ConfirmMode.DeleteSticker -> R.string.premium_allert_sticker_delete
                ConfirmMode.Exit -> R.string.premium_allert_back_title
            }
        )
        // Only Exit has a description. Every other mode gets an empty string, which the next
        // statement uses to hide the view.
        binding.description.text = when (mode) {
            ConfirmMode.Exit -> getString(R.string.premium_allert_back_description)
            else -> ""
        }
        binding.description.isVisible =
            binding.description.text.isNotEmpty()

        binding.ivIcon.setImageResource(
            when (mode) {
                ConfirmMode.DeleteText -> R.drawable.ic_delete_text_sticker
                ConfirmMode.DeleteImage, ConfirmMode.DeleteSticker -> R.drawable.ic_sticker_delete_image
                ConfirmMode.Exit -> R.drawable.ic_sticker_warning
            }
        )

        binding.btnYes.setText(
            when (mode) {
                ConfirmMode.Exit -> R.string.premium_allert_back_btn_exit
                else -> R.string.premium_allert_btn_delete
            }
        )

        binding.btnYes.setOnClickListener {
            setResult(Activity.RESULT_OK)
            dismiss()
        }
        binding.btnNo.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            dismiss()
        }
    }

    /**
     * Nothing is sent while the fragment has no activity. The mode is sent with the result so one
     * listener can tell which confirmation was answered: for example, RESULT_OK with DeleteImage
     * confirms an image deletion.
     */
    private fun setResult(resultOk: Int) {
        if (activity != null) {
            activity?.supportFragmentManager.let {
                it?.setFragmentResult(
                    RESULT_KEY,
                    bundleOf(RESULT_VALUE to resultOk, MODE_EXTRA to mode)
                )
            }
        }
    }
}
