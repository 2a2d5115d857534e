/*
 * Runs the email sign-up screen. Three input fields drive the sign-up button, which is re-checked
 * on every text change, and a tap passes all three texts to the presenter. The presenter replies
 * through the view callbacks: it pushes per-field validation states, or asks for a success or an
 * email-taken bottom sheet. Both sheets are shown on the child fragment manager. The button tapped
 * in them comes back through the result listener set up in onViewCreated, which moves on to
 * profile data, clears the form, or switches to email login.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentRegisterByEmailBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.RegisterByEmailPresenter
import com.ralvidor.babyinside.mvp.view.RegisterByEmailView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.AuthInputState
import moxy.ktx.moxyPresenter

class RegisterByEmailFragment :
    BaseMvpFragment<RegisterByEmailPresenter, RegisterByEmailView, FragmentRegisterByEmailBinding>(R.layout.fragment_register_by_email),
    RegisterByEmailView, BackButtonListener {

    /**
     * Moxy builds the presenter through presenterProvider and keeps it across view recreation, so
     * presenter-held state outlives this fragment's view.
     */
    override val presenter: RegisterByEmailPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentRegisterByEmailBinding by viewBinding()

    override fun getAppbarBackground(): Int? {
        return android.R.color.transparent
    }

    override fun getAppbarIcon(): Int? {
        return R.drawable.ic_navigation_back_black
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Starts disabled because all fields begin empty; only validateInputs turns it on.
            btnSignup.isEnabled = false
            btnSignup.setOnClickListener { presenter.signUp(ailEmail.getText(), ailPassword.getText(), ailPasswordRepeat.getText()) }
            ailEmail.addTextChangeListener {
                // The changed field's new text comes from the listener argument, and the other two
                // are read live. Any edit therefore re-checks all three values together.
                validateInputs(this@apply, it.toString(), ailPassword.getText(), ailPasswordRepeat.getText())
            }
            ailPassword.addTextChangeListener {
                validateInputs(this@apply, ailEmail.getText(), it.toString(), ailPasswordRepeat.getText())
            }
            ailPasswordRepeat.addTextChangeListener {
                validateInputs(this@apply, ailEmail.getText(), ailPassword.getText(), it.toString())
            }
            // Registered on childFragmentManager because both dialogs are shown there. Tying it to
            // viewLifecycleOwner drops the listener when the view is destroyed.
            childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { _, bundle ->
                val isPositiveClick = bundle.getBoolean("is_tap_primary", false)
                val isNegativeClick = bundle.getBoolean("is_tap_secondary", false)
                val dialogType = bundle.getSerializable("dialog_type") as PostInfoDialogType
                // For the success dialog the tapped button is ignored; any result moves on to the
                // profile data step.
                if (dialogType == PostInfoDialogType.RegisterSuccess) {
                    presenter.replaceToProfileData()
                } else if (dialogType == PostInfoDialogType.EmailAlreadyExist) {
                    val ailEmail = binding.ailEmail
                    val ailPassword = binding.ailPassword
                    val ailPasswordRepeat = binding.ailPasswordRepeat

                    // If neither flag is set in the bundle, no branch runs and the form is left as
                    // is.
                    when {
                        // The primary choice clears all three fields and puts focus back on email
                        // so a different address can be typed.
                        isPositiveClick -> {
                            ailEmail.setText("")
                            ailEmail.requestInputFocus()
                            ailPassword.setText("")
                            ailPasswordRepeat.setText("")
                        }
                        isNegativeClick -> {
                            // The secondary choice hands the already typed email to the login
                            // screen, so the user does not retype it.
                            presenter.replaceToAuthByEmail(email = ailEmail.getText())
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only that each value is non-empty; format, length and match rules come from the
     * presenter through updateValidationState. Example: "a", "1", "" gives false, and "a", "1",
     * "2" gives true.
     */
    private fun validateInputs(binding: FragmentRegisterByEmailBinding, emailString: String, passwordString: String, passwordRepeatString: String) {
        binding.btnSignup.isEnabled =
            emailString.isNotEmpty() &&
            passwordString.isNotEmpty() &&
            passwordRepeatString.isNotEmpty()
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returning true consumes the back event, so navigation is left entirely to
        // presenter.backClick.
        return true
    }

    override fun signUpComplete() {
        // Uses the same child manager the result listener watches, so this sheet's button result
        // reaches onViewCreated.
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.RegisterSuccess)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }

    override fun showEmailAlreadyExist() {
        // Shown with the same tag as the success sheet; the dialog type, not the tag, selects the
        // branch in the result listener.
        PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.EmailAlreadyExist)
            .show(childFragmentManager, "RegisterSuccessDialog")
    }

    /**
     * Maps each ValidationState to an input state. Valid resets a field to its label. NotValid and
     * Empty both show an error. For email, NotEqual counts as valid, while for the two password
     * fields it shows the mismatch error.
     */
    override fun updateValidationState(emailState: ValidationState, passwordsState: Pair<ValidationState, ValidationState>) {
        binding.apply {
            ailEmail.setState(
                when (emailState) {
                    ValidationState.Valid -> {
                        AuthInputState.Init(label = "Email")
                    }
                    ValidationState.NotValid -> {
                        AuthInputState.Error(text = "Email введен не корректно")
                    }
                    ValidationState.NotEqual -> {
                        AuthInputState.Init(label = "Email")
                    }
                    ValidationState.Empty -> {
                        AuthInputState.Error(text = "Email введен не корректно")
                    }
                }
            )

            // The first element is the password field's state and the second is the repeat field's
            // state.
            val (passwordState, passwordRepeatState) = passwordsState
            ailPassword.setState(
                when (passwordState) {
                    ValidationState.Valid -> {
                        AuthInputState.Init(label = "Пароль")
                    }
                    ValidationState.NotValid -> {
                        AuthInputState.Error(text = "Пароль слишком короткий")
                    }
                    ValidationState.NotEqual -> {
                        // When the presenter reports NotEqual for both passwords, both fields show
                        // the same mismatch message.
                        AuthInputState.Error(text = "Пароль не совпадает")
                    }
                    ValidationState.Empty -> {
                        AuthInputState.Error(text = "Пароль слишком короткий")
                    }
                }
            )

            ailPasswordRepeat.setState(
                when (passwordRepeatState) {
                    ValidationState.Valid -> {
                        AuthInputState.Init(label = "Повторить пароль")
                    }
                    ValidationState.NotValid -> {
                        AuthInputState.Error(text = "Пароль слишком короткий")
                    }
                    ValidationState.NotEqual -> {
                        AuthInputState.Error(text = "Пароль не совпадает")
                    }
                    ValidationState.Empty -> {
                        AuthInputState.Error(text = "Пароль слишком короткий")
                    }
                }
            )

            // The result of this comparison is not used; the button state is left unchanged
            btnSignup.isEnabled == emailState.isValid() && passwordState.isValid() && passwordRepeatState.isValid()
        }
    }
}
