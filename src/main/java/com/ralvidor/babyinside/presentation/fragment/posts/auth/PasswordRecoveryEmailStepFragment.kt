/*
 * Runs the first step of password recovery: the user types an email, and the presenter is asked to
 * send a recovery code to it. The Next button depends only on whether the field has text; the
 * presenter reports format problems through updateValidationState. If the address is unknown, a
 * bottom-sheet dialog appears on the child fragment manager. Its result either moves to
 * registration or clears the field for another try. The software keyboard is hidden when the view
 * is torn down.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPasswordRecoveryEmailStepBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryEmailStepPresenter
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryEmailStepView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class PasswordRecoveryEmailStepFragment : BaseMvpFragment<PasswordRecoveryEmailStepPresenter, PasswordRecoveryEmailStepView, FragmentPasswordRecoveryEmailStepBinding>(
    R.layout.fragment_password_recovery_email_step
), PasswordRecoveryEmailStepView {

    override val presenter: PasswordRecoveryEmailStepPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPasswordRecoveryEmailStepBinding by viewBinding(CreateMethod.BIND)

    override val appbarBackground: Int? get() = android.R.color.transparent

    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.sendCode(binding.ailEmail.text) }

        // Starts disabled. The listener below enables it for any non-empty text and leaves email
        // format checks to the presenter.
        binding.btnNext.isEnabled = false
        binding.ailEmail.addTextChangeListener { string ->
            binding.btnNext.isEnabled = !string.isNullOrEmpty()
        }

        // Handles the result of the dialog from showEmailNotFoundDialog. A primary tap goes to
        // registration by email. A secondary tap clears the field and focuses it again. Neither
        // flag means nothing happens.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isTapPrimary =
                bundle.getBoolean("is_tap_primary", false)
            if (isTapPrimary) {
                presenter.replaceToRegisterByEmail()
            } else if (bundle.getBoolean("is_tap_secondary", false)) {
                with(binding.ailEmail) {
                    setText("")
                    requestInputFocus()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard through a main-looper Handler, so a keyboard opened for the email
        // field does not stay up after leaving the screen.
        KeyboardHelper.hideSoftwareKeyboard(binding.ailEmail, Handler(Looper.getMainLooper()))
    }

    /**
     * A single field cannot mismatch another, so NotEqual is shown like Valid here. Empty and
     * NotValid share the incorrect-email message.
     */
    override fun updateValidationState(emailState: ValidationState) {
        binding.ailEmail.setState(when (emailState) {
            ValidationState.Valid,
            ValidationState.NotEqual -> AuthInputState.Init(stringRes(R.string.auth_by_email_email_title))
            ValidationState.Empty,
            ValidationState.NotValid -> AuthInputState.Error(stringRes(R.string.auth_by_email_email_incorrect))
        })
    }

    override fun showEmailNotFoundDialog() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.EmailNotFound)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
