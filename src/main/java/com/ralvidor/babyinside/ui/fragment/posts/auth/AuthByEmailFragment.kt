/*
 * Shows a login form for email and password, with the email field prefilled from an optional email
 * set at creation, and forwards button taps to a presenter that Moxy builds from the injected
 * provider. The presenter answers through the view callbacks: it sends a ValidationState for each
 * field, which becomes a hint or error state on that input, or asks for the invalid-credentials
 * bottom sheet. That sheet is shown on childFragmentManager, so its button result comes back to
 * the listener registered in onViewCreated. That listener either refocuses the email field or asks
 * the presenter to switch to registration.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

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
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class AuthByEmailFragment : BaseMvpFragment<AuthByEmailPresenter, AuthByEmailView, FragmentAuthByEmailBinding>(
    layout = R.layout.fragment_auth_by_email
), AuthByEmailView, BackButtonListener {

	companion object {

		/**
		 * The email goes through the argumentNullable delegate on the new instance; a null email
		 * leaves the email field blank in onViewCreated.
		 */
		fun newInstance(email: String?) = AuthByEmailFragment().apply {
			this.email = email
		}
	}

	private var email: String? by argumentNullable()

	override val presenter: AuthByEmailPresenter by moxyPresenter { presenterProvider.get() }
	override val binding: FragmentAuthByEmailBinding by viewBinding(CreateMethod.BIND)
	override val appbarBackground: Int?
		get() = android.R.color.transparent
	override val appbarIcon: Int?
		get() = R.drawable.ic_navigation_back_black

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.apply {
			ailEmail.setText(email ?: "")

			btnLogin.setOnClickListener {
				// The raw text of both fields is passed to the presenter unchecked; any field
				// feedback arrives later through updateValidationState.
				presenter.login(ailEmail.text, ailPassword.text)
			}

			tvRecoverPassword.setOnClickListener {
				presenter.recoverPasswordClick()
			}

			// Result of the invalid email/password dialog: primary refocuses email, secondary opens registration
			childFragmentManager.setFragmentResultListener(
				"register_success_request_key",
				viewLifecycleOwner
			) { _, bundle ->
				val isTapPrimary = bundle.containsKey("is_tap_primary") &&
					bundle.getBoolean("is_tap_primary")
				// Each flag is true only when its key is present and set to true, so a result with
				// neither key does nothing, even for the invalid-input dialog.
				val isTapSecondary = bundle.containsKey("is_tap_secondary") &&
					bundle.getBoolean("is_tap_secondary")
				val dialogType = bundle.getSerializable("dialog_type") as PostInfoDialogType

				// Results carrying any other dialog type are ignored.
				if (dialogType == PostInfoDialogType.EmailOrPasswordInvalid) {
					if (isTapPrimary) {
						binding.ailEmail.requestInputFocus()
					} else if (isTapSecondary) {
						presenter.replaceToRegisterByEmail()
					}
				}
			}
		}
	}

	override fun onBackPressed(): Boolean {
		presenter.backClick()
		// Returning true reports the back press as handled, leaving the next step to
		// presenter.backClick.
		return true
	}

	/**
	 * For the email field, Valid and NotEqual both reset to the plain hint, while NotValid and
	 * Empty show the same error text; the password field follows the same pattern with its own
	 * texts.
	 */
	override fun updateValidationState(emailState: ValidationState, passwordState: ValidationState) {
		binding.ailEmail.setState(
			when (emailState) {
				ValidationState.Valid -> AuthInputState.Init("Email")
				ValidationState.NotValid -> AuthInputState.Error("Email введен не корректно")
				ValidationState.Empty -> AuthInputState.Error("Email введен не корректно")
				ValidationState.NotEqual -> AuthInputState.Init("Email")
			}
		)

		binding.ailPassword.setState(
			when (passwordState) {
				ValidationState.Valid -> AuthInputState.Init("Пароль")
				ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
				ValidationState.Empty -> AuthInputState.Error("Пароль слишком короткий")
				ValidationState.NotEqual -> AuthInputState.Init("Пароль")
			}
		)
	}

	/**
	 * The sheet is shown on childFragmentManager, so the result listener set in onViewCreated
	 * receives its button taps.
	 */
	override fun showInvalidInputsError() {
		PostInfoBottomSheetDialogFragment
			.newInstance(PostInfoDialogType.EmailOrPasswordInvalid)
			.show(childFragmentManager, "RegisterSuccessDialog")
	}
}
