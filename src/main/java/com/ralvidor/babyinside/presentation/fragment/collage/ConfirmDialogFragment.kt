/*
 * Shows a yes/no confirmation dialog. Its title, optional description, icon and confirm label all
 * depend on the ConfirmMode given to newInstance. The mode is kept in the arguments bundle and
 * read back on every access, so the dialog must be created through newInstance. Either button
 * posts the answer and the mode under RESULT_KEY on the activity's fragment manager, then
 * dismisses the dialog.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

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

        /**
         * Arguments survive recreation of the fragment, and the mode getter reads this entry back
         * with getSerializable.
         */
        fun newInstance(mode: ConfirmMode) = ConfirmDialogFragment().apply {
            arguments = bundleOf(MODE_EXTRA to mode)
        }

        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_VALUE = "RESULT_VALUE"
    }

    private lateinit var binding: DialogFragmentConfirmBinding
    /**
     * The mode is read again on every use. A missing entry, or one that is not a ConfirmMode,
     * throws, so any access before newInstance has set the arguments fails.
     */
    private val mode: ConfirmMode get() = arguments?.getSerializable(MODE_EXTRA) as? ConfirmMode ?: throw IllegalArgumentException("Invalid mode]")

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(when (mode) {
            ConfirmMode.Exit -> R.string.premium_allert_back_title
            ConfirmMode.DeleteText -> R.string.premium_allert_text_delete
            ConfirmMode.DeleteImage -> R.string.premium_allert_photo_delete
            ConfirmMode.DeleteSticker -> R.string.premium_allert_sticker_delete
        })

        binding.description.text = when (mode) {
            ConfirmMode.Exit -> getString(R.string.premium_allert_back_description)
            else -> ""
        }

        // Only Exit sets a description, so for the three delete modes the empty text hides the
        // view instead of leaving a blank gap.
        binding.description.isVisible =
                binding.description.text.isNotEmpty()


        binding.ivIcon.setImageResource(
            when(mode){
                ConfirmMode.Exit -> R.drawable.ic_sticker_warning
                ConfirmMode.DeleteText -> R.drawable.ic_delete_text_sticker
                ConfirmMode.DeleteSticker,
                ConfirmMode.DeleteImage  -> R.drawable.ic_sticker_delete_image
            }
        )

        binding.btnYes.setText(when (mode) {
            ConfirmMode.Exit -> R.string.premium_allert_back_btn_exit
            else -> R.string.premium_allert_btn_delete
        })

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
     * The result is posted on the activity's fragment manager, not the parent one, so the listener
     * must be registered there. The mode is sent back too, which lets one listener tell which
     * confirmation was answered, for example DeleteImage or DeleteText.
     */
    private fun setResult(result: Int){
        activity?.supportFragmentManager?.setFragmentResult(
                RESULT_KEY,
                bundleOf(RESULT_VALUE to result,
                        MODE_EXTRA to mode)
        )
    }
}
