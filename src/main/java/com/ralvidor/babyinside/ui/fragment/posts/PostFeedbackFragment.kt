/*
 * A feedback screen with an email field and a message field. It hands both to the presenter when
 * the app-bar send icon is tapped. The presenter fills in the email through updateEmail and
 * reports validation through updateEmailValidationState, which maps each ValidationState onto the
 * input's visual state.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPostFeedbackBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostFeedbackPresenter
import com.ralvidor.babyinside.mvp.view.PostFeedbackView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class PostFeedbackFragment :
    BaseMvpFragment<PostFeedbackPresenter, PostFeedbackView, FragmentPostFeedbackBinding>(
        R.layout.fragment_post_feedback
    ), PostFeedbackView {

    public override val presenter: PostFeedbackPresenter by moxyPresenter {
        presenterProvider.get()
    }
    override val binding: FragmentPostFeedbackBinding
            by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both fields are read at tap time, so later edits are always what gets sent.
            ivAppbarSend.setOnClickListener {
                presenter.sendFeedback(ailEmail.getText(), etContent.text.toString())
            }
        }
    }

    override fun updateEmail(email: String) {
        binding.run {
            ailEmail.setText(email)
        }
    }

    /**
     * Valid and NotEqual both show the neutral "Email" label. NotValid and Empty show the same
     * error message. The when lists all four states, so a new state must be added here.
     */
    override fun updateEmailValidationState(emailState: ValidationState) {
        binding.ailEmail.setState(
            when (emailState) {
                ValidationState.Valid,
                ValidationState.NotEqual -> AuthInputState.Init("Email")
                ValidationState.NotValid,
                ValidationState.Empty -> AuthInputState.Error("Email введен не корректно")
            }
        )
    }

    /**
     * Title shown in the app bar for this screen.
     */
    override val appbarTitle: String
        get() = "Связь с разработчиком"
}
