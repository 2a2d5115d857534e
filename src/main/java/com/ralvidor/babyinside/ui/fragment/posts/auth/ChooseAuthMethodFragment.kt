/*
 * Shows the screen for choosing how to sign in and passes every user action to
 * ChooseAuthMethodPresenter. The Google button and the register and terms links call
 * showUserAgreementDialog with an OpenType. The email button calls authByEmail directly. A result
 * posted under "user_agreement_request_key" is then read for its "open_type" to choose between
 * Google auth and email registration. The presenter reports back through showAlertDialog and
 * showToast.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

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
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.ClickSpan
import moxy.ktx.moxyPresenter

/**
 * Fragment Login Screen
 */
class ChooseAuthMethodFragment : BaseMvpFragment<ChooseAuthMethodPresenter, ChooseAuthMethodView, FragmentChooseAuthMethodBinding>(R.layout.fragment_choose_auth_method), ChooseAuthMethodView, BackButtonListener {

    override val presenter: ChooseAuthMethodPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentChooseAuthMethodBinding by viewBinding()

    override val appbarIcon: Int?
        get() = R.drawable.ic_navigation_back_black

    override val appbarBackground: Int?
        get() = android.R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once when the fragment is created, before any listener set in onViewCreated can
        // call into the presenter.
        presenter.initialize(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickSpan.clickify(binding.tvRegister, "Зарегистрироваться", false) {
            // Email here means that a later agreement result leads to registerByEmail.
            presenter.showUserAgreementDialog(OpenType.Email)
        }
        ClickSpan.clickify(binding.tvTerms, "пользовательским соглашением") {
            // Privacy is matched by no branch in the result listener below, so a result carrying
            // it does nothing.
            presenter.showUserAgreementDialog(OpenType.Privacy)
        }
        binding.btnGoogle.setOnClickListener { presenter.showUserAgreementDialog(OpenType.Google) }
        binding.btnEmail.setOnClickListener { presenter.authByEmail() }

        // Registering again for the same key after the view is recreated replaces the earlier
        // listener.
        setFragmentResultListener("user_agreement_request_key") { _, bundle ->
            when (bundle["open_type"] as? OpenType) {
                OpenType.Google -> presenter.authByGoogle(this)
                OpenType.Email -> presenter.registerByEmail()
                else -> {}
            }
        }
        // Any result under this key navigates back, and its bundle is ignored.
        setFragmentResultListener("auth_profile_data_exit") { _, _ ->
            presenter.back()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled here, so the presenter alone decides
        // where to go.
        presenter.back()
        return true
    }

    /**
     * Показать диалог ошибки
     * @param title Заголовок ошибки
     * @param description Информация об ошибке
     */
    override fun showAlertDialog(title: String, description: String) {
        // A new dialog is built on every call, and requireContext throws if the fragment is not
        // attached.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Показать toast
     * @param message сообщение для показа
     */
    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
