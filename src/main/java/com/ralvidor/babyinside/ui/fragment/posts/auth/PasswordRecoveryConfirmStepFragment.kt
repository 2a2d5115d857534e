/*
 * Runs the second step of password recovery: it takes the email and token passed to newInstance
 * and hands the token to the presenter before any user action. As the user types, a full
 * four-character code goes to the presenter for confirmation. The presenter then drives the screen
 * back through the view methods: it unlocks the password fields' Next button, enables resending
 * and shows the countdown. Once the password change succeeds, a success dialog is shown on the
 * child fragment manager, and its result is caught by the listener set up in onViewCreated.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPasswordRecoveryConfirmStepBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryConfirmStepPresenter
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryConfirmStepView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class PasswordRecoveryConfirmStepFragment :
    BaseMvpFragment<PasswordRecoveryConfirmStepPresenter, PasswordRecoveryConfirmStepView,
            FragmentPasswordRecoveryConfirmStepBinding>(R.layout.fragment_password_recovery_confirm_step),
    PasswordRecoveryConfirmStepView {

    companion object {
        /**
         * Both values are assigned through the argument() delegates here, before the fragment is
         * attached, so onViewCreated can read them.
         */
        fun newInstance(
            email: String,
            token: String
        ): PasswordRecoveryConfirmStepFragment = PasswordRecoveryConfirmStepFragment().apply {
            this.email = email
            this.token = token
        }
    }

    private var email: String by argument()

    private var token: String by argument()

    override val presenter: PasswordRecoveryConfirmStepPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPasswordRecoveryConfirmStepBinding by viewBinding()
    override val appbarBackground: Int? = android.R.color.transparent
    override val appbarIcon: Int? = R.drawable.ic_navigation_back_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before any listener is attached, so the presenter already holds the token when
        // confirmCode or changePassword can first be called.
        presenter.init(token)
        with(binding) {
            // A null text is ignored. Confirmation fires at exactly length 4, so deleting the
            // fourth character and typing it again sends the code a second time.
            ailCode.addTextChangeListener { text ->
                text ?: return@addTextChangeListener
                // Confirm automatically once all four code characters are entered
                if (text.length == 4) {
                    presenter.confirmCode(text.toString())
                }
            }
            // This stays disabled until the presenter calls updateCodeConfirmedEnableStatus(true).
            btnSendAgain.isEnabled = false
            btnSendAgain.setOnClickListener {
                presenter.sendNewCode(email)
            }
            // This stays disabled until updateCodeConfirmedState(true) reports an accepted code.
            btnNext.isEnabled = false
            btnNext.setOnClickListener {
                // Both raw texts are sent unchecked; the presenter reports the outcome through
                // updatePasswordValidationState.
                presenter.changePassword(ailPassword.getText(), ailPasswordRepeat.getText())
            }
            tvDescription.text = "Мы отправили код подтверждения на\n$email"
        }
        // The key matches results from the dialog shown in showChangeSuccessDialog. Only a true
        // "is_tap_primary" flag acts; if the flag is missing, it defaults to false and nothing
        // happens. The listener is tied to viewLifecycleOwner, so it is dropped with the view.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("is_tap_primary", false)) {
                presenter.backToCalendarToday()
            }
        }
    }

    /**
     * When true, Next is unlocked and the code field is frozen. When false, the code field stays
     * editable for another attempt, Next stays disabled and an error is shown.
     */
    override fun updateCodeConfirmedState(isConfirmed: Boolean) {
        with(binding) {
            btnNext.isEnabled = isConfirmed
            ailCode.isEnabled = !isConfirmed
            ailCode.state = if (isConfirmed) {
                AuthInputState.Success("Код введен успешно")
            } else {
                AuthInputState.Error("Код не соответсвует")
            }
        }
    }

    override fun updateCodeConfirmedEnableStatus(isEnable: Boolean) {
        binding.btnSendAgain.isEnabled = isEnable
    }

    /**
     * An empty string hides the label, for example once the presenter stops sending countdown
     * text.
     */
    override fun updateCodeResendTime(time: String) {
        with(binding.tvCode) {
            text = time
            isVisible = text.isNotEmpty()
        }
    }

    /**
     * Each field is mapped on its own, and Empty and NotValid share one "too short" error. Valid
     * resets the field to its plain label.
     */
    override fun updatePasswordValidationState(passwordState: ValidationState, confirmPasswordState: ValidationState) {
        with(binding) {
            ailPassword.state = when (passwordState) {
                ValidationState.Valid -> AuthInputState.Init("Пароль")
                ValidationState.Empty,
                ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
                ValidationState.NotEqual -> AuthInputState.Error("Пароль не совпадает")
            }
            ailPasswordRepeat.state = when (confirmPasswordState) {
                ValidationState.Valid -> AuthInputState.Init("Повторить пароль")
                ValidationState.Empty,
                ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
                ValidationState.NotEqual -> AuthInputState.Error("Пароль не совпадает")
            }
        }
    }

    /**
     * The dialog is shown on childFragmentManager so that its result reaches the listener
     * registered in onViewCreated.
     */
    override fun showChangeSuccessDialog() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ChangePasswordSuccess)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
