/*
 * Screen for filing a complaint about a post or comment, built on the Moxy MVP base fragment. It
 * shows the reported author, date and text from a ComplainModel argument, then a list of complaint
 * reasons. Choosing a reason hides the list and shows its title, description and a send button.
 * Fixed reasons send their title and description as the complaint text. "Other" sends the typed
 * text and keeps the button disabled until that text is long enough. Sending goes to
 * presenter.sendComplain with the model id.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View

import androidx.core.widget.doOnTextChanged

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.ComplainModel
import com.ralvidor.babyinside.data.model.posts.ComplainType
import com.ralvidor.babyinside.data.model.posts.PostComplains
import com.ralvidor.babyinside.databinding.FragmentComplainBinding
import com.ralvidor.babyinside.mvp.presenter.posts.ComplainPresenter
import com.ralvidor.babyinside.mvp.view.ComplainPostView
import com.ralvidor.babyinside.platform.extensions.showKeyboard
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment

import moxy.ktx.moxyPresenter

class ComplainFragment :
    BaseMvpFragment<ComplainPresenter, ComplainPostView, FragmentComplainBinding>(R.layout.fragment_complain),
    ComplainPostView {

    companion object {
        /**
         * Send stays disabled at 20 characters and is enabled at 21.
         */
        private const val MAX_COMPLAIN_SIZE = 20

        /**
         * The model is set through the argument delegate so it is available again when the view is
         * created.
         */
        fun newInstance(model: ComplainModel): ComplainFragment {
            return ComplainFragment().apply {
                this.model = model
            }
        }
    }

    /**
     * Read by the app bar title, onViewCreated and the send handler, so it must be set before the
     * fragment is shown.
     */
    private var model by argument<ComplainModel>()

    /**
     * Moxy keeps the presenter for this fragment; the provider is only called when Moxy needs a
     * new one.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The title depends on whether a comment or a post is being reported.
     */
    override val appbarTitle: String get() {
        return when (model.type) {
            ComplainType.Comment -> stringRes(R.string.complain_comment)
            ComplainType.Post -> stringRes(R.string.complain_post)
        }
    }

    override val binding by viewBinding<FragmentComplainBinding>(CreateMethod.BIND)

    /**
     * Each reason row runs the same selection flow with its own PostComplains value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSpam.setOnClickListener {
            selectComplainType(PostComplains.Spam)
        }
        binding.tvInsult.setOnClickListener {
            selectComplainType(PostComplains.Insult)
        }
        binding.tvMoney.setOnClickListener {
            selectComplainType(PostComplains.Money)
        }
        binding.tvInvalidImage.setOnClickListener {
            selectComplainType(PostComplains.Image)
        }
        binding.tvPolitic.setOnClickListener {
            selectComplainType(PostComplains.Politic)
        }
        binding.tvOther.setOnClickListener {
            selectComplainType(PostComplains.Other)
        }
        binding.tvName.text = model.user.name
        binding.tvDate.text = model.formattedDate
        binding.tvContent.text = model.content
        // Loads the author preview as a circle into the avatar view.
        Glide.with(binding.ivAvatar)
            .load(model.user.preview)
            .circleCrop()
            .into(binding.ivAvatar)
    }

    /**
     * Picks the localized title and description for the reason, then switches the screen from the
     * reason list to the send form.
     */
    private fun selectComplainType(complain: PostComplains) {
        val (title, description) = when (complain) {
            PostComplains.Spam -> {
                stringRes(R.string.complain_spam_title) to stringRes(R.string.complain_spam_description)
            }
            PostComplains.Insult -> {
                stringRes(R.string.complain_insult_title) to stringRes(R.string.complain_insult_description)
            }
            PostComplains.Money -> {
                stringRes(R.string.complain_money_title) to stringRes(R.string.complain_money_description)
            }
            PostComplains.Image -> {
                stringRes(R.string.complain_image_title) to stringRes(R.string.complain_image_description)
            }
            PostComplains.Politic -> {
                stringRes(R.string.complain_policy_title) to stringRes(R.string.complain_policy_description)
            }
            PostComplains.Other -> {
                stringRes(R.string.complain_other_title) to stringRes(R.string.complain_other_description)
            }
        }
        // The reason list is hidden, so the user can't pick a second reason on this screen.
        binding.cvComplains.visibility = View.GONE
        binding.btnSend.visibility = View.VISIBLE
        // Fixed reasons can be sent at once; "Other" starts disabled until the text listener
        // enables it.
        binding.btnSend.isEnabled = complain != PostComplains.Other
        // The handler captures this call's reason, title and description, so a click sends what
        // was shown.
        binding.btnSend.setOnClickListener {
            // For example, with Spam the text is the spam title, one space, then the spam
            // description; for Other it is the typed text, or an empty string if there is none.
            val complainText = when (complain) {
                PostComplains.Other -> {
                    binding.etComplain.text?.toString().orEmpty()
                }
                else -> {
                    "$title $description"
                }
            }
            presenter.sendComplain(
                model.id,
                complainText
            )
        }
        binding.tvComplainTitle.text = title
        binding.tvComplainDescription.text = description
        // The text field is shown only for "Other".
        binding.etComplain.visibility = if (complain == PostComplains.Other) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A custom complaint can only be sent once it is longer than the minimum size
        binding.etComplain.doOnTextChanged { text, _, _, _ ->
            binding.btnSend.isEnabled = (text?.length ?: 0) > MAX_COMPLAIN_SIZE
        }
        // Focus and keyboard go to the field right away, so the user can start typing the custom
        // complaint.
        if (complain == PostComplains.Other) {
            binding.etComplain.requestFocus()
            showKeyboard(binding.etComplain)
        }
    }
}
