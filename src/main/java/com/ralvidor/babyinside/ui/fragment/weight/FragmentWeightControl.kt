/*
 * Container screen for weight tracking that shows history and graph content in a child area. It
 * builds a navigator over its child fragment manager and gives it to the presenter in
 * onCreateView, then tells the presenter in onDestroyView. Tab selections, the add button and the
 * settings icon are passed to the presenter as events. Back presses are always consumed and handed
 * to the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class FragmentWeightControl : FragmentBase(), BackButtonListener, WeightControlView {

    private lateinit var tabLayout: TabLayout

    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControl

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControl {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * The navigator is lazy, so requireActivity() runs only after the fragment is attached. One
     * navigator serves each fragment instance across view recreations, and the child fragment
     * manager keeps nested screens inside flWeightControlContent.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.flWeightControlContent)
    }

    override fun getAppbarTitle() = getString(R.string.weight_control_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The navigator is handed over before inflation, and it is paired with
        // presenter.onDestroyView in onDestroyView.
        presenter.onCreateView(navigator)

        val view = inflater.inflate(R.layout.fragment_weight_control, container, false)

        initTabs(view)

        view.findViewById<View>(R.id.fabAddNewWeigh).setOnClickListener { presenter.onAddNewWeightButtonClick() }

        view.findViewById<View>(R.id.ivAppbarSettings).setOnClickListener { presenter.onToolbarSettingsClick() }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    /**
     * Returning true stops the host from handling back itself, so the presenter alone decides what
     * back does.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initTabs(view: View) {
        val layout = view.findViewById<TabLayout>(R.id.tlWeightControlActions)
        // The listener is registered before the tabs are added, so adding the history tab as
        // selected fires onTabSelected with position 0; graph is position 1.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                //do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //do nothing
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

        })

        addTab(layout, layout.resources.getString(R.string.weight_control_active_tab_history), true)
        addTab(layout, layout.resources.getString(R.string.weight_control_active_tab_graph), false)
    }

    private fun addTab(tabLayout: TabLayout, title: String, selected: Boolean) {
        // The selected flag goes to addTab, so selection happens as part of adding the tab.
        tabLayout.addTab(tabLayout.newTab().apply { text = title }, selected)

    }
}
