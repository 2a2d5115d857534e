/*
 * Shows a complaint form for a post or comment described by a ComplainModel argument, filling in
 * the author's name, date, content and round avatar. Tapping one of six reason rows hides the
 * list, shows that reason's title and description, and reveals a send button that passes the model
 * id and a complaint text to the presenter's sendComplain. For the free-text reason an input field
 * is shown, focused with the keyboard open, and the button stays disabled until the text is long
 * enough. The model must be set through newInstance before the title or view is read.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class ComplainFragment : BaseMvpFragment<ComplainPresenter, ComplainPostView, FragmentComplainBinding>(R.layout.fragment_complain), ComplainPostView {

    /**
     * Picks the app bar title from model.type, so it needs the argument to be set already.
     */
    override val appbarTitle: String
    get() = when (model.type) {
        ComplainType.Comment -> "Жалоба на комментарий"
        ComplainType.Post -> "Жалоба на публикацию"
    }

    /**
     * Held in the fragment arguments through the argument delegate and written only by
     * newInstance.
     */
    private var model by argument<ComplainModel>()

    override val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding by viewBinding<FragmentComplainBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each row maps to exactly one PostComplains value; all six share selectComplainType.
            tvSpam.setOnClickListener { selectComplainType(PostComplains.Spam) }
            tvInsult.setOnClickListener { selectComplainType(PostComplains.Insult) }
            tvMoney.setOnClickListener { selectComplainType(PostComplains.Money) }
            tvInvalidImage.setOnClickListener { selectComplainType(PostComplains.Image) }
            tvPolitic.setOnClickListener { selectComplainType(PostComplains.Politic) }
            tvOther.setOnClickListener { selectComplainType(PostComplains.Other) }

            tvName.text = model.user.name
            tvDate.text = model.formattedDate
            tvContent.text = model.content

            Glide.with(ivAvatar).load(model.user.preview).circleCrop().into(ivAvatar)
        }
    }

    /**
     * Switches the screen from the reason list to the form for the chosen reason and wires the
     * send button to that reason.
     */
    private fun selectComplainType(complain: PostComplains) {
        binding.run {
            val (title, description) = when (complain) {
                PostComplains.Spam -> "Спам / Реклама" to "Сообщите нам, если автор публикует однотипные или рекламные публикации"
                PostComplains.Insult -> "Оскорбительная публикация" to "Сообщите нам, если Вы считаете, что публикация несет оскорбительный характер или провоцирует конфликт"
                PostComplains.Money -> "Денежные сборы, запрещенные темы" to "Сообщите нам, если Вы видите в ленте денежные сборы на любые цели или запрещенные темы"
                PostComplains.Image -> "Неприемлемое изображение" to "Сообщите нам, если Вы увидите в ленте изображение выделений, кожных нарушений, грязных подгузников, откровенное, шокирующее или оскорбительное фото, которое не скрыто специальной пометкой"
                PostComplains.Politic -> "Политика" to "Сообщите нам, если Вы увидите в ленте обсуждение политики, военных действий, а также любых не относящихся к тематике сообщества тем, способных спровоцировать конфликт"
                PostComplains.Other -> "Другое" to "Опишите подробно суть вашей жалобы, не менее 20 символов"
            }
            cvComplains.visibility = View.GONE
            btnSend.visibility = View.VISIBLE
            // Preset reasons can be sent at once; Other starts disabled until the text watcher
            // enables it.
            btnSend.isEnabled = complain != PostComplains.Other
            btnSend.setOnClickListener {
                // For preset reasons the sent text is the title, a space, then the description.
                // For Other it is the typed text, or an empty string if the field has none.
                var text: String = when(complain) {
                    PostComplains.Other -> etComplain.text?.toString() ?: ""
                    else -> "$title $description"
                }
                presenter.sendComplain(model.id, text)
            }

            tvComplainTitle.text = title
            tvComplainDescription.text = description

            etComplain.visibility = if (complain != PostComplains.Other) View.GONE else View.VISIBLE
            // Registered for every reason. For preset reasons the field is hidden, so the watcher
            // only matters for Other.
            etComplain.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Elvis binds tighter than the comparison, so this is (length or 0) > 20. For
                    // example, 20 characters keep the button disabled and 21 enable it.
                    btnSend.isEnabled = s?.length ?: 0 > MAX_COMPLAIN_SIZE
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // Only the free-text reason needs typing, so only it takes focus and opens the
            // keyboard.
            if (complain == PostComplains.Other) {
                etComplain.requestFocus()
                this@ComplainFragment.showKeyboard(etComplain)
            }
        }
    }

    companion object {
        /**
         * Used as a strict lower bound. The text must be longer than this, not equal to it.
         */
        private const val MAX_COMPLAIN_SIZE = 20

        /**
         * Creates the fragment and stores the model before it is attached, as appbarTitle and
         * onViewCreated require.
         */
        fun newInstance(model: ComplainModel) = ComplainFragment().also {
            it.model = model
        }
    }
}
