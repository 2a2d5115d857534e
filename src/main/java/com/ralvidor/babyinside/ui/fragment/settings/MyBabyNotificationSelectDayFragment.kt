/*
 * Shows a list of week days for choosing notification days, sending each tap to the presenter and
 * redrawing the selection when the presenter calls updateDays. The presenter comes from Moxy
 * through presenterProvider. The adapter is created lazily and kept for the fragment's lifetime,
 * so the same instance is handed to each new RecyclerView.
 */
package com.ralvidor.babyinside.ui.fragment.settings

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.databinding.FragmentMyBabyNotificationSelectDayBinding
import com.ralvidor.babyinside.mvp.presenter.settings.MyBabyNotificationSelectDayPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyNotificationSelectDayView
import com.ralvidor.babyinside.ui.adapters.MyBabyNotificationDaysAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.view.DividerItemDecorator

import moxy.ktx.moxyPresenter

import kotlin.LazyThreadSafetyMode

class MyBabyNotificationSelectDayFragment : BaseMvpFragment<MyBabyNotificationSelectDayPresenter, MyBabyNotificationSelectDayView, FragmentMyBabyNotificationSelectDayBinding>(
    R.layout.fragment_my_baby_notification_select_day
), MyBabyNotificationSelectDayView {

    override val presenter by moxyPresenter<MyBabyNotificationSelectDayPresenter> { presenterProvider.get() }
    override val binding by viewBinding<FragmentMyBabyNotificationSelectDayBinding>()

    /**
     * NONE skips locking, since the adapter is only reached from view callbacks on the main
     * thread; the click lambda reads presenter at tap time, not at creation.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MyBabyNotificationDaysAdapter { presenter.onSelectWeekOfDay(it) } }

    override fun getAppbarTitle(): String = getString(R.string.my_baby_notification_select_day_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDays.apply {
            // Built again on every view creation because each new RecyclerView starts with no
            // decorations; the builder settings leave out the first divider and the one after the
            // last item.
            addItemDecoration(
                DividerItemDecorator.Builder(requireContext())
                    .setShowLastDivider(false)
                    .setSkipFirstNDividers(1)
                    .colorFromResources(R.color.colorPrimaryLight)
                    .build()
            )
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@MyBabyNotificationSelectDayFragment.adapter
        }
    }

    override fun updateDays(days: Set<DayOfWeek>) {
        // Uses only the adapter, not binding, so a call arriving before the list is attached still
        // creates the adapter and stores the days.
        adapter.updateSelectedDays(days)
    }
}
