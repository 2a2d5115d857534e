/*
 * Shows a baby checklist grouped by period, with one tab per period and a list of checklist items.
 * Each tab stores its period object as its tag. When the user selects a tab or toggles an item,
 * that period is read back from the tag and sent to the presenter. The presenter fills the view
 * through setPeriods and setChecklist, and it may show an interstitial when the view is created
 * and on back press.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.databinding.FragmentBabyChecklistBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.BabyChecklistPresenter
import com.ralvidor.babyinside.mvp.view.BabyChecklistView
import com.ralvidor.babyinside.ui.adapters.BabyChecklistAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class BabyChecklistFragment :
    BaseMvpFragment<BabyChecklistPresenter, BabyChecklistView, FragmentBabyChecklistBinding>(R.layout.fragment_baby_checklist),
    BabyChecklistView, BackButtonListener {

    /**
     * The adapter is created with the fragment, but its callback touches binding only when an item
     * is toggled. The callback passes the parent and child it receives, together with the selected
     * tab's period, to changeChecklistState.
     */
    private val checklistAdapter: BabyChecklistAdapter =
        BabyChecklistAdapter { parent, child ->
            val tlMonths = binding.tlMonths
            // Each tab carries its checklist period as the tag
            val period = tlMonths.getTabAt(tlMonths.selectedTabPosition)?.tag as BabuChecklistPeriod
            presenter.changeChecklistState(period, parent, child)
        }

    override val presenter: BabyChecklistPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentBabyChecklistBinding by viewBinding(CreateMethod.BIND)

    override fun getAppbarTitle(): String = getString(R.string.baby_checklist_title)

    override fun getAppbarIcon(): Int? = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            rvSkills.run {
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = checklistAdapter
            }

            tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The safe cast sends null to the presenter if a tab has no period tag.
                    presenter.selectTab(tab.tag as? BabuChecklistPeriod)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            tlMonths.addListener {
                // The strip scrolls to whichever tab is currently selected, not to a position kept
                // by the presenter.
                tlMonths.setScrollPosition(binding.tlMonths.selectedTabPosition, 0f, false)
            }

            ivQuestion.setOnClickListener {
                presenter.showInfoDialog()
            }

            presenter.tryShowIntertitial(requireActivity())
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        return false
    }

    override fun setPeriods(
        periods: List<BabuChecklistPeriod>,
        selectedPeriod: BabuChecklistPeriod?) {
        binding.run {
            // An empty list returns early and keeps the existing tabs.
            if (periods.isEmpty()) return
            tlMonths.removeAllTabs()
            for (i in periods.indices) {
                tlMonths.addTab(tlMonths.newTab().apply {
                    text = periods[i].title
                    // The tag is what the toggle callback and onTabSelected later read back as the
                    // period.
                    tag = periods[i]
                }, periods[i] == selectedPeriod)
            }
        }
    }

    override fun setChecklist(list: List<BabyChecklist>, forceUpdate: Boolean) {
        checklistAdapter.submitList(list) {
            // Without forceUpdate, only the changes found by the diff are dispatched. With it,
            // every row is rebound once the list is committed.
            if (forceUpdate) {
                checklistAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(): BabyChecklistFragment = BabyChecklistFragment()
    }
}
