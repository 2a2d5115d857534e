/*
 * Drives the email login screen: it prefills the email, sends the typed email and password to the
 * presenter, and shows the presenter's validation results on the two inputs. When the presenter
 * reports invalid inputs, a bottom sheet is shown in the child fragment manager. Taps on that
 * sheet come back as a fragment result to the listener registered in onViewCreated. Because that
 * listener is registered per view lifecycle, the sheet's result is handled only while the view
 * exists.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argumentNullable
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentAuthByEmailBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.AuthByEmailPresenter
import com.ralvidor.babyinside.mvp.view.AuthByEmailView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class AuthByEmailFragment :
    BaseMvpFragment<AuthByEmailPresenter, AuthByEmailView, FragmentAuthByEmailBinding>(R.layout.fragment_auth_by_email),
    AuthByEmailView,
    BackButtonListener {

    companion object {
        /**
         * Stores the email, which may be null, through the argument delegate so that onViewCreated
         * can prefill the email field.
         */
        fun newInstance(email: String?) = AuthByEmailFragment().apply {
            this.email = email
        }
    }

    // Fragment arguments
    private var email by argumentNullable<String>()

    // Base fields
    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentAuthByEmailBinding by viewBinding(CreateMethod.BIND)

    // Appbar parameters
    override val appbarBackground: Int? get() = android.R.color.transparent
    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black

    // Base fragment lifecycle methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A null email argument leaves the email field empty.
            ailEmail.text = email.orEmpty()
            // Reads both fields at click time; the presenter's verdict comes back through
            // updateValidationState or showInvalidInputsError.
            btnLogin.setOnClickListener { presenter.login(ailEmail.text, ailPassword.text) }
            tvRecoverPassword.setOnClickListener { presenter.recoverPasswordClick() }
        }
        // Registered on childFragmentManager because showInvalidInputsError shows the sheet there;
        // tying it to viewLifecycleOwner drops it when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val isTapPrimary = bundle.containsKey("is_tap_primary") &&
                bundle.getBoolean("is_tap_primary")
            // Each flag is true only when its key is present and set, so a result with neither key
            // changes nothing.
            val isTapSecondary = bundle.containsKey("is_tap_secondary") &&
                bundle.getBoolean("is_tap_secondary")
            // The result bundle must carry a PostInfoDialogType under "dialog_type"; the cast
            // throws if that value is missing or of another type.
            val dialogType =
                bundle.getSerializable("dialog_type") as PostInfoDialogType

            // Only the invalid-credentials sheet is handled here; if both flags were true, the
            // primary branch wins and refocuses the email input.
            if (dialogType == PostInfoDialogType.EmailOrPasswordInvalid) {
                if (isTapPrimary) {
                    binding.ailEmail.requestInputFocus()
                } else if (isTapSecondary) {
                    presenter.replaceToRegisterByEmail()
                }
            }
        }
    }

    // BackButtonListener
    override fun onBackPressed(): Boolean = true.also { presenter.backClick() }

    // View implementation methods
    override fun updateValidationState(emailState: ValidationState, passwordState: ValidationState) {
        with(binding) {
            // Valid and NotEqual both show the plain label, and NotValid and Empty show the error
            // text, so NotEqual never marks a field on this screen.
            ailEmail.state = when (emailState) {
                ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init(stringRes(R.string.auth_by_email_email))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(stringRes(R.string.auth_by_email_email_incorrect))
            }
            ailPassword.state = when (passwordState) {
                ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init(stringRes(R.string.auth_by_email_password))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(stringRes(R.string.auth_by_email_password_too_short))
            }
        }
    }

    /**
     * The sheet is hosted in childFragmentManager so that its tap result reaches the listener set
     * up in onViewCreated.
     */
    override fun showInvalidInputsError() {
        PostInfoBottomSheetDialogFragment
            .newInstance(PostInfoDialogType.EmailOrPasswordInvalid)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }
}
