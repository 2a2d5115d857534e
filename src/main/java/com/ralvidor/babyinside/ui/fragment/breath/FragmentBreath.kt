/*
 * Hosts a two-tab breath-training screen. The presenter receives a Cicerone Navigator bound to the
 * child container flLaborContent so that it can swap each tab's content. Tab selection goes to
 * PresenterBreath through TabSelectedListener and comes back through selectTab, and every back
 * press is passed to the presenter as well.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreath
import com.ralvidor.babyinside.mvp.view.BreathView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

open class FragmentBreath : FragmentBase(), BreathView, BackButtonListener {

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterBreath

    private lateinit var tlLaborActions: TabLayout

    /**
     * Built on first use, so requireActivity() and childFragmentManager are only reached once the
     * fragment is attached. The same instance is reused by every later onCreateView of this
     * fragment.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.flLaborContent)
    }

    @ProvidePresenter
    fun providePresenter(): PresenterBreath {
        // Runs Dagger field injection, so presenter is set before the presenter binder receives
        // it.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle(): String {
        return getString(R.string.breath_training_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        presenter.onCreateView(navigator)
        val root = inflater
            .inflate(R.layout.fragment_breath, container, false)
        initTabs(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always true: the press counts as handled here, and only the presenter decides what
        // follows.
        return true
    }

    override fun selectTab(position: Int) {
        // getTabAt returns null for a position outside the two tabs, so such a call does nothing.
        // Selecting the tab already shown goes to onTabReselected, which is empty.
        tlLaborActions.getTabAt(position)?.let {
            tlLaborActions.selectTab(it)
        }
    }

    private fun initTabs(view: View) {
        tlLaborActions = view.findViewById(R.id.tlLaborActions)
        // The listener is registered before the tabs are added. TabLayout selects the first tab
        // added, so presenter.onTabSelected(0) already fires while the tabs are being built.
        tlLaborActions.addOnTabSelectedListener(TabSelectedListener())

        addNewTab(getString(R.string.breath_training_stage_title))
        addNewTab(getString(R.string.breath_training_technique_title))
    }

    private fun addNewTab(title: String) {
        val tab = tlLaborActions.newTab().apply { text = title }
        tlLaborActions.addTab(tab)
    }

    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }
}
