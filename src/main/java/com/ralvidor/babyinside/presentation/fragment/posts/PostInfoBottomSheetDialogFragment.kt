/*
 * Shows a bottom sheet whose title, description and two buttons are all taken from a
 * PostInfoDialogType, and reports which button closed it. newInstance stores the type through the
 * argument delegate, onCreateView inflates and binds the layout, and onViewCreated fills the views
 * from the type and wires the buttons. Tapping a button sets a flag and dismisses the sheet.
 * onDismiss then publishes a fragment result under REQUEST_KEY that carries the dialog type and
 * whichever tap flag was set.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.databinding.FragmentPostInfoBinding

class PostInfoBottomSheetDialogFragment() : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "RegisterSuccessDialog"

        const val REQUEST_KEY = "register_success_request_key"

        const val DIALOG_TYPE_EXTRA = "dialog_type"

        const val IS_TAP_PRIMARY_EXTRA = "is_tap_primary"

        const val IS_TAP_SECONDARY_EXTRA = "is_tap_secondary"

        fun newInstance(dialogType: PostInfoDialogType) = PostInfoBottomSheetDialogFragment().apply {
            this.dialogType = dialogType
        }
    }

    private var dialogType: PostInfoDialogType by argument()
    private var binding: FragmentPostInfoBinding? = null

    /**
     * Each flag stays null until its button is tapped; onDismiss adds an extra only for a non-null
     * flag, so a listener finds the key missing rather than set to false.
     */
    private var isTapPrimary: Boolean? = null
    private var isTapSecondary: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_post_info, container, false)
        binding = FragmentPostInfoBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvTitle.text = getString(dialogType.title)
            tvDescription.text = getString(dialogType.description)
            btnPrimary.apply {
                val color = dialogType.primaryButtonColor
                // A null colour leaves the button's own text colour and tint as they are;
                // otherwise the text uses the base text colour over the given tint.
                if (color != null) {
                    setTextColor(resources.getColor(R.color.colorTextBase))
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(color))
                }
                val text = getString(dialogType.primaryButtonText)
                // If the resolved string is empty, the button is set to GONE, so a dialog type can
                // show a single button.
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                setOnClickListener {
                    isTapPrimary = true
                    dismiss()
                }
            }
            btnSecondary.apply {
                val color = dialogType.secondaryButtonColor
                if (color != null) {
                    setTextColor(resources.getColor(R.color.colorTextBase))
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(color))
                }
                val text = getString(dialogType.secondaryButtonText)
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                setOnClickListener {
                    isTapSecondary = true
                    dismiss()
                }
                // When useButtonsPriority is set, the secondary button's text is drawn bold in its
                // current typeface.
                if (dialogType.useButtonsPriority) setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val extras = bundleOf(DIALOG_TYPE_EXTRA to dialogType)
        // onDismiss runs for every dismissal, so closing the sheet without a button yields a
        // result holding only the dialog type.
        isTapPrimary?.let { extras.putBoolean(IS_TAP_PRIMARY_EXTRA, it) }
        isTapSecondary?.let { extras.putBoolean(IS_TAP_SECONDARY_EXTRA, it) }
        setFragmentResult(REQUEST_KEY, extras)
        super.onDismiss(dialog)
    }
}
