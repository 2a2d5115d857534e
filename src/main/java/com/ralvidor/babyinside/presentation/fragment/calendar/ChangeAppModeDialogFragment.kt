/*
 * Shows a dialog anchored at the top of the screen for choosing between pregnancy mode and baby
 * mode. The Moxy presenter pushes the toolbar date and each mode's text and checkmark through the
 * view methods. A tap on either row hands the chosen mode to the presenter and closes the dialog.
 * Every dismissal posts an empty DISMISS_RESULT to the parent fragment manager so the host can
 * react.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.databinding.DialogFragmentChangeAppModeBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.ChangeAppModePresenter
import com.ralvidor.babyinside.mvp.view.ChangeAppModeView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpDialogFragment

import moxy.ktx.moxyPresenter

class ChangeAppModeDialogFragment :
    BaseMvpDialogFragment<ChangeAppModePresenter, ChangeAppModeView, DialogFragmentChangeAppModeBinding>(),
    ChangeAppModeView {

    companion object {
        /**
         * Request key for the empty dismissal result; a listener must be registered on the parent
         * fragment manager under this key to receive it.
         */
        const val DISMISS_RESULT = "DISMISS_RESULT"
        const val TAG = "ChangeAppModeDialogFragment"

        fun newInstance(): ChangeAppModeDialogFragment {
            return ChangeAppModeDialogFragment()
        }
    }

    /**
     * Created once through presenterProvider and retained by Moxy across configuration changes.
     */
    override val presenter: ChangeAppModePresenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<DialogFragmentChangeAppModeBinding>(CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Removes the default dialog background and pins the window to the top-start corner.
            window?.apply {
                setGravity(Gravity.TOP or Gravity.START)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvToolbarDate.isSelected = true
            // changeMode runs before dismiss, so the presenter has the choice before
            // DISMISS_RESULT is posted.
            rlPragnancy.setOnClickListener {
                presenter.changeMode(AppMode.Pregnancy)
                dismiss()
            }
            rlBaby.setOnClickListener {
                presenter.changeMode(AppMode.Baby)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the layout applies here: full width, with height
        // following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on any dismissal, including back press, not only after a mode is picked.
        parentFragmentManager.setFragmentResult(DISMISS_RESULT, bundleOf())
    }

    override fun updateToolbarDate(title: String) {
        binding.tvToolbarDate.text = title
    }

    override fun updatePregnancyData(dateOfChildBirth: String, isChecked: Boolean) {
        // Prefixes the given date with a localized label, joined by a single space.
        binding.tvPragnancyDescription.text = resources.getString(R.string.period_info_section_date_of_childbirth) + " " + dateOfChildBirth
        binding.ivPragnancyCheck.isVisible = isChecked
    }

    override fun updateBabyData(title: String, description: String, isChecked: Boolean) {
        binding.tvBabyTitle.text = title
        binding.tvBabyDescription.text = description
        binding.ivBabyCheck.isVisible = isChecked
    }
}
