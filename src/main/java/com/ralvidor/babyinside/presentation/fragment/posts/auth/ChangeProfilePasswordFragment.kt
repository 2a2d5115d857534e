/*
 * Drives the change-password screen: it sends the current, new and repeated password to the
 * presenter and maps the presenter's three validation states onto the inputs. Invalid inputs are
 * reported with a toast. Success is reported with a bottom sheet shown in the child fragment
 * manager, and a primary tap on that sheet, delivered as a fragment result, makes the presenter go
 * back. The result listener lives for the view's lifecycle, so it must be registered in
 * onViewCreated before the success sheet can be answered.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentChangeProfilePasswordBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ChangeProfilePasswordPresenter
import com.ralvidor.babyinside.mvp.view.ChangeProfilePasswordView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class ChangeProfilePasswordFragment :
    BaseMvpFragment<ChangeProfilePasswordPresenter, ChangeProfilePasswordView, FragmentChangeProfilePasswordBinding>(
        R.layout.fragment_change_profile_password
    ),
    ChangeProfilePasswordView {

    // Base fields
    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentChangeProfilePasswordBinding by viewBinding(CreateMethod.BIND)

    // Appbar parameters
    override val appbarBackground: Int? get() = android.R.color.transparent
    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black

    // Base fragment lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnChange.setOnClickListener {
                // Passes the fields as current, new, then repeat; the presenter replies through
                // updatePasswordValidationState, showInvalidInputsError or
                // showChangeSuccessDialog.
                presenter.changePassword(
                    ailCurrentPassword.text,
                    ailPassword.text,
                    ailPasswordRepeat.text
                )
            }
            // The listener does not read "dialog_type", so any result under this key that has a
            // primary tap triggers back navigation.
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                viewLifecycleOwner
            ) { _, bundle ->
                val isTapPrimary =
                    bundle.getBoolean("is_tap_primary", false)
                // getBoolean defaults to false, so a result without the key leaves the screen in
                // place.
                if (isTapPrimary) presenter.back()
            }
        }
    }

    // View implementation methods
    override fun updatePasswordValidationState(
        currentPasswordState: ValidationState,
        passwordState: ValidationState,
        confirmPasswordState: ValidationState
    ) {
        with(binding) {
            // Every field uses the same rule: Valid shows its label, NotEqual shows the mismatch
            // error, and NotValid or Empty shows the too-short error, so one field can show a
            // different error from another.
            ailCurrentPassword.state = when (currentPasswordState) {
                ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.change_password_input_current_pass))
                ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(
                    stringRes(R.string.change_password_passwords_too_short)
                )
            }
            ailPassword.state = when (passwordState) {
                ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.change_password_input_new_pass))
                ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(
                    stringRes(R.string.change_password_passwords_too_short)
                )
            }
            ailPasswordRepeat.state = when (confirmPasswordState) {
                ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.change_password_confirm_new_pass))
                ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(
                    stringRes(R.string.change_password_passwords_too_short)
                )
            }
        }
    }

    /**
     * Invalid input appears only as a toast, so this path never produces a fragment result for the
     * listener.
     */
    override fun showInvalidInputsError() =
        showToast(stringRes(R.string.change_password_password_incorrect))

    /**
     * The sheet is shown in childFragmentManager so that its primary-button result reaches the
     * listener from onViewCreated and calls presenter.back.
     */
    override fun showChangeSuccessDialog() {
        PostInfoBottomSheetDialogFragment
            .newInstance(PostInfoDialogType.ChangePasswordSuccess)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
