/*
 * Lets the user pick the days of the week for the baby notification. Taps on a day row go through
 * the adapter's callback to presenter.onSelectWeekOfDay. The presenter then pushes the full
 * selected set back through updateDays, which refreshes the adapter. The presenter's state is the
 * source of truth, and the list only mirrors what it sends.
 */
package com.ralvidor.babyinside.presentation.fragment.settings

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.databinding.FragmentMyBabyNotificationSelectDayBinding
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyNotificationSelectDayView
import com.ralvidor.babyinside.presentation.adapters.MyBabyNotificationDaysAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator

import moxy.ktx.moxyPresenter

class MyBabyNotificationSelectDayFragment : BaseMvpFragment<
        MyBabyNotificationSelectDayPresenter,
        MyBabyNotificationSelectDayView,
        FragmentMyBabyNotificationSelectDayBinding>(
    R.layout.fragment_my_baby_notification_select_day
), MyBabyNotificationSelectDayView {

    /**
     * moxyPresenter gets the presenter from presenterProvider and keeps it on moxy's side, outside
     * this fragment instance.
     */
    override val presenter: MyBabyNotificationSelectDayPresenter by moxyPresenter {
        presenterProvider.get()
    }
    override val appbarTitle: String
        get() = getString(R.string.my_baby_notification_select_day_title)
    override val binding: FragmentMyBabyNotificationSelectDayBinding by viewBinding()
    /**
     * Made on first use in onViewCreated. NONE skips locking, so it must only be touched from the
     * main thread.
     */
    private val adapter: MyBabyNotificationDaysAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MyBabyNotificationDaysAdapter {
            presenter.onSelectWeekOfDay(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The divider builder is told to draw no divider after the last row and to skip the
            // first divider.
            rvDays.addItemDecoration(
                DividerItemDecorator.Builder(requireContext())
                    .setShowLastDivider(false)
                    .setSkipFirstNDividers(1)
                    .colorFromResources(R.color.colorPrimaryLight)
                    .build()
            )
            rvDays.adapter = adapter
        }
    }

    /**
     * Receives the whole current selection, not a change, so the adapter can redraw every row's
     * checked state from it.
     */
    override fun updateDays(days: Set<DayOfWeek>) {
        adapter.updateSelectedDays(days)
    }
}
