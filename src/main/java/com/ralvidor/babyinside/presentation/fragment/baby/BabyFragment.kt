package com.ralvidor.babyinside.presentation.fragment.baby

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBabyBinding
import com.ralvidor.babyinside.mvp.presenter.baby.BabyPresenter
import com.ralvidor.babyinside.mvp.view.BabyView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BabyApplicationNavigator
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.Navigator

class BabyFragment : BaseMvpFragment<BabyPresenter, BabyView, FragmentBabyBinding>(R.layout.fragment_baby),
    BabyView, BackButtonListener {
    companion object {
        const val SELECTED_BOTTOM_ITEM_ID = "selected_item_id"
        const val SELECT_BOTTOM_ITEM_ACTION = "select_bottom_item"

        fun newInstance(): BabyFragment = BabyFragment()
    }

    /**
     * Lazy, so requireActivity is not called before the fragment is attached; it is created once,
     * on first use in onViewCreated.
     */
    private val navigator: Navigator by lazy {
        BabyApplicationNavigator(
            requireActivity(), childFragmentManager,
            R.id.fl_content
        )
    }

    override val presenter: BabyPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentBabyBinding by viewBinding(CreateMethod.BIND)

    private var selectedItemId = R.id.action_today

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initialize(navigator)
        // The listener is on the activity's fragment manager, so results sent from outside this
        // fragment reach it. It is tied to the view lifecycle and removed when the view is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            SELECT_BOTTOM_ITEM_ACTION,
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                SELECT_BOTTOM_ITEM_ACTION -> {
                    val itemId = bundle.getInt(SELECTED_BOTTOM_ITEM_ID)
                    // getInt returns 0 when the key is missing, and resource ids are positive, so
                    // 0 means nothing to select.
                    if (itemId > 0) {
                        // Setting the selection also fires the item-selected listener, which
                        // routes navigation through the presenter.
                        binding.bnBaby.selectedItemId = itemId
                    }
                }
            }
        }
        initNavigationView()
    }

    /**
     * Back always closes the whole activity and reports the event as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun updateUnreadNotificationsCount(count: Int) {
        updateBadge(R.id.action_posts, count)
    }

    private fun initNavigationView(): BottomNavigationView = with(binding.bnBaby) {
        // The listener is set before the menu is inflated and the initial selection applied, so
        // restoring the selection at the end also navigates to that tab.
        setOnItemSelectedListener {
            // Kept in the fragment so a recreated view reselects the same tab.
            this@BabyFragment.selectedItemId = it.itemId
            this@BabyFragment.presenter.onNavigationItemSelected(it.itemId)
        }
        inflateMenu(R.menu.menu_baby_bottom)
        menu.findItem(R.id.action_collages).isVisible = this@BabyFragment.presenter.isCollagesAvailable()
        this.selectedItemId = this@BabyFragment.selectedItemId
        this
    }

    private fun updateBadge(menuItemId: Int, count: Int): Unit = with(binding) {
        // Zero or negative counts remove the badge instead of showing 0.
        if (count <= 0) {
            bnBaby.removeBadge(menuItemId)
        } else {
            bnBaby.getOrCreateBadge(menuItemId).apply {
                backgroundColor = bnBaby.resources.getColor(R.color.colorFeedWeekViewed)
                number = count
            }
        }
    }
}
