/*
 * Hosts the breath-training screen: a two-tab bar above a child container whose content the
 * presenter swaps through a navigator. onViewCreated hands the navigator to the presenter and then
 * builds the tabs. Tab taps go to the presenter, and the presenter answers through selectTab. Back
 * presses go to the presenter and are always reported as handled.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBreathBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath
import com.ralvidor.babyinside.mvp.view.BreathView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener

import moxy.ktx.moxyPresenter

import ru.terrakok.cicerone.Navigator

class BreathFragment : BaseMvpFragment<PresenterBreath, BreathView, FragmentBreathBinding>(R.layout.fragment_breath), BreathView, BackButtonListener {

    override val presenter: PresenterBreath by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentBreathBinding by viewBinding()

    /**
     * Navigates within this fragment's child fragment manager into the flLaborContent container,
     * so child screens stay inside the tab area.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.flLaborContent)
    }

    override fun getAppbarTitle() = getString(R.string.breath_training_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comes before initTabs, so the presenter already holds the navigator when adding the
        // first tab fires presenter.onTabSelected(0).
        presenter.initialize(navigator)
        initTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true stops the host from handling back itself and leaves the choice of
        // destination to the presenter.
        return true
    }

    override fun selectTab(position: Int) {
        // A position outside 0..1 gets null from getTabAt and is ignored; selecting a different
        // tab also reaches TabSelectedListener, so the presenter hears onTabSelected for it.
        binding.tlLaborActions.getTabAt(position)?.let {
            binding.tlLaborActions.selectTab(it)
        }
    }

    private fun initTabs() {
        // The listener is added before the tabs because TabLayout selects the first tab as it is
        // added, and that selection must reach the presenter. Position 0 is the stage tab and
        // position 1 the technique tab.
        binding.tlLaborActions.addOnTabSelectedListener(TabSelectedListener())
        addNewTab(binding.tlLaborActions, getString(R.string.breath_training_stage_title))
        addNewTab(binding.tlLaborActions, getString(R.string.breath_training_technique_title))
    }

    private fun addNewTab(layout: TabLayout, title: String) {
        layout.addTab(layout.newTab().apply {
            text = title
        })
    }

    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

}
