/*
 * Shows a feedback form with an email input and a free-text field, and sends both to the presenter
 * when the app-bar send icon is tapped. The presenter is obtained through moxyPresenter from
 * presenterProvider and drives the screen back through two view callbacks. updateEmail fills the
 * email field, and updateEmailValidationState switches that field between its normal label and an
 * error label. The binding comes from the viewBinding delegate, so the views are reached only
 * after the layout given to the base class is created.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPostFeedbackBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostFeedbackPresenter
import com.ralvidor.babyinside.mvp.view.PostFeedbackView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class PostFeedbackFragment :
    BaseMvpFragment<PostFeedbackPresenter, PostFeedbackView, FragmentPostFeedbackBinding>(
        R.layout.fragment_post_feedback
    ), PostFeedbackView {

    override val appbarTitle: String get() = getString(R.string.feedback_toolbar_title)

    override val presenter: PostFeedbackPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentPostFeedbackBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivAppbarSend.setOnClickListener {
                // The email widget's text is handed over as it is, while the content field's
                // Editable is turned into a plain String first.
                presenter.sendFeedback(ailEmail.text, etContent.text.toString())
            }
        }
    }

    override fun updateEmail(email: String) {
        binding.run {
            ailEmail.setText(email)
        }
    }

    override fun updateEmailValidationState(emailState: ValidationState) {
        binding.run {
            ailEmail.setState(
                when (emailState) {
                    // NotEqual is treated like Valid, so the field keeps its plain email label;
                    // only NotValid and Empty switch it to the incorrect-email error text.
                    ValidationState.Valid,
                    ValidationState.NotEqual,
                    -> AuthInputState.Init(stringRes(R.string.auth_by_email_email))
                    ValidationState.NotValid,
                    ValidationState.Empty,
                    -> AuthInputState.Error(stringRes(R.string.auth_by_email_email_incorrect))
                }
            )
        }
    }
}
