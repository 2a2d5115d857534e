/*
 * Container screen for weight control. It hosts child screens in flWeightControlContent through a
 * navigator it gives to PresenterWeightControl. It turns tab selections, the add button, the
 * settings icon and back presses into presenter calls. The presenter gets the navigator in
 * onCreateView and a call in onDestroyView, so it sees the start and end of each view. Tab
 * positions follow insertion order: history is 0 and graph is 1.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControl
import com.ralvidor.babyinside.mvp.view.WeightControlView
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlFragment : BaseFragment(), BackButtonListener, WeightControlView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControl
    private var tabLayout: TabLayout? = null
    /**
     * Built on first access, which is presenter.onCreateView. requireActivity throws if the
     * fragment is not attached at that moment. Child screens go into childFragmentManager, not the
     * activity's fragment manager.
     */
    private val navigator by lazy {
        BabyApplicationNavigator(
            requireActivity(),
            childFragmentManager,
            R.id.flWeightControlContent
        )
    }

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControl {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle(): String {
        return getString(R.string.weight_control_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.onCreateView(navigator)
        return inflater.inflate(R.layout.fragment_weight_control, container, false).apply {
            initTabs(this)
            findViewById<View>(R.id.fabAddNewWeigh).setOnClickListener { presenter.onAddNewWeightButtonClick() }
            findViewById<View>(R.id.ivAppbarSettings).setOnClickListener { presenter.onToolbarSettingsClick() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always reports the back press as handled and leaves the resulting action to the
        // presenter.
        return true
    }

    private fun initTabs(parent: View) {
        val tabLayout = parent.findViewById<TabLayout>(R.id.tlWeightControlActions).apply {
            // Registered before the tabs are added, so adding the first tab with selected = true
            // already calls onTabSelected(0) during view creation.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTabSelected(tab.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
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

    private fun addTab(tabLayout: TabLayout, textTitle: String, selected: Boolean) {
        val tab = tabLayout.newTab()
        tab.text = textTitle
        tabLayout.addTab(tab, selected)
    }
}
