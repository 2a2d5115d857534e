/*
 * Shows an agreement text in a bottom sheet that cannot be dragged, and reports back to the caller
 * once the user accepts it. The open type is read from the fragment arguments and passed to the
 * presenter. The presenter then pushes the agreement through updateAgreement. The Next button
 * stays disabled until the confirmation toggle is selected. Confirming goes through the presenter,
 * which calls backToPrevious to publish a result under REQUEST_KEY and close the sheet.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.model.auth.AgreementType
import com.ralvidor.babyinside.databinding.FragmentUserAgreementBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.UserAgreementPresenter
import com.ralvidor.babyinside.mvp.view.UserAgreementView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment

import moxy.ktx.moxyPresenter

class UserAgreementFragment : BaseMvpBottomSheetFragment<UserAgreementPresenter, UserAgreementView, FragmentUserAgreementBinding>(), UserAgreementView {
    override val presenter: UserAgreementPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentUserAgreementBinding by viewBinding(CreateMethod.INFLATE)

    override val disableDrag = true

    private var openType: OpenType by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Privacy and rules are shown read-only, without the confirmation block
        binding.llConfirm.visibility = if (openType == OpenType.Privacy || openType == OpenType.Rules) View.GONE else View.VISIBLE
        // The toggle is the only thing that enables Next, so its selected state and the button's
        // enabled state always change together.
        binding.ivConfirm.setOnClickListener {
            binding.ivConfirm.isSelected = !binding.ivConfirm.isSelected
            binding.btnNext.isEnabled = binding.ivConfirm.isSelected
        }
        // Next starts disabled, so it cannot be pressed before the user confirms.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener {
            presenter.confirmPolicy()
        }

        // The presenter is initialised only after all listeners are attached, so an agreement it
        // delivers right away finds the view fully wired.
        presenter.init(openType)
    }

    override fun updateAgreement(agreement: Agreement) {
        // The agreement content is HTML markup, and fromHtml turns it into styled text before it
        // is shown.
        binding.tvText.text = Html.fromHtml(agreement.content)
        // Each new agreement clears any earlier acceptance, so the user must confirm every
        // agreement separately.
        binding.btnNext.isEnabled = false
        binding.ivConfirm.isSelected = false
        // This when has no else branch, so adding a new AgreementType means adding a label here.
        binding.ivConfirm.text = when (agreement.type) {
            AgreementType.Policy -> "Я прочитала и соглашаюсь с пользовательским соглашением"
            AgreementType.Rules -> "Я прочитала и соглашаюсь с правилами сообщества"
        }
    }

    /**
     * A result is set only on success, so the caller sees a failure or cancellation as no result
     * at all; the sheet closes in both cases.
     */
    override fun backToPrevious(success: Boolean) {
        if (success) {
            // The result carries openType, so one listener can tell which agreement was accepted.
            setFragmentResult(REQUEST_KEY, bundleOf(OPEN_TYPE_EXTRA to openType))
        }
        dismiss()
    }

    companion object {
        const val OPEN_TYPE_EXTRA = "open_type"
        const val REQUEST_KEY = "user_agreement_request_key"

        fun newInstance(type: OpenType): UserAgreementFragment {
            val fragment = UserAgreementFragment()
            // The type is assigned before the fragment is attached, so it is in place when
            // onViewCreated reads it.
            fragment.openType = type
            return fragment
        }
    }
}
