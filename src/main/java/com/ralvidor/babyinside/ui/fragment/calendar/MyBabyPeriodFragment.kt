/*
 * Shows one period of the pregnancy calendar. The presenter pushes state into the view through the
 * update and change callbacks: the week and day header, the arrow buttons, the size figures, the
 * description, and the rating and posts cards. User input goes the other way as presenter calls.
 * Swipes and both arrow buttons step between periods, and the two cards forward their taps.
 * onViewCreated wires every listener and attaches the ad banner before it calls
 * presenter.initialize.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.databinding.FragmentMyBabyBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPeriodPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyPeriodView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.SwipeTouchListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyBabyPeriodFragment : BaseMvpFragment<MyBabyPeriodPresenter, MyBabyPeriodView, FragmentMyBabyBinding>(R.layout.fragment_my_baby), MyBabyPeriodView, BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    override val binding by viewBinding<FragmentMyBabyBinding>()

    /**
     * Lazy because requireContext() only works once the fragment is attached. The first access
     * happens in onViewCreated, when that is already true.
     */
    private val swipeTouchListener by lazy {
        object : SwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                presenter.onSlideLeft()
            }

            override fun onSwipeRight() {
                presenter.onSlideRight()
            }

        }
    }

    override val appbarTitle: String
        get() = getString(R.string.my_baby_title)

    override val presenter by moxyPresenter { presenterProvider.get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swipes on the root and taps on the arrow buttons call the same presenter methods, so
        // both gestures move between periods in the same way.
        binding.root.setOnTouchListener(swipeTouchListener)
        with(binding) {
            btnSlideLeft.setOnClickListener { presenter.onSlideLeft() }
            btnSlideRight.setOnClickListener { presenter.onSlideRight() }
            with(rlAppRating) {
                tvRattingNow.setOnClickListener {
                    presenter.onClickRatingNow()
                }
                tvLatter.setOnClickListener {
                    presenter.onClickRatingDismiss()
                }
            }
            with(rlQuestionToPost) {
                root.setOnClickListener {
                    // Publishes a result on the activity's fragment manager under
                    // "select_bottom_item" with the posts action id, before telling the presenter.
                    // Any listener registered there for that key receives the id of the item to
                    // select.
                    activity?.supportFragmentManager?.setFragmentResult("select_bottom_item", bundleOf("selected_item_id" to R.id.action_posts))
                    presenter.onClickQuestionToPost()
                }
                ivClose.setOnClickListener { presenter.onClickCloseQuestionToPost() }
            }
        }

        // A new rectangle-sized banner is built on every view creation and placed into the
        // flBanner container of the current view.
        val adViewCreator = adViewCreatorProvider.get().setSize(AdViewSize.Rectangle).build()
        adViewCreator.create(view.findViewById(R.id.flBanner))

        // Called last, so every click listener and the banner already exist when the presenter
        // starts pushing state into the view.
        presenter.initialize(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        // The presenter gets the activity to handle the back action. Returning false means this
        // fragment never reports the press as consumed.
        presenter.onBackPressed(requireActivity())
        return false
    }

    override fun updateTopBarInfo(week: Int, day: Int) {
        with(binding) {
            // getQuantityString picks the plural form from the count and also formats that count
            // into it, so week 1 gives the singular form and week 5 the plural one.
            val weeks = resources.getQuantityString(R.plurals.plurals_weeks, week, week)
            val days = resources.getQuantityString(R.plurals.plurals_days, day, day)
            tvWeekInfo.text = getString(R.string.obstetric_date_placeholder, weeks, days)
        }
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        with(binding) {
            // GONE rather than INVISIBLE, so a hidden arrow also gives up its layout space.
            btnSlideLeft.visibility = if (leftArrowVisible) View.VISIBLE else View.GONE
            btnSlideRight.visibility = if (rightArrowVisible) View.VISIBLE else View.GONE
        }
    }

    override fun updateChildProportionInfo(info: ChildProportionInfo) {
        with(binding) {
            tvWeightDescription.text = info.weight
            tvHeightDescription.text = info.height
        }
    }

    override fun updateBabyInfo(info: String) {
        binding.tvDescription.text = info
    }

    override fun changeAppRateVisibility(isVisible: Boolean) {
        binding.rlAppRating.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun changePostsQuestionVisibility(isVisible: Boolean) {
        binding.rlQuestionToPost.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


}
