/*
 * Shows the baby-development screen and passes user gestures to a Moxy presenter, which sends week
 * and day text, arrow visibility, size text, a description and the rating banner's visibility back
 * through the MyBabyView methods. Swiping the root and tapping an arrow button call the same
 * presenter slide methods. The binding is assigned in onCreateView and every update method reads
 * it, so updates work only while the view exists.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildProportionInfo
import com.ralvidor.babyinside.databinding.FragmentMyBabyBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.MyBabyPresenter
import com.ralvidor.babyinside.mvp.view.MyBabyView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.SwipeTouchListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MyBabyFragment : FragmentBase(), MyBabyView {

    @Inject
    @InjectPresenter
    lateinit var presenter: MyBabyPresenter

    private lateinit var binding: FragmentMyBabyBinding

    /**
     * Lazy so that requireContext runs only on first use in onViewCreated, when the fragment has a
     * context; building it at field initialisation would throw.
     */
    private val swipeTouchListener by lazy {
        object : SwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() = presenter.onSlideLeft()
            override fun onSwipeRight() = presenter.onSlideRight()
        }
    }

    @ProvidePresenter
    fun providePresenter(): MyBabyPresenter {
        // Dagger must fill the lateinit presenter field before it is returned, or reading it
        // throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle() = getString(R.string.my_baby_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyBabyBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            root.setOnTouchListener(swipeTouchListener)
            btnSlideLeft.setOnClickListener { presenter.onSlideLeft() }
            btnSlideRight.setOnClickListener { presenter.onSlideRight() }
            rlAppRating.apply {
                tvRattingNow.setOnClickListener { presenter.onClickRatingNow() }
                tvLatter.setOnClickListener { presenter.onClickRatingDismiss() }
            }
        }
        // Called after all listeners are attached, so the presenter's first updates reach a fully
        // wired view.
        presenter.onViewCreated(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down its view, so the presenter can drop work tied to
        // this view.
        presenter.onDestroyView()
    }

    override fun updateWeekAndDay(week: Int, day: Int) {
        // getQuantityString chooses the plural form from the count and also formats it, so week 12
        // and day 3 yield two phrases inserted into the placeholder.
        val weekText = resources.getQuantityString(R.plurals.plurals_weeks, week, week)
        val dayText = resources.getQuantityString(R.plurals.plurals_days, day, day)
        val obstetricDateText = getString(R.string.obstetric_date_placeholder, weekText, dayText)
        binding.tvWeekInfo.text = obstetricDateText
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
        binding.btnSlideLeft.visibility = if (leftArrowVisible) View.VISIBLE else View.GONE
        binding.btnSlideRight.visibility = if (rightArrowVisible) View.VISIBLE else View.GONE
    }

    override fun updateChildProportionInfo(info: ChildProportionInfo) {
        binding.apply {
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
}
