/*
 * Shows one month of a baby's development as a Moxy MVP view: swipes on the root, the arrow
 * buttons and the rating prompt's buttons are forwarded to the presenter, and the presenter pushes
 * back the top bar text, arrow visibility, proportion figures, description and rating prompt
 * visibility through the view callbacks. onViewCreated wires every listener and fills the banner
 * slot before it asks the presenter to initialize.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildMonthProportionInfo
import com.ralvidor.babyinside.databinding.FragmentMyBabyMonthBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyMonthPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyMonthView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.SwipeTouchListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyBabyMonthFragment :
    BaseMvpFragment<MyBabyMonthPresenter, MyBabyMonthView, FragmentMyBabyMonthBinding>(R.layout.fragment_my_baby_month),
    MyBabyMonthView,
    BackButtonListener {

    /**
     * The presenter comes from the injected presenterProvider and is held by the moxyPresenter
     * delegate rather than by the fragment itself.
     */
    override val presenter: MyBabyMonthPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentMyBabyMonthBinding by viewBinding<FragmentMyBabyMonthBinding>(CreateMethod.BIND)
    override val appbarTitle: String
        get() = getString(R.string.my_baby_title)

    @Inject lateinit var adViewCreatorProvider: AdViewCreatorProvider

    /**
     * Lazy because requireContext() needs an attached fragment; the listener is first built in
     * onViewCreated.
     */
    private val swipeTouchListener by lazy {
        object : SwipeTouchListener(requireContext()) {
            override fun onSwipeRight() {
                presenter.slideRight()
            }

            override fun onSwipeLeft() {
                presenter.slideLeft()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Swiping maps to the same presenter calls as the arrow buttons, so both inputs move
            // the month the same way.
            root.setOnTouchListener(swipeTouchListener)

            btnSlideLeft.setOnClickListener { presenter.slideLeft() }
            btnSlideRight.setOnClickListener { presenter.slideRight() }

            with(rlAppRating) {
                tvRattingNow.setOnClickListener { presenter.clickRatingNow() }
                tvLatter.setOnClickListener { presenter.clickRatingDismiss() }
            }

            // Builds a rectangle-sized ad and places it in the flBanner container found in the
            // inflated view.
            adViewCreatorProvider.get()
                .setSize(AdViewSize.Rectangle)
                .build()
                .create(view.findViewById<ViewGroup>(R.id.flBanner))

            // Called last, so the presenter's first view updates arrive after all listeners and
            // the banner are set up.
            presenter.initialize(requireActivity())
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.backPressed(requireActivity())
        // Always returns false, whatever the presenter does with the back press.
        return false
    }

    override fun updateTopBarInfo(month: Int, day: Int) {
        with(binding) {
            // The count selects the plural form and is also the format argument, e.g. month 3 and
            // day 1 give the form for 3 and the form for 1, each with its number.
            val monthText = resources.getQuantityString(R.plurals.plurals_month, month, month)
            val dayText = resources.getQuantityString(R.plurals.plurals_days, day, day)
            tvWeekInfo.text = getString(R.string.obstetric_date_placeholder, monthText, dayText)
        }
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        with(binding) {
            // Setting isVisible to false makes a view GONE, not just invisible.
            btnSlideLeft.isVisible = leftArrowVisible
            btnSlideRight.isVisible = rightArrowVisible
        }
    }

    override fun updateChildProportionInfo(info: ChildMonthProportionInfo) {
        with(binding) {
            tvWeight.text = info.weight
            tvHeight.text = info.height
            tvHead.text = info.head
        }
    }

    override fun updateBabyInfo(info: String) {
        binding.tvDescription.text = info
    }

    override fun changeAppRateVisibility(isVisible: Boolean) {
        binding.rlAppRating.root.isVisible = isVisible
    }
}
