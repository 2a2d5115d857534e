/*
 * Registration screen where a user signs up with an email and a password typed twice, built as a
 * Moxy MVP fragment. While the user types, the sign-up button is enabled only when all three
 * fields are non-empty. The presenter's validation result arrives through updateValidationState,
 * which sets an error or normal label on each field and sets the button state again. Outcomes come
 * back through signUpComplete or showEmailAlreadyExist, which open a bottom-sheet dialog in the
 * child fragment manager. The dialog's answer returns through the fragment-result listener, which
 * clears the form, hands the email to replaceToAuthByEmail, or moves on to profile data.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentRegisterByEmailBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.RegisterByEmailPresenter
import com.ralvidor.babyinside.mvp.view.RegisterByEmailView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.AuthInputState
import moxy.ktx.moxyPresenter

class RegisterByEmailFragment : BaseMvpFragment<RegisterByEmailPresenter, RegisterByEmailView, FragmentRegisterByEmailBinding>(
    layoutId = R.layout.fragment_register_by_email
), RegisterByEmailView, BackButtonListener {

    override val appbarBackground: Int? get() = android.R.color.transparent

    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black

    /**
     * BIND attaches the binding to the view the base class inflates from layoutId, so nothing is
     * inflated here.
     */
    override val binding: FragmentRegisterByEmailBinding by viewBinding(CreateMethod.BIND)

    /**
     * The moxyPresenter delegate keeps one presenter instance across configuration changes,
     * created from the base class's presenterProvider.
     */
    override val presenter: RegisterByEmailPresenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(btnSignup) {
                // The button starts disabled, so an empty form cannot be submitted before any text
                // listener fires.
                isEnabled = false
                setOnClickListener {
                    presenter.signUp(ailEmail.getText(), ailPassword.getText(), ailPasswordRepeat.getText())
                }
            }

            // Each listener takes the new value of its own field from the callback and reads the
            // current text of the other two, so the check always covers all three fields.
            ailEmail.addTextChangeListener {
                validateInputs(this, it.toString(), ailPassword.getText(), ailPasswordRepeat.getText())
            }

            ailPassword.addTextChangeListener {
                validateInputs(this, ailEmail.getText(), it.toString(), ailPasswordRepeat.getText())
            }

            ailPasswordRepeat.addTextChangeListener {
                validateInputs(this, ailEmail.getText(), ailPassword.getText(), it.toString())
            }

            // The listener is registered on childFragmentManager because both dialogs are shown
            // there. It is bound to viewLifecycleOwner, so it is dropped when the view is
            // destroyed. The key must match the one the dialog sends.
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                this@RegisterByEmailFragment.viewLifecycleOwner
            ) { _, result ->
                val isTapPositiveButton = result.getBoolean("is_tap_primary", false)
                val isTapSecondaryButton = result.getBoolean("is_tap_secondary", false)
                // Both dialogs answer under the same request key, so dialog_type is what tells
                // their results apart.
                val type = result.getSerializable("dialog_type") as PostInfoDialogType

                when (type) {
                    PostInfoDialogType.EmailAlreadyExist -> {
                        // The primary button wipes all three fields and focuses email so a
                        // different address can be entered. The secondary button keeps the typed
                        // email and passes it to replaceToAuthByEmail.
                        if (isTapPositiveButton) {
                            ailEmail.setText("")
                            ailEmail.requestInputFocus()
                            ailPassword.setText("")
                            ailPasswordRepeat.setText("")
                        } else if (isTapSecondaryButton) {
                            presenter.replaceToAuthByEmail(ailEmail.getText())
                        }
                    }
                    PostInfoDialogType.RegisterSuccess -> {
                        presenter.replaceToProfileData()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun validateInputs(
        binding: FragmentRegisterByEmailBinding,
        email: String,
        password: String,
        passwordRepeat: String
    ) = with(binding) {
        // This checks only that the fields are non-empty, for example "a@b", "123", "" gives
        // false. Format and matching checks come from the presenter through updateValidationState.
        btnSignup.isEnabled = email.isNotEmpty() && password.isNotEmpty() && passwordRepeat.isNotEmpty()
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returning true reports the press as handled, leaving navigation to presenter.backClick.
        return true
    }

    override fun signUpComplete() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.RegisterSuccess).show(childFragmentManager, "RegisterSuccessDialog")
    }

    override fun showEmailAlreadyExist() {
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.EmailAlreadyExist).show(childFragmentManager, "RegisterSuccessDialog")
    }

    override fun updateValidationState(
        emailState: ValidationState,
        passwordsState: Pair<ValidationState, ValidationState>
    ) {
        with(binding) {
            ailEmail.setState(when (emailState) {
                // The email field has no mismatch case, so NotEqual shows the normal email label
                // just like Valid.
                ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init(stringRes(R.string.auth_by_email_email))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(stringRes(R.string.auth_by_email_email_incorrect))
            })

            val (passwordState, passwordRepeatState) = passwordsState
            ailPassword.setState(when (passwordState) {
                ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.auth_by_email_password))
                // Both password fields show the same mismatch message on NotEqual, while Empty and
                // NotValid share the too-short message.
                ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(stringRes(R.string.auth_by_email_password_too_short))
            })

            ailPasswordRepeat.setState(when (passwordRepeatState) {
                ValidationState.Valid -> AuthInputState.Init(stringRes(R.string.pass_recovery_repeat_password))
                ValidationState.NotEqual -> AuthInputState.Error(stringRes(R.string.change_password_passwords_dont_match))
                ValidationState.NotValid, ValidationState.Empty -> AuthInputState.Error(stringRes(R.string.auth_by_email_password_too_short))
            })

            // This overrides any state set by the text listeners: the button is enabled only when
            // all three states report isValid().
            btnSignup.isEnabled =
                emailState.isValid() && passwordState.isValid() && passwordRepeatState.isValid()
        }
    }
}
