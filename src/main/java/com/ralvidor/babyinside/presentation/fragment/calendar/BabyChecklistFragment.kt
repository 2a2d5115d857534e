/*
 * Shows a baby development checklist split into periods: a tab strip of periods above a list of
 * checklist items. The presenter supplies the periods through setPeriods and the items through
 * setChecklist. Each tab carries its period as its tag. Tab selection and item toggles both read
 * that tag back to tell the presenter which period they belong to, so toggles depend on setPeriods
 * having run and a tab being selected.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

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
import com.ralvidor.babyinside.presentation.adapters.BabyChecklistAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class BabyChecklistFragment : BaseMvpFragment<BabyChecklistPresenter, BabyChecklistView, FragmentBabyChecklistBinding>(R.layout.fragment_baby_checklist), BabyChecklistView, BackButtonListener {

    companion object {
        fun newInstance() = BabyChecklistFragment()
    }

    override val presenter by moxyPresenter {  presenterProvider.get() }

    override val binding by viewBinding<FragmentBabyChecklistBinding>(CreateMethod.BIND)
    override val appbarTitle: String get() = getString(R.string.baby_checklist_title)
    override val appbarIcon = R.drawable.ic_back

    /**
     * Created with the fragment, but binding is only touched when an item is toggled; the selected
     * tab's tag must be the BabuChecklistPeriod set in setPeriods for this cast to succeed.
     */
    private val checklistAdapter = BabyChecklistAdapter { parent, child ->
        val period = binding.tlMonths.getTabAt(binding.tlMonths.selectedTabPosition)?.tag as BabuChecklistPeriod
        presenter.changeChecklistState(period, parent, child)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        (rvSkills.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rvSkills.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSkills.adapter = checklistAdapter

        tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Safe cast: a tab without a period tag passes null to the presenter.
                presenter.selectTab(tab.tag as? BabuChecklistPeriod)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Whenever this callback runs, the strip is scrolled to its own selected tab without
        // animation.
        tlMonths.addListener {
            tlMonths.setScrollPosition(tlMonths.selectedTabPosition, 0f, false)
        }

        ivQuestion.setOnClickListener {
            presenter.showInfoDialog()
        }

        presenter.tryShowIntertitial(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        return false
    }

    override fun setPeriods(periods: List<BabuChecklistPeriod>, selectedPeriod: BabuChecklistPeriod) = with(binding) {
        // An empty list leaves the current tabs untouched.
        if (periods.isEmpty()) return@with

        tlMonths.removeAllTabs()

        // The tag keeps the period so the listeners can recover it; the period equal to
        // selectedPeriod is added as selected, which fires onTabSelected.
        for (i in periods.indices) {
            tlMonths.newTab().also {
                it.text = periods[i].title
                it.tag = periods[i]
            }.let { tab ->
                tlMonths.addTab(tab, periods[i] == selectedPeriod)
            }
        }
    }

    /**
     * With forceUpdate, the whole list is rebound once the diff is committed; without it, only the
     * items the adapter's diff reports are updated.
     */
    override fun setChecklist(list: List<BabyChecklist>, forceUpdate: Boolean) {
        checklistAdapter.submitList(list) {
            if (forceUpdate) {
                checklistAdapter.notifyDataSetChanged()
            }
        }
    }
}
