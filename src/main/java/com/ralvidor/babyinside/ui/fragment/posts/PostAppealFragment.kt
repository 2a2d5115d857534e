/*
 * Screen for sending an appeal about one event, whose id comes from its arguments. The send icon
 * passes the event id, the email input's text and the content text to the presenter. The presenter
 * fills in the email and reports its validation state back through updateEmail and
 * updateEmailValidationState, which the fragment maps onto the input's display state.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.databinding.FragmentPostAppealBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostAppealPresenter
import com.ralvidor.babyinside.mvp.view.PostAppealView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.AuthInputState

import moxy.ktx.moxyPresenter

class PostAppealFragment : BaseMvpFragment<PostAppealPresenter, PostAppealView, FragmentPostAppealBinding>(
    R.layout.fragment_post_appeal
), PostAppealView, BackButtonListener {

    /**
     * Set only through newInstance and stored in the fragment arguments.
     */
    private var eventId: Int by argument()

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentPostAppealBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Reads both fields at tap time, with no debouncing, so every tap sends a new request.
            ivAppbarSend.setOnClickListener {
                presenter.sendAppeal(
                    eventId,
                    ailEmail.text,
                    etContent.text.toString()
                )
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed, and navigation is left to the presenter.
        presenter.back()
        return true
    }

    override fun updateEmail(email: String) {
        binding.ailEmail.setText(email)
    }

    override fun updateEmailValidationState(emailState: ValidationState) {
        binding.ailEmail.setState(
            when (emailState) {
                // Valid and NotEqual both reset the input to its plain "Email" label, while
                // NotValid and Empty both show the same error text.
                ValidationState.Valid, ValidationState.NotEqual -> AuthInputState.Init("Email")
                ValidationState.NotValid, ValidationState.Empty -> {
                    AuthInputState.Error("Email введен не корректно")
                }
            }
        )
    }

    override fun getAppbarTitle(): String {
        return "Апелляция"
    }

    companion object {
        fun newInstance(eventId: Int): PostAppealFragment {
            val fragment = PostAppealFragment()
            fragment.eventId = eventId
            return fragment
        }
    }
}
