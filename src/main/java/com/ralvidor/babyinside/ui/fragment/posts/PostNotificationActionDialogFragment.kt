/*
 * Shows a bottom sheet of actions for one post notification: its avatar, HTML text and type icon,
 * with buttons to mark it read, delete it or close. Clicks pass the notification's id to the
 * presenter. The presenter answers through notifyReadStatusChange or notifyNotificationDeleted.
 * Each of these publishes the id as a fragment result under REQUEST_KEY, then closes the sheet.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.databinding.FragmentPostNotificationActionBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationActionPresenter
import com.ralvidor.babyinside.mvp.view.PostNotificationActionView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class PostNotificationActionDialogFragment
    : BaseMvpBottomSheetFragment<PostNotificationActionPresenter, PostNotificationActionView, FragmentPostNotificationActionBinding>(),
    PostNotificationActionView {

    // Read in onViewCreated and in both result callbacks, so it must be assigned, as newInstance
    // does, before the fragment is shown.
    private var data by argument<NotificationActionsData>()

    override val presenter: PostNotificationActionPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostNotificationActionBinding by viewBinding(CreateMethod.INFLATE)

    override fun getOpenFullHeight(): Boolean = false

    companion object {
        /**
         * The parent listens for this key, and each result bundle carries exactly one of the two
         * extras below, telling it whether to mark the id read or to remove it.
         */
        const val REQUEST_KEY = "notification_request_key"
        const val READ_NOTIFICATION_ID_EXTRA = "read_notification_id"
        const val DELETE_NOTIFICATION_ID_EXTRA = "delete_notification_id"

        fun newInstance(data: NotificationActionsData): PostNotificationActionDialogFragment =
            PostNotificationActionDialogFragment().apply {
                this.data = data
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Tied to the view so the Glide request follows this view's lifecycle; the default
            // user drawable replaces an avatar that fails to load.
            Glide.with(requireView())
                .load(data.avatar)
                .error(R.drawable.ic_post_user_default)
                .into(ivAvatar)
            tvText.text = HtmlCompat.fromHtml(data.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            ivType.setImageResource(data.icon)
            // An already read notification gets no read button.
            tvRead.isVisible = !data.isRead
            tvDelete.setOnClickListener {
                presenter.delete(data.id)
            }
            tvRead.setOnClickListener {
                presenter.read(data.id)
            }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    // The result is set before dismiss, so the parent receives the id as the sheet closes.
    override fun notifyReadStatusChange() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(READ_NOTIFICATION_ID_EXTRA to data.id)
        )
        dismiss()
    }

    override fun notifyNotificationDeleted() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(DELETE_NOTIFICATION_ID_EXTRA to data.id)
        )
        dismiss()
    }
}
