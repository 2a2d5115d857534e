/*
 * Shows the pregnancy-week screen for one period and passes every user action to
 * MyBabyPeriodPresenter. Swipes on the root view and the two arrow buttons both call the same
 * slide methods. The rating and question-to-post banners also report their clicks to the
 * presenter. The presenter answers through the update and visibility methods, which fill in the
 * text and show or hide views. In onViewCreated the listeners and the rectangle ad banner are set
 * up first, and presenter.initialize runs last.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.databinding.FragmentMyBabyBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPeriodPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyPeriodView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.SwipeTouchListener
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MyBabyPeriodFragment :
    BaseMvpFragment<MyBabyPeriodPresenter, MyBabyPeriodView, FragmentMyBabyBinding>(R.layout.fragment_my_baby),
    MyBabyPeriodView,
    BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    override val presenter: MyBabyPeriodPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentMyBabyBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Created lazily because requireContext() only works once the fragment is attached. The first
     * use is in onViewCreated, which is after attachment.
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

    override val appbarTitle: String get() = getString(R.string.my_baby_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The touch listener is on the root view only, so child views that use their own
            // touches may not report swipes.
            root.setOnTouchListener(swipeTouchListener)
            btnSlideLeft.setOnClickListener { presenter.onSlideLeft() }
            btnSlideRight.setOnClickListener { presenter.onSlideRight() }
            rlAppRating.apply {
                tvRattingNow.setOnClickListener { presenter.onClickRatingNow() }
                tvLatter.setOnClickListener { presenter.onClickRatingDismiss() }
            }
            rlQuestionToPost.apply {
                // The fragment result is posted on the activity's fragment manager before the
                // presenter is told about the click.
                root.setOnClickListener {
                    // Switch the bottom navigation to the posts tab
                    activity?.supportFragmentManager?.setFragmentResult(
                        "select_bottom_item",
                        bundleOf("selected_item_id" to R.id.action_posts)
                    )
                    presenter.onClickQuestionToPost()
                }
                ivClose.setOnClickListener { presenter.onClickCloseQuestionToPost() }
            }
        }
        // A rectangle-sized ad is built and placed into the flBanner container of this fragment's
        // view.
        adViewCreatorProvider.get()
            .setSize(AdViewSize.Rectangle)
            .build()
            .create(view.findViewById(R.id.flBanner))

        // Takes the host activity and runs after all listeners exist, so any state the presenter
        // pushes back lands on views that are already wired.
        presenter.initialize(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        // Returns false every time, after passing the activity to the presenter's own back
        // handling.
        presenter.onBackPressed(requireActivity())
        return false
    }

    override fun updateTopBarInfo(week: Int, day: Int) = with(binding) {
        // The quantity picks the plural form and also fills the number into it. For week 1 the
        // singular form is used with 1, and for week 12 the plural form is used with 12.
        val weeksString = resources.getQuantityString(R.plurals.plurals_weeks, week, week)
        val daysString = resources.getQuantityString(R.plurals.plurals_days, day, day)
        tvWeekInfo.text = getString(R.string.obstetric_date_placeholder, weeksString, daysString)
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        with(binding) {
            // GONE is used rather than INVISIBLE, so a hidden arrow takes up no layout space.
            btnSlideLeft.visibility = if (leftArrowVisible) View.VISIBLE else View.GONE
            btnSlideRight.visibility = if (rightArrowVisible) View.VISIBLE else View.GONE
        }
    }

    override fun updateChildProportionInfo(info: ChildProportionInfo) {
        binding.tvWeightDescription.text = info.weight
        binding.tvHeightDescription.text = info.height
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
