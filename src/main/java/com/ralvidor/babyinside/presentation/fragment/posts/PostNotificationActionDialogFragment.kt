/*
 * Shows a bottom sheet for one notification, described by NotificationActionsData, with actions to
 * mark it read, delete it or close the sheet. The read and delete taps only call the presenter.
 * The sheet stays open until the presenter calls notifyReadStatusChange or
 * notifyNotificationDeleted. Each of these publishes the notification id as a fragment result
 * under REQUEST_KEY and dismisses. Listeners tell the two outcomes apart by which extra key the
 * bundle holds, and closing with the cross sends no result.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.databinding.FragmentPostNotificationActionBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationActionPresenter
import com.ralvidor.babyinside.mvp.view.PostNotificationActionView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment

import moxy.ktx.moxyPresenter

class PostNotificationActionDialogFragment() : BaseMvpBottomSheetFragment<PostNotificationActionPresenter, PostNotificationActionView, FragmentPostNotificationActionBinding>(), PostNotificationActionView {
    companion object {
        const val REQUEST_KEY = "notification_request_key"

        const val READ_NOTIFICATION_ID_EXTRA = "read_notification_id"

        const val DELETE_NOTIFICATION_ID_EXTRA = "delete_notification_id"

        fun newInstance(
            data: NotificationActionsData
        ) = PostNotificationActionDialogFragment().apply {
            this.data = data
        }
    }

    override val openFullHeight: Boolean get() = false

    override val presenter: PostNotificationActionPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private var data: NotificationActionsData by argument()

    override val binding: FragmentPostNotificationActionBinding by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // If the avatar fails to load, Glide shows the default user drawable in its place.
            Glide.with(requireView())
                .load(data.avatar)
                .error(R.drawable.ic_post_user_default)
                .into(ivAvatar)
            // The notification text is parsed as HTML in legacy mode, so its markup appears as
            // styled text.
            tvText.text = HtmlCompat.fromHtml(data.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            ivType.setImageResource(data.icon)
            // The read action is shown only for unread notifications.
            tvRead.visibility = if (data.isRead) View.GONE else View.VISIBLE
            tvDelete.setOnClickListener {
                presenter.delete(data.id)
            }
            tvRead.setOnClickListener {
                presenter.read(data.id)
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun notifyReadStatusChange() {
        setFragmentResult(REQUEST_KEY, bundleOf(READ_NOTIFICATION_ID_EXTRA to data.id))
        dismiss()
    }

    override fun notifyNotificationDeleted() {
        setFragmentResult(REQUEST_KEY, bundleOf(DELETE_NOTIFICATION_ID_EXTRA to data.id))
        dismiss()
    }
}
