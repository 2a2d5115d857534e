/*
 * Collects an appeal about one event and sends the event id, the text from the email input and the
 * message to the presenter when the send icon is tapped. The presenter handles back navigation. It
 * fills the email field and marks it as valid or invalid through the view methods.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPostAppealBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostAppealPresenter
import com.ralvidor.babyinside.mvp.view.PostAppealView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.AuthInputState

import moxy.ktx.moxyPresenter

class PostAppealFragment : BaseMvpFragment<PostAppealPresenter, PostAppealView, FragmentPostAppealBinding>(R.layout.fragment_post_appeal),
    PostAppealView, BackButtonListener {

    override val presenter: PostAppealPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostAppealBinding by viewBinding()
    /**
     * Read through the argument delegate and set only in newInstance, so the fragment has to be
     * created through that factory before it is shown.
     */
    private var eventId: Int by argument()

    companion object {
        fun newInstance(eventId: Int): PostAppealFragment = PostAppealFragment().apply {
            this.eventId = eventId
        }
    }

    override val appbarTitle: String get() = stringRes(R.string.post_appeal_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The id, email and message are read at tap time, so whatever is in the fields at that
            // moment is what gets sent.
            binding.ivAppbarSend.setOnClickListener {
                presenter.sendAppeal(
                    eventId = eventId,
                    email = binding.ailEmail.text,
                    message = binding.etContent.text.toString()
                )
            }
        }
    }

    /**
     * Always returns true: the back press is consumed here and the presenter decides where to go.
     */
    override fun onBackPressed(): Boolean {
        presenter.back()
        return true
    }

    override fun updateEmail(email: String) {
        binding.ailEmail.setText(email)
    }

    /**
     * Valid and NotEqual show the plain email label. NotValid, Empty and a null state all show the
     * incorrect-email error, so a missing state counts as an error.
     */
    override fun updateEmailValidationState(emailState: ValidationState?) {
        binding.ailEmail.setState(when (emailState) {
            ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init(stringRes(R.string.auth_by_email_email))
            ValidationState.NotValid, ValidationState.Empty, null -> AuthInputState.Error(stringRes(R.string.auth_by_email_email_incorrect))
        })
    }

}
