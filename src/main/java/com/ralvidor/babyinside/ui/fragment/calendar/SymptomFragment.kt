/*
 * Displays one symptom article as styled HTML and reports when it has been read. The title arrives
 * through the fragment arguments, and onViewCreated passes it to the presenter to load the
 * article. The presenter answers through setData, which renders the markup with a custom tag
 * handler. A scroll listener reports read progress back to the presenter for the same title.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSymptomBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomPresenter
import com.ralvidor.babyinside.mvp.view.SymptomView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.view.SymptomTagHandler
import kotlin.math.min
import moxy.ktx.moxyPresenter

class SymptomFragment :
    BaseMvpFragment<SymptomPresenter, SymptomView, FragmentSymptomBinding>(R.layout.fragment_symptom),
    SymptomView {

    override val presenter: SymptomPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Empty when no arguments were set, so the presenter then gets an empty title.
     */
    private val symptomTitle: String
        get() = arguments?.getString(SYMPTOM_TITLE).orEmpty()

    override val binding: FragmentSymptomBinding by viewBinding(CreateMethod.BIND)

    override fun getAppbarTitle(): String = getString(R.string.symptom_title)

    override fun getAppbarIcon(): Int? = R.drawable.ic_baseline_close

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadData(symptomTitle)

        // Reports the article as read once at least 80% of it has been scrolled
        binding.svSymptom.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            val totalScroll = v.getChildAt(0).measuredHeight - v.measuredHeight
            // Example: a 3000 px child in a 1000 px viewport gives totalScroll 2000; scrollY 1700
            // yields 85, which passes the 80 threshold; min caps the result at 100.
            val progress = min((v.scrollY.toFloat() / totalScroll) * 100F, 100F)
            if (progress >= 80F) {
                // Called on every scroll event at or past the threshold, so one visit can report
                // the same title many times; this listener does not deduplicate.
                presenter.trackArticleRead(symptomTitle)
            }
        })
    }

    override fun setData(data: String) {
        binding.tvArticleData.text =
            Html.fromHtml(data, null, SymptomTagHandler(requireContext()))
    }


    companion object {
        fun newInstance(title: String) = SymptomFragment().apply {
            arguments = bundleOf(SYMPTOM_TITLE to title)
        }

        private const val SYMPTOM_TITLE = "symptom_title"
    }
}
