/*
 * Shows one symptom article. The title passed to newInstance is handed to the presenter, which
 * sends the content back through setData as HTML. That HTML is rendered with a custom tag handler.
 * A scroll listener turns the scroll position into a percentage and asks the presenter to record
 * the article as read once the reader is at or past 80 percent.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSymptomBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomPresenter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.SymptomTagHandler
import kotlin.math.min
import moxy.ktx.moxyPresenter

class SymptomFragment :
    BaseMvpFragment<SymptomPresenter, com.ralvidor.babyinside.mvp.view.SymptomView, FragmentSymptomBinding>(
        R.layout.fragment_symptom
    ),
    com.ralvidor.babyinside.mvp.view.SymptomView {

    override val appbarTitle: String
        get() = getString(R.string.symptom_title)
    override val appbarIcon: Int? = R.drawable.ic_baseline_close

    override val presenter: SymptomPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentSymptomBinding by viewBinding()

    /**
     * Gives an empty string when no title argument was set. That empty title is then passed to
     * both loadData and trackArticleRead.
     */
    private val symptomTitle: String
        get() = arguments?.getString(SYMPTOM_TITLE_EXTRA, "") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadData(symptomTitle)
        binding.svSymptom.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            // Calculate scroll percent
            val maxRange: Int =
                v.getChildAt(0).measuredHeight - v.measuredHeight
            // maxRange is the content height minus the viewport height. For example, content of
            // 3000 px in a 1000 px view gives 2000, so scrollY 1700 gives 0.85, or 85 percent. A
            // zero range makes the float division NaN, which fails the comparison below, so
            // nothing is tracked.
            val scrollPercent = v.scrollY.toFloat() / maxRange
            val totalPercent = scrollPercent * 100

            // If visible percent largest than 80% send event
            if (min(totalPercent, TOTAL_SCROLL_PERCENT) >= VISIBLE_PERCENT) {
                // This fires on every scroll callback while the position stays at or above the
                // threshold, so the presenter can get repeated calls with the same title. Capping
                // at 100 does not change the result of the comparison with 80.
                presenter.trackArticleRead(symptomTitle)
            }
        })
    }

    /**
     * A null image getter means no drawables are supplied for img tags. Tags that Html does not
     * handle itself go to SymptomTagHandler.
     */
    override fun setData(data: String) {
        binding.tvArticleData.text =
            Html.fromHtml(data, null, SymptomTagHandler(requireContext()))
    }

    companion object {
        private const val SYMPTOM_TITLE_EXTRA = "symptom_title"
        private const val TOTAL_SCROLL_PERCENT = 100f
        private const val VISIBLE_PERCENT = 80f

        fun newInstance(title: String): SymptomFragment {
            return SymptomFragment().apply {
                arguments = bundleOf(SYMPTOM_TITLE_EXTRA to title)
            }
        }
    }
}
