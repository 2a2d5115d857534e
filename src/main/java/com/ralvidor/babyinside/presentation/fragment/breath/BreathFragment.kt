/*
 * Breath training screen with two tabs and a child container whose content the presenter changes.
 * After the base class sets up the app bar, onViewCreated gives the presenter a navigator bound to
 * childFragmentManager and then builds the tabs. Tab selections are sent to the presenter, which
 * can in turn select a tab through selectTab. Every back press goes to the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBreathBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath
import com.ralvidor.babyinside.mvp.view.BreathView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Navigator

class BreathFragment :
    BaseMvpFragment<PresenterBreath, BreathView, FragmentBreathBinding>(R.layout.fragment_breath),
    BreathView, BackButtonListener {

    /**
     * moxyPresenter calls this factory when Moxy first needs the presenter, after onAttach has
     * injected presenterProvider.
     */
    override val presenter: PresenterBreath by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * BIND attaches to the view already inflated from the layout id; emptyVbCallback adds no work
     * when the view is destroyed.
     */
    override val binding: FragmentBreathBinding by viewBinding(
        createMethod = CreateMethod.BIND,
        onViewDestroyed = emptyVbCallback()
    )
    /**
     * Lazy because the activity is only available once the fragment is attached; fragments are
     * placed into flLaborContent through childFragmentManager.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(
            requireActivity(), childFragmentManager, R.id.flLaborContent
        )
    }

    override val appbarTitle: String
        get() = getString(R.string.breath_training_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator goes in before the tabs are built, so the first tab selection can already
        // navigate.
        presenter.initialize(navigator)
        initTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled here, whatever the presenter does with
        // it.
        return true
    }

    override fun selectTab(position: Int) {
        binding.tlLaborActions.run {
            // A position out of range gives null from getTabAt, and nothing is selected.
            getTabAt(position)?.run { selectTab(this) }
        }
    }

    private fun initTabs() = binding.tlLaborActions.run {
        // The listener is added before the tabs, so the automatic selection of the first added tab
        // reaches the presenter as onTabSelected(0).
        addOnTabSelectedListener(TabSelectedListener())
        addNewTab(this, getString(R.string.breath_training_stage_title))
        addNewTab(this, getString(R.string.breath_training_technique_title))
    }

    private fun addNewTab(layout: TabLayout, title: String) {
        val tab = layout.newTab().apply { text = title }
        layout.addTab(tab)
    }

    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        /**
         * Reselecting the current tab does nothing, so the content is not reloaded.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
