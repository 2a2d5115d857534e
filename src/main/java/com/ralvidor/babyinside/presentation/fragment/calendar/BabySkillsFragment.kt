/*
 * Shows baby skills under month tabs, driven by a Moxy presenter. Tab taps in tlMonths go to
 * presenter.selectTab. The presenter sends the tab titles back through setTabs and that tab's
 * skills through setSkills, which feeds the list adapter. The addListener callback reapplies the
 * presenter's tabSelectedPosition to the tab strip, and tryShowIntertitial is asked on view
 * creation and on back press.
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
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.databinding.FragmentBabySkillsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.BabySkillsPresenter
import com.ralvidor.babyinside.mvp.view.BabySkillsView
import com.ralvidor.babyinside.presentation.adapters.BabySkillsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class BabySkillsFragment: BaseMvpFragment<BabySkillsPresenter, BabySkillsView, FragmentBabySkillsBinding>(R.layout.fragment_baby_skills),
    BabySkillsView, BackButtonListener {
    override val appbarTitle: String get() = getString(R.string.baby_calendar_title)
    override val appbarIcon: Int get() = R.drawable.ic_back

    /**
     * Created with the fragment rather than the view, so the same adapter and its submitted list
     * are reattached if the view is recreated.
     */
    private val babySkillAdapter = BabySkillsAdapter()
    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentBabySkillsBinding by viewBinding(CreateMethod.BIND)

    companion object {
        fun newInstance() = BabySkillsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding {
        super.onViewCreated(view, savedInstanceState)
        rvSkills.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = babySkillAdapter
        }
        tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        tlMonths.addListener {
            // setScrollPosition only moves the indicator and scroll offset; it selects no tab, so
            // the presenter gets no onTabSelected call from here.
            tlMonths.setScrollPosition(presenter.tabSelectedPosition, 0f, false)
        }

        presenter.tryShowIntertitial(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        // Always false; the press only serves as a trigger for tryShowIntertitial.
        return false
    }

    override fun setTabs(tabs: List<String>, selectedTab: Int) = viewBinding{
        // An empty list leaves the current tabs in place instead of clearing them.
        if (tabs.isEmpty()) return@viewBinding

        this@viewBinding.tlMonths.removeAllTabs()
        for (i in 0 until tabs.size) {
            val tab = this@viewBinding.tlMonths.newTab()
            tab.text = tabs[i]
            // For tabs ["A","B","C"] with selectedTab 1, only "B" is added as selected, and
            // TabLayout then fires onTabSelected, which calls presenter.selectTab(1).
            this@viewBinding.tlMonths.addTab(tab, i == selectedTab)
        }
    }

    override fun setSkills(list: List<BabySkill>) {
        babySkillAdapter.submitList(list)
    }
}
