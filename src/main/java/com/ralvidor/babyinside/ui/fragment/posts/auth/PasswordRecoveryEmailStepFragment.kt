/*
 * Runs the first step of password recovery, where the user enters an email and Next sends it to
 * the presenter to request a code. The presenter answers either by marking the field through
 * updateValidationState or by showing an email-not-found dialog. That dialog's result is handled
 * in onViewCreated: the primary choice hands off to email registration, and the secondary choice
 * clears the field for another try. The soft keyboard is hidden when the view is destroyed.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPasswordRecoveryEmailStepBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryEmailStepPresenter
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryEmailStepView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class PasswordRecoveryEmailStepFragment : BaseMvpFragment<PasswordRecoveryEmailStepPresenter,
        PasswordRecoveryEmailStepView, FragmentPasswordRecoveryEmailStepBinding>(
    R.layout.fragment_password_recovery_email_step
), PasswordRecoveryEmailStepView {

    override val presenter: PasswordRecoveryEmailStepPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPasswordRecoveryEmailStepBinding by viewBinding()
    override val appbarBackground: Int? = android.R.color.transparent
    override val appbarIcon: Int? = R.drawable.ic_navigation_back_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The raw text is sent as is; format checking happens in the presenter.
            btnNext.setOnClickListener {
                presenter.sendCode(ailEmail.getText())
            }
            // The button starts disabled and is enabled whenever the text is non-empty, so even a
            // single space enables it.
            btnNext.isEnabled = false
            ailEmail.addTextChangeListener {
                btnNext.isEnabled = it.isNullOrEmpty().not()
            }
        }
        // The primary flag is checked first, so it wins if both flags are set. If neither flag is
        // set, nothing happens.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("is_tap_primary", false)) {
                presenter.replaceToRegisterByEmail()
            } else if (bundle.getBoolean("is_tap_secondary", false)) {
                // This empties the field and moves focus back to it so a different address can be
                // typed.
                with(binding.ailEmail) {
                    setText("")
                    requestInputFocus()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardHelper.hideSoftwareKeyboard(binding.ailEmail, Handler(Looper.getMainLooper()))
    }

    /**
     * NotEqual is shown the same as Valid, because a single email field has no second value to
     * compare against.
     */
    override fun updateValidationState(emailState: ValidationState) {
        with(binding) {
            ailEmail.state = when (emailState) {
                ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init("Email")
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error("Email введен не корректно")
            }
        }
    }

    override fun showEmailNotFoundDialog() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.EmailNotFound)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
