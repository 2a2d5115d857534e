/*
 * Main baby screen that shows child screens in fl_content under a bottom navigation bar. Each tap
 * on a bar item is remembered and forwarded to the presenter, which drives a navigator built on
 * the child fragment manager. Other screens can switch tabs by posting a fragment result on the
 * activity's fragment manager. The presenter can also show an unread count badge on the posts
 * item.
 */
package com.ralvidor.babyinside.ui.fragment.baby

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBabyBinding
import com.ralvidor.babyinside.mvp.presenter.baby.BabyPresenter
import com.ralvidor.babyinside.mvp.view.BabyView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.ui.navigation.BackButtonListener

import moxy.ktx.moxyPresenter

import ru.terrakok.cicerone.Navigator

class BabyFragment : BaseMvpFragment<BabyPresenter, BabyView, FragmentBabyBinding>(R.layout.fragment_baby), BabyView, BackButtonListener {
    companion object {
        /**
         * Request key and bundle key used by other screens to ask this screen to select a bottom
         * item.
         */
        const val SELECT_BOTTOM_ITEM_ACTION = "select_bottom_item"
        const val SELECTED_BOTTOM_ITEM_ID = "selected_item_id"

        fun newInstance(): BabyFragment = BabyFragment()
    }

    public override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentBabyBinding by viewBinding(CreateMethod.BIND)

    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(requireActivity(), childFragmentManager, R.id.fl_content)
    }

    /**
     * Last selected item, reapplied to the bar when the view is rebuilt; it starts at today.
     */
    private var selectedItemId = R.id.action_today

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator must reach the presenter before initNavigationView, because restoring the
        // selection can call the presenter.
        presenter.initialize(navigator)
        requireActivity().supportFragmentManager.setFragmentResultListener(SELECT_BOTTOM_ITEM_ACTION, viewLifecycleOwner) { action, bundle ->
            when (action) {
                SELECT_BOTTOM_ITEM_ACTION -> {
                    val selectedItemId = bundle.getInt(SELECTED_BOTTOM_ITEM_ID)
                    // getInt returns 0 when the key is missing, so such results are ignored; a
                    // valid id goes through the item listener just like a tap.
                    if (selectedItemId > 0) binding.bnBaby.selectedItemId = selectedItemId
                }
            }
        }
        initNavigationView()
    }

    /**
     * Returning true marks the back press as handled once the activity is finishing.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun updateUnreadNotificationsCount(count: Int) {
        updateBadge(R.id.action_posts, count)
    }

    private fun updateBadge(menuItemId: Int, count: Int) {
        binding.bnBaby.run {
            // A count of zero or less removes the badge; a count of 3 shows a badge numbered 3.
            if (count <= 0) {
                removeBadge(menuItemId)
            } else {
                getOrCreateBadge(menuItemId).run {
                    backgroundColor = resources.getColor(R.color.colorFeedWeekViewed)
                    number = count
                }
            }
        }
    }

    private fun initNavigationView() = with(binding) {
        bnBaby.apply {
            // The presenter's Boolean result decides whether the bar marks the item as selected.
            setOnItemSelectedListener {
                this@BabyFragment.selectedItemId = it.itemId
                presenter.onNavigationItemSelected(it.itemId)
            }
            inflateMenu(R.menu.menu_baby_bottom)
            // The collages item stays hidden whenever the presenter reports collages as
            // unavailable.
            menu.findItem(R.id.action_collages).isVisible = presenter.isCollagesAvailable()
            selectedItemId = this@BabyFragment.selectedItemId
        }
    }
}
