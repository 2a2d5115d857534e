/*
 * Shows a bottom sheet whose title, description and up to two buttons come from a
 * PostInfoDialogType argument. Tapping a button records which one was tapped and dismisses the
 * sheet. On every dismissal, onDismiss bundles the dialog type with any recorded tap flags and
 * publishes it as a fragment result under REQUEST_KEY. Create it through newInstance so that
 * dialogType is set before onViewCreated reads it.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.databinding.FragmentPostInfoBinding

class PostInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: FragmentPostInfoBinding? = null
    private var dialogType by argument<PostInfoDialogType>()

    /**
     * Null means the button was not tapped. onDismiss writes a key only for a non-null flag, so a
     * listener sees the key missing rather than false.
     */
    private var isTapPrimary: Boolean? = null
    private var isTapSecondary: Boolean? = null

    companion object {
        const val REQUEST_KEY = "register_success_request_key"
        const val TAG = "RegisterSuccessDialog"

        fun newInstance(dialogType: PostInfoDialogType): PostInfoBottomSheetDialogFragment {
            val fragment = PostInfoBottomSheetDialogFragment()
            fragment.dialogType = dialogType
            return fragment
        }

        const val DIALOG_TYPE_EXTRA = "dialog_type"
        const val IS_TAP_PRIMARY_EXTRA = "is_tap_primary"
        const val IS_TAP_SECONDARY_EXTRA = "is_tap_secondary"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_post_info, container, false)
        binding = FragmentPostInfoBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            tvTitle.setText(dialogType.title)
            tvDescription.setText(dialogType.description)


            btnPrimary.apply {
                // The button gets the base text colour and a tint only when the type supplies a
                // colour; otherwise the layout's own styling stays.
                dialogType.primaryButtonColor?.let {
                    setTextColor(resources.getColor(R.color.colorTextBase))
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(it))
                }
                // Empty text hides the button, so a type can show one button or two.
                this.isVisible = dialogType.primaryButtonText.isNotEmpty()
                text = dialogType.primaryButtonText
                setOnClickListener {
                    isTapPrimary = true
                    dismiss()
                }
            }

            btnSecondary.apply {
                dialogType.secondaryButtonColor?.let {
                    setTextColor(resources.getColor(R.color.colorTextBase))
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(it))
                }
                this.isVisible = dialogType.secondaryButtonText.isNotEmpty()
                text = dialogType.secondaryButtonText
                setOnClickListener {
                    isTapSecondary = true
                    dismiss()
                }


                // With priority on, the secondary button is the one set in bold, not the primary.
                if (dialogType.useButtonsPriority)
                    setTypeface(this.typeface, Typeface.BOLD)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val result = bundleOf(DIALOG_TYPE_EXTRA to dialogType)
        isTapPrimary?.let { result.putBoolean(IS_TAP_PRIMARY_EXTRA, it) }
        isTapSecondary?.let { result.putBoolean(IS_TAP_SECONDARY_EXTRA, it) }
        // This runs for button taps and for any other dismissal alike, so a listener must check
        // the tap flags rather than assume a button was pressed.
        setFragmentResult(REQUEST_KEY, result)
        super.onDismiss(dialog)
    }

}
