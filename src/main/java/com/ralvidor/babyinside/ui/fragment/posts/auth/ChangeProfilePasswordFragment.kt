/*
 * Collects the current password, a new password and its repeat, and passes all three to a Moxy
 * presenter when the change button is tapped. The presenter replies through the view callbacks.
 * Per-field validation states become hint or error states, a rejected current password shows a
 * toast, and success opens a bottom sheet on childFragmentManager. The result listener registered
 * in onViewCreated catches that sheet's primary tap and calls presenter.back, so it has to be
 * registered before the dialog can report.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentChangeProfilePasswordBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ChangeProfilePasswordPresenter
import com.ralvidor.babyinside.mvp.view.ChangeProfilePasswordView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoBottomSheetDialogFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostInfoDialogType
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class ChangeProfilePasswordFragment :
	BaseMvpFragment<ChangeProfilePasswordPresenter, ChangeProfilePasswordView, FragmentChangeProfilePasswordBinding>(
		layout = R.layout.fragment_change_profile_password
	), ChangeProfilePasswordView {

	override val presenter: ChangeProfilePasswordPresenter by moxyPresenter { presenterProvider.get() }
	override val binding: FragmentChangeProfilePasswordBinding by viewBinding(CreateMethod.BIND)
	override val appbarBackground: Int?
		get() = android.R.color.transparent
	override val appbarIcon: Int?
		get() = R.drawable.ic_navigation_back_black

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.apply {
			// Field texts are read at tap time, so the presenter gets whatever is typed at that
			// moment.
			btnChange.setOnClickListener {
				presenter.changePassword(
					ailCurrentPassword.text,
					ailPassword.text,
					ailPasswordRepeat.text
				)
			}

			childFragmentManager.setFragmentResultListener(
				"register_success_request_key",
				viewLifecycleOwner
			) { _, bundle ->
				if (bundle.getBoolean("is_tap_primary", false)) {
					presenter.back()
				}
			}
		}
	}

	override fun updatePasswordValidationState(
		currentPasswordState: ValidationState,
		passwordState: ValidationState,
		confirmPasswordState: ValidationState
	) {
		// Each field maps Valid to its own hint, NotValid and Empty to the same error, and
		// NotEqual to a mismatch error, unlike the login screen, where NotEqual resets to the
		// hint.
		binding.apply {
			ailCurrentPassword.setState(
				when (currentPasswordState) {
					ValidationState.Valid -> AuthInputState.Init("Введите текущий пароль")
					ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.Empty -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.NotEqual -> AuthInputState.Error("Пароль не совпадает")
				}
			)

			ailPassword.setState(
				when (passwordState) {
					ValidationState.Valid -> AuthInputState.Init("Новый пароль")
					ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.Empty -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.NotEqual -> AuthInputState.Error("Пароль не совпадает")
				}
			)

			ailPasswordRepeat.setState(
				when (confirmPasswordState) {
					ValidationState.Valid -> AuthInputState.Init("Подтвердите новый пароль")
					ValidationState.NotValid -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.Empty -> AuthInputState.Error("Пароль слишком короткий")
					ValidationState.NotEqual -> AuthInputState.Error("Пароль не совпадает")
				}
			)
		}
	}

	/**
	 * Failure is reported as a toast rather than a dialog, so no fragment result is produced and
	 * the screen stays open.
	 */
	override fun showInvalidInputsError() {
		showToast("Введен неверный пароль")
	}

	/**
	 * A primary tap on this sheet reaches the listener set in onViewCreated and leads to
	 * presenter.back.
	 */
	override fun showChangeSuccessDialog() {
		PostInfoBottomSheetDialogFragment
			.newInstance(PostInfoDialogType.ChangePasswordSuccess)
			.show(childFragmentManager, "RegisterSuccessDialog")
	}
}
