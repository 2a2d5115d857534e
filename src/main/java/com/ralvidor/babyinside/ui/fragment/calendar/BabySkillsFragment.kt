/*
 * Shows a vertical list of baby skills under a row of month tabs, with the presenter driving both.
 * Tab selections go to the presenter by index. The presenter sends tab titles back through setTabs
 * and the skills for the chosen tab through setSkills. Its tabSelectedPosition is read back to
 * keep the tab strip scrolled to the selected tab. An interstitial attempt is made both when the
 * view is created and on back press.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.databinding.FragmentBabySkillsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.BabySkillsPresenter
import com.ralvidor.babyinside.mvp.view.BabySkillsView
import com.ralvidor.babyinside.ui.adapters.BabySkillsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import moxy.ktx.moxyPresenter

class BabySkillsFragment : BaseMvpFragment<BabySkillsPresenter, BabySkillsView, FragmentBabySkillsBinding>(R.layout.fragment_baby_skills),
    BabySkillsView, BackButtonListener{

    /**
     * Moxy keeps the presenter across configuration changes, so presenterProvider is asked for one
     * only when Moxy has none stored.
     */
    override val presenter: BabySkillsPresenter by moxyPresenter{
        presenterProvider.get()
    }

    private val babySkillAdapter = BabySkillsAdapter ()

    override fun getAppbarTitle(): String {
        return getString(R.string.baby_calendar_title)
    }

    override fun getAppbarIcon(): Int? {
        return R.drawable.ic_back
    }

    override val binding: FragmentBabySkillsBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding){
        super.onViewCreated(view, savedInstanceState)
        // Change animations are turned off so rows updated by submitList are rebound in place
        // instead of cross-fading.
        rvSkills.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
        }
        rvSkills.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSkills.adapter = babySkillAdapter
        tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectTab(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Re-applies the presenter's selected index as the strip's scroll position, without
        // animation, so the visible tabs stay on the selected one.
        tlMonths.addListener {
            tlMonths.setScrollPosition(presenter.tabSelectedPosition, 0f, false)
        }
        presenter.tryShowIntertitial(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        // Returning false leaves the back press unconsumed, so normal back handling still runs
        // after the interstitial attempt.
        return false
    }

    override fun setTabs(tabs: List<String>, selectedTab: Int) = with(binding){
        // An empty list keeps the existing tabs rather than clearing them.
        if (tabs.isEmpty())
            return@with
        tlMonths.removeAllTabs()
        repeat(tabs.size){
            val tab = tlMonths.newTab()
            tab.text = tabs[it]
            // Only the tab whose index equals selectedTab is added as selected; for titles A, B, C
            // and selectedTab 1, B is selected. Because the listener is already registered, that
            // selection also reaches presenter.selectTab.
            tlMonths.addTab(tab, it == selectedTab)
        }
    }

    override fun setSkills(list: List<BabySkill>) {
        babySkillAdapter.submitList(list)
    }

    companion object {
        fun newInstance() = BabySkillsFragment()
    }
}
