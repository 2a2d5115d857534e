/*
 * Shows a baby's development one month at a time. The presenter owns navigation and state and
 * pushes results back through the view callbacks, which write into the bound layout. Swipes on the
 * root and taps on the two arrow buttons call the same slideLeft/slideRight methods. The rating
 * panel's two taps also go to the presenter. A rectangle ad is created into flBanner before the
 * presenter is initialized.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildMonthProportionInfo
import com.ralvidor.babyinside.databinding.FragmentMyBabyMonthBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyMonthPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyMonthView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.SwipeTouchListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyBabyMonthFragment :
    BaseMvpFragment<MyBabyMonthPresenter, MyBabyMonthView, FragmentMyBabyMonthBinding>(R.layout.fragment_my_baby_month),
    MyBabyMonthView,
    BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    /**
     * Moxy controls the presenter's lifetime; the instance comes from the inherited
     * presenterProvider.
     */
    override val presenter: MyBabyMonthPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentMyBabyMonthBinding by viewBinding()

    /**
     * Lazy because requireContext() needs an attached fragment; it is first read in onViewCreated.
     */
    private val swipeTouchListener by lazy {
        object : SwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                presenter.slideLeft()
            }

            override fun onSwipeRight() {
                presenter.slideRight()
            }
        }
    }

    override val appbarTitle: String
        get() = getString(R.string.my_baby_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            root.setOnTouchListener(swipeTouchListener)
            btnSlideLeft.setOnClickListener {
                presenter.slideLeft()
            }
            btnSlideRight.setOnClickListener {
                presenter.slideRight()
            }
            rlAppRating.run {
                tvRattingNow.setOnClickListener {
                    presenter.clickRatingNow()
                }
                tvLatter.setOnClickListener {
                    presenter.clickRatingDismiss()
                }
            }
        }

        adViewCreatorProvider.get()
            .setSize(AdViewSize.Rectangle)
            .build()
            .create(view.findViewById(R.id.flBanner))

        // Called last, so listeners and the banner already exist when the presenter starts calling
        // back into the view.
        presenter.initialize(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        presenter.backPressed(requireActivity())
        // Always returns false after handing the activity to the presenter.
        return false
    }

    override fun updateTopBarInfo(month: Int, day: Int) {
        // Each count is both the plural selector and the format argument, so month 1 and month 3
        // can pick different word forms before being merged into the placeholder.
        val monthInfo = resources.getQuantityString(R.plurals.plurals_month, month, month)
        val dayInfo = resources.getQuantityString(R.plurals.plurals_days, day, day)
        binding.tvWeekInfo.text =
            getString(R.string.obstetric_date_placeholder, monthInfo, dayInfo)
    }

    /**
     * Both flags are applied independently; a false flag sets the arrow to GONE, not INVISIBLE.
     */
    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        binding.btnSlideLeft.isVisible = leftArrowVisible
        binding.btnSlideRight.isVisible = rightArrowVisible
    }

    override fun updateChildProportionInfo(info: ChildMonthProportionInfo) {
        with(info) {
            binding.tvWeight.text = weight
            binding.tvHeight.text = height
            binding.tvHead.text = head
        }
    }

    override fun updateBabyInfo(info: String) {
        binding.tvDescription.text = info
    }

    override fun changeAppRateVisibility(isVisible: Boolean) {
        // Toggles the whole rating panel, including both of its buttons.
        binding.rlAppRating.root.isVisible = isVisible
    }
}
