/*
 * Lets the user choose how to sign in. Google sign-in and email registration do not start right
 * away: each first asks the presenter for the user agreement dialog and tags the request with an
 * OpenType. The dialog's answer comes back as a fragment result, and its OpenType picks the
 * presenter call that runs next. The email login button goes straight to the presenter. Back
 * presses, and the exit result from the profile data step, both go through presenter.back().
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentChooseAuthMethodBinding
import com.ralvidor.babyinside.mvp.presenter.posts.auth.ChooseAuthMethodPresenter
import com.ralvidor.babyinside.mvp.view.ChooseAuthMethodView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.ClickSpan
import moxy.ktx.moxyPresenter

class ChooseAuthMethodFragment : BaseMvpFragment<ChooseAuthMethodPresenter, ChooseAuthMethodView, FragmentChooseAuthMethodBinding>(
    R.layout.fragment_choose_auth_method
), ChooseAuthMethodView, BackButtonListener {

    override val presenter: ChooseAuthMethodPresenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentChooseAuthMethodBinding>()

    override val appbarIcon: Int? get() = R.drawable.ic_navigation_back_black
    override val appbarBackground: Int? get() = android.R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the presenter gets the fragment before the
        // click handlers below can fire.
        presenter.initialize(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Both spans open the same agreement dialog. Only the OpenType differs: Email leads on
            // to registration, while Privacy falls through to the else branch of the result
            // listener.
            ClickSpan.clickify(tvRegister, stringRes(R.string.choose_auth_method_register_text), false) {
                presenter.showUserAgreementDialog(OpenType.Email)
            }
            ClickSpan.clickify(tvTerms, stringRes(R.string.choose_auth_method_agreement_text)) {
                presenter.showUserAgreementDialog(OpenType.Privacy)
            }
            btnGoogle.setOnClickListener {
                presenter.showUserAgreementDialog(OpenType.Google)
            }
            btnEmail.setOnClickListener {
                presenter.authByEmail()
            }
        }

        // The key here must match the one the agreement dialog uses when it sets its result.
        // Privacy, Rules or a missing "open_type" entry cause no action.
        setFragmentResultListener("user_agreement_request_key") { _, bundle ->
            when (bundle["open_type"]) {
                OpenType.Google -> presenter.authByGoogle(this)
                OpenType.Email -> presenter.registerByEmail()
                else -> Unit
            }
        }

        // When the profile data step exits, this screen also leaves through the presenter.
        setFragmentResultListener("auth_profile_data_exit") { _, _ ->
            presenter.back()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.back()
        // Every press is reported as handled, so navigation is left to the presenter.
        return true
    }

    /**
     * The only button is OK, and it just dismisses the dialog.
     */
    override fun showAlertDialog(title: String, description: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }



}
