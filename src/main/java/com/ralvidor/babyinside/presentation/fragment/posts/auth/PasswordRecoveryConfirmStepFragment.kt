/*
 * Runs the second step of password recovery: the user enters the emailed code, then sets and
 * repeats a new password. The email and token arrive as fragment arguments, and the token is
 * handed to the presenter before any input is wired. The fragment only forwards input to the
 * presenter, which drives the screen through the update methods. Those methods are the sole place
 * where the Next and resend buttons become enabled. After a successful change, a bottom-sheet
 * dialog is shown on the child fragment manager, and its result comes back through the listener
 * registered in onViewCreated.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPasswordRecoveryConfirmStepBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.PasswordRecoveryConfirmStepPresenter
import com.ralvidor.babyinside.mvp.view.PasswordRecoveryConfirmStepView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class PasswordRecoveryConfirmStepFragment : BaseMvpFragment<PasswordRecoveryConfirmStepPresenter, PasswordRecoveryConfirmStepView, FragmentPasswordRecoveryConfirmStepBinding>(
    R.layout.fragment_password_recovery_confirm_step
), PasswordRecoveryConfirmStepView {

    companion object {

        /**
         * Both values are assigned through the argument delegates on the new instance, so they
         * must be given here, before the fragment is shown.
         */
        fun newInstance(
            email: String,
            token: String
        ) = PasswordRecoveryConfirmStepFragment().apply {
            this.email = email
            this.token = token
        }
    }

    private var email: String by argument()
    private var token: String by argument()

    override val presenter: PasswordRecoveryConfirmStepPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPasswordRecoveryConfirmStepBinding by viewBinding(CreateMethod.BIND)

    override val appbarBackground: Int? get() = android.R.color.transparent

    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // confirmCode and changePassword never receive the token, so the presenter has to get it
        // here before any listener can fire.
        presenter.init(token)

        // The code is submitted as soon as four characters have been entered
        binding.ailCode.addTextChangeListener { string ->
            string ?: return@addTextChangeListener

            // Only an exact length of four submits. Typing a fifth character does nothing, but
            // deleting back to four characters submits the code again.
            if (string.length == 4) presenter.confirmCode(string.toString())
        }

        // Stays disabled until the presenter calls updateCodeConfirmedEnableStatus(true).
        binding.btnSendAgain.isEnabled = false
        binding.btnSendAgain.setOnClickListener { presenter.sendNewCode(email) }

        // Only updateCodeConfirmedState(true) enables this, so the password cannot be sent before
        // the code is accepted.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener { presenter.changePassword(
            binding.ailPassword.text,
            binding.ailPasswordRepeat.text
        ) }

        binding.tvDescription.text = stringRes(R.string.pass_recovery_code_has_been_sent, email)

        // Receives the result of the dialog from showChangeSuccessDialog, which is hosted on the
        // same childFragmentManager. Only a primary tap navigates; any other result leaves the
        // screen as it is.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isTapPrimary =
                bundle.getBoolean("is_tap_primary", false)
            if (isTapPrimary) presenter.backToCalendarToday()
        }
    }

    /**
     * An accepted code is locked in the field and unlocks Next. A rejected code leaves the field
     * editable and shows an error, so the user can type a new code.
     */
    override fun updateCodeConfirmedState(isConfirmed: Boolean) {
        binding.btnNext.isEnabled = isConfirmed
        binding.ailCode.isEnabled = !isConfirmed
        binding.ailCode.setState(
            if (isConfirmed) {
                AuthInputState.Success(stringRes(R.string.pass_recovery_code_accepted))
            } else {
                AuthInputState.Error(stringRes(R.string.pass_recovery_code_incorrect))
            }
        )
    }

    override fun updateCodeConfirmedEnableStatus(isEnable: Boolean) {
        binding.btnSendAgain.isEnabled = isEnable
    }

    /**
     * An empty string hides the timer line entirely instead of leaving a blank gap.
     */
    override fun updateCodeResendTime(time: String) {
        binding.tvCode.text = time
        binding.tvCode.isVisible = binding.tvCode.length() > 0
    }

    /**
     * Each field is mapped on its own, so one field can show an error while the other shows its
     * normal label. Empty and NotValid both map to the too-short message.
     */
    override fun updatePasswordValidationState(
        passwordState: ValidationState,
        confirmPasswordState: ValidationState
    ) {
        binding.ailPassword.setState(when (passwordState) {
            ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.pass_recovery_password))
            ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
            ValidationState.Empty,
            ValidationState.NotValid -> AuthInputState.Error(stringRes(R.string.change_password_passwords_too_short))
        })
        binding.ailPasswordRepeat.setState(when (confirmPasswordState) {
            ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.pass_recovery_repeat_password))
            ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
            ValidationState.Empty,
            ValidationState.NotValid -> AuthInputState.Error(stringRes(R.string.change_password_passwords_too_short))
        })
    }

    /**
     * The tag is the same one the email step uses; the result still reaches the listener through
     * the request key, not through the tag.
     */
    override fun showChangeSuccessDialog() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.ChangePasswordSuccess)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
