package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.databinding.FragmentCalendarBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarPresenter
import com.ralvidor.babyinside.mvp.view.CalendarView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Navigator

/**
 * The root of the pregnancy mode: today, services, posts and my moments under a bottom
 * navigation. Other screens switch its tab with the activity-level fragment result
 * "select_bottom_item".
 */
class CalendarFragment :
    BaseMvpFragment<CalendarPresenter, CalendarView, FragmentCalendarBinding>(R.layout.fragment_calendar),
    CalendarView, BackButtonListener {

    companion object {
        const val SELECTED_BOTTOM_ITEM_ID = "selected_item_id"
        const val SELECT_BOTTOM_ITEM_ACTION = "select_bottom_item"

        fun newInstance(openPremium: Boolean): CalendarFragment = CalendarFragment().apply {
            this.openPremium = openPremium
        }
    }

    private var openPremium by argument<Boolean>()

    /**
     * The tabs live in this fragment's own container, one fragment per tab, shown and hidden.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.fl_content)
    }

    override val presenter: CalendarPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentCalendarBinding by viewBinding(CreateMethod.BIND)

    /**
     * The default is Today. The field outlives the view, so a view rebuilt from the back stack
     * reopens the last tab.
     */
    private var selectedItemId = R.id.action_today

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moxy keeps the presenter across recreation, so onOpen runs only on the first creation.
        if (savedInstanceState == null) {
            presenter.onOpen(openPremium)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the navigator before the tab is selected below, so the selection has
        // a navigator to open the tab with.
        presenter.initialize(navigator)
        // Results are sent on the activity's fragment manager, so any screen can switch the tab.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            SELECT_BOTTOM_ITEM_ACTION,
            viewLifecycleOwner
        ) { _, bundle ->
            val itemId = bundle.getInt(SELECTED_BOTTOM_ITEM_ID)
            // 0 (no id in the bundle) selects nothing; selecting fires the item listener.
            if (itemId > 0) {
                // The listener is tied to viewLifecycleOwner, so results arrive only while the
                // view is started and stop with the view.
                binding.bnCalendar.selectedItemId = itemId
            }
        }
        initNavigationView()
    }

    /**
     * Back on the root closes the app.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        // Returning true keeps the activity's default back handling from also running after
        // finish.
        return true
    }

    override fun updateUnreadNotificationsCount(count: Int) {
        updateBadge(R.id.action_posts, count)
    }

    override fun updateUnViewedArticlesCount(count: Int) {
        updateBadge(R.id.action_today, count)
    }

    private fun initNavigationView(): BottomNavigationView = with(binding.bnCalendar) {
        // The listener is set first, so restoring the selection below also opens that tab.
        setOnItemSelectedListener {
            // The chosen tab is kept in the field so a rebuilt view can select it again.
            this@CalendarFragment.selectedItemId = it.itemId
            this@CalendarFragment.presenter.onNavigationItemSelected(it.itemId)
        }
        this.selectedItemId = this@CalendarFragment.selectedItemId
        this
    }

    private fun updateBadge(menuItemId: Int, count: Int): Unit = with(binding) {
        // A count of zero or below removes the badge instead of showing 0.
        if (count <= 0) {
            bnCalendar.removeBadge(menuItemId)
        } else {
            bnCalendar.getOrCreateBadge(menuItemId).apply {
                backgroundColor = bnCalendar.resources.getColor(R.color.colorFeedWeekViewed)
                number = count
            }
        }
    }
}
