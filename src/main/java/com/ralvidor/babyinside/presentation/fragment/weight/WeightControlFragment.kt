/*
 * Hosts the weight-control section: a tab bar with history and graph tabs, an add button and a
 * settings icon, all reporting to PresenterWeightControl. In onCreateView the presenter receives a
 * navigator bound to this fragment's child fragment manager and the flWeightControlContent
 * container. In onDestroyView it is told the view is gone. Back presses are always consumed here
 * and passed to the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlView
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.terrakok.cicerone.Navigator

class WeightControlFragment : BaseFragment(), BackButtonListener, WeightControlView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControl

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControl {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Built lazily on first use, so requireActivity runs only once the fragment is attached. The
     * same navigator is then reused for every view this fragment instance creates.
     */
    private val navigatorDelegate by lazy {
        BabyApplicationNavigator(
            requireActivity(), childFragmentManager,
            R.id.flWeightControlContent
        )
    }

    private fun getNavigator() : Navigator = navigatorDelegate

    private lateinit var tabLayout: TabLayout

    override fun getAppbarTitle(): String = getString(R.string.weight_control_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The navigator is handed over before initTabs runs, because that call selects the first
        // tab and so already reaches presenter.onTabSelected(0) inside this method.
        presenter.onCreateView(getNavigator())

        val view = inflater.inflate(R.layout.fragment_weight_control, container, false)

        initTabs(view)

        view.findViewById<View>(R.id.fabAddNewWeigh).setOnClickListener { presenter.onAddNewWeightButtonClick() }
        view.findViewById<View>(R.id.ivAppbarSettings).setOnClickListener { presenter.onToolbarSettingsClick() }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.onCreateView, so the presenter learns that the view, and the
        // container its navigator targets, is gone.
        presenter.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks every back press as handled here, leaving the decision to the
        // presenter.
        return true
    }

    private fun initTabs(view: View){

        val tabLayout: TabLayout = view.findViewById(R.id.tlWeightControlActions)

        // The listener is registered before the tabs are added, so adding the preselected history
        // tab reports position 0. Reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }
        })

        // History is added first and selected, and graph second, so positions 0 and 1 in
        // onTabSelected mean history and graph.
        addTab(
            tabLayout,
            tabLayout.resources.getString(R.string.weight_control_active_tab_history),
            true
        )

        addTab(
            tabLayout,
            tabLayout.resources.getString(R.string.weight_control_active_tab_graph),
            false
        )
    }

    /**
     * Creates a tab from the given layout, sets its label and appends it, selecting it only when
     * isSelected is true.
     */
    private fun addTab(tabLayout: TabLayout, tabText: String, isSelected: Boolean){
        tabLayout.newTab().let {
            it.text = tabText
            tabLayout.addTab(it, isSelected)
        }
    }
}
