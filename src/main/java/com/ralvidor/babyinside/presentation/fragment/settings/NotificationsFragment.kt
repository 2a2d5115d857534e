/*
 * Settings screen for the baby notification: an on/off switch, a row for choosing days and a row
 * for choosing the time. Each user action is forwarded to NotificationsPresenter. The presenter
 * answers through the NotificationsView methods here, which write its state into the views. The
 * switch's checked state is set by updateMyBabyEnable rather than kept locally, so the presenter
 * decides the final state.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentNotificationsBinding
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter
import com.ralvidor.babyinside.mvp.view.NotificationsView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment

import java.util.Calendar

import moxy.ktx.moxyPresenter

class NotificationsFragment : BaseMvpFragment<NotificationsPresenter, NotificationsView, FragmentNotificationsBinding>(R.layout.fragment_notifications), NotificationsView {

    override val presenter: NotificationsPresenter by moxyPresenter { presenterProvider.get() }
    override val appbarTitle: String
        get() = getString(R.string.settings_notifications_title)
    override val binding: FragmentNotificationsBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The click listener runs after the switch has toggled, so isChecked already holds the
            // user's new choice.
            scNotification.setOnClickListener {
                presenter.onClickSwitchMyBabyNotification(scNotification.isChecked)
            }
            flMyBabyDate.setOnClickListener {
                presenter.onClickSelectMyBabyNotificationDate()
            }
            flMyBabyTime.setOnClickListener {
                // The picker opens at the device's current hour and minute, not the saved time.
                // The final true selects 24-hour mode. For example, at 14:05 it opens at 14 and 5.
                val calendar = Calendar.getInstance()
                TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute ->
                        presenter.onChangeMyBabyTime(hourOfDay, minute)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                ).show()
            }
        }

    }

    /**
     * The date and time rows and their titles are enabled only while the notification is on, so
     * both follow the same flag.
     */
    override fun updateMyBabyEnable(isCheck: Boolean) {
        with(binding) {
            scNotification.isChecked = isCheck
            flMyBabyDate.isEnabled = isCheck
            flMyBabyTime.isEnabled = isCheck
            tvMyBabyDateTitle.isEnabled = isCheck
            tvMyBabyTimeTitle.isEnabled = isCheck
        }
    }
    /**
     * Shows the days text exactly as the presenter formatted it.
     */
    override fun updateDates(dates: String) {
        binding.tvMyBabyDateDescription.text = dates
    }

    override fun updateTime(time: String) {
        binding.tvMyBabyTimeDescription.text = time
    }

}
