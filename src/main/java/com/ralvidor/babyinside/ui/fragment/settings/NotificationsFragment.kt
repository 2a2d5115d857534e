/*
 * Shows the notification settings screen: a switch that turns the reminder on or off, plus a date
 * row and a time row that only work while the switch is on. Every tap is passed to the presenter
 * and nothing is stored here. The presenter redraws the screen by calling updateMyBabyEnable,
 * updateDates and updateTime. The time row opens a 24-hour picker set to the current clock time
 * and sends the hour and minute the user picks.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentNotificationsBinding
import com.ralvidor.babyinside.mvp.presenter.settings.NotificationsPresenter
import com.ralvidor.babyinside.mvp.view.NotificationsView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment

import java.util.Calendar

import moxy.ktx.moxyPresenter

class NotificationsFragment : BaseMvpFragment<NotificationsPresenter, NotificationsView, FragmentNotificationsBinding>(R.layout.fragment_notifications), NotificationsView {

    /**
     * The moxyPresenter delegate builds the presenter from presenterProvider.
     */
    override val presenter: NotificationsPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentNotificationsBinding by viewBinding()

    override fun getAppbarTitle(): String {
        return getString(R.string.settings_notifications_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            scNotification.setOnClickListener {
                // The switch has already toggled when its click listener runs, so isChecked is the
                // new state the user just chose.
                presenter.onClickSwitchMyBabyNotification(scNotification.isChecked)
            }

            flMyBabyDate.setOnClickListener {
                presenter.onClickSelectMyBabyNotificationDate()
            }

            flMyBabyTime.setOnClickListener {
                // The picker starts at the current time (for example 14:05), not at any saved
                // reminder time.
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
     * Setting isChecked in code does not fire the click listener, so this call does not send the
     * change back to the presenter.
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
     * The presenter supplies the text already formatted, and it is shown as given.
     */
    override fun updateDates(dates: String) {
        binding.tvMyBabyDateDescription.text = dates
    }

    override fun updateTime(time: String) {
        binding.tvMyBabyTimeDescription.text = time
    }
}
