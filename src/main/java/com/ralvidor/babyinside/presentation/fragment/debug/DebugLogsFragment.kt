/*
 * Shows debug logs grouped by type, one tab per type, in a list that falls back to a placeholder
 * when empty. The presenter pushes tab titles through setTabs and the logs for the current type
 * through setLogs. Picking a tab sends its title back to the presenter as the type to load. The
 * adapter's current list also decides the divider rule, so dividers follow whatever list was last
 * submitted.
 */
package com.ralvidor.babyinside.presentation.fragment.debug

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.debug.DebugLog
import com.ralvidor.babyinside.databinding.FragmentDebugLogsBinding
import com.ralvidor.babyinside.mvp.presenter.debug.DebugLogsPresenter
import com.ralvidor.babyinside.mvp.view.DebugLogsView
import com.ralvidor.babyinside.presentation.adapters.DebugLogsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator
import moxy.ktx.moxyPresenter

class DebugLogsFragment : BaseMvpFragment<DebugLogsPresenter, DebugLogsView, FragmentDebugLogsBinding>(R.layout.fragment_debug_logs), DebugLogsView {

    override val binding: FragmentDebugLogsBinding by viewBinding(CreateMethod.BIND)

    override val presenter: DebugLogsPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * Created on first use, which happens in onViewCreated when it is attached to the
     * RecyclerView.
     */
    private val logsAdapter by lazy {
        DebugLogsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvLogs.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvLogs.adapter = logsAdapter
            rvLogs.addItemDecoration(
                DividerItemDecorator.Builder(requireContext())
                    .width(10f)
                    .setDrawListener {
                        // Gets an item position and returns true when that item and the one before
                        // it have the same timeOnly. At position 0 the previous item is null, so
                        // the result is true only if the first item's timeOnly is null.
                        logsAdapter.currentList.getOrNull(it)?.timeOnly == logsAdapter.currentList.getOrNull(it-1)?.timeOnly
                    }
                    .build()
            )
            // The listener is added once per view creation and stays on the TabLayout for that
            // view's lifetime.
            tlLogTypes.addOnTabSelectedListener(TabSelectedListener())
        }
    }

    override fun setTabs(tabs: List<String>) {
        // Only index 0 is added as selected, so the first title becomes the starting type. An
        // empty list adds no tabs and selects nothing.
        tabs.forEachIndexed { index, title ->
            addNewTab(title, index == 0)
        }
    }

    override fun setLogs(logs: List<DebugLog>) {
        with(binding) {
            logsAdapter.submitList(logs)
            rvLogs.isVisible = logs.isNotEmpty()
            tvNoLogs.isVisible = logs.isEmpty()
            // Set even when logs exist, while the text is hidden. With no tab selected,
            // getTabAt(-1) returns null and the message shows "null" as the type.
            tvNoLogs.text = "Для типа '${tlLogTypes.getTabAt(tlLogTypes.selectedTabPosition)?.text}' нет логов"
        }
    }

    private fun addNewTab(title: String, isSelected: Boolean) {
        with(binding.tlLogTypes) {
            addTab(newTab().apply { text = title }, isSelected)
        }
    }

    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The tab's visible title is the key the presenter gets, so titles from setTabs also
            // act as type identifiers.
            presenter.onTabSelected(tab.text.toString())
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    override val appbarTitle: String get() = "Список логов"

}
