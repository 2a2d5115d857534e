/*
 * Lists symptoms with a search field. Each edit sends the whole query to the presenter, which
 * answers through showSymptoms with the list to show. One adapter serves both the RecyclerView and
 * the sticky header decoration, so both read the same data. Tapping an item passes its value to
 * the presenter for navigation. showSymptoms switches between the list and a placeholder, and
 * hides the logo and description while a search has text.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSymptomsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomsPresenter
import com.ralvidor.babyinside.mvp.view.SymptomsView
import com.ralvidor.babyinside.presentation.adapters.SymptomsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator
import com.ralvidor.babyinside.presentation.view.StickyHeaderDecoration
import moxy.ktx.moxyPresenter

class SymptomsFragment :
    BaseMvpFragment<SymptomsPresenter, SymptomsView, FragmentSymptomsBinding>(R.layout.fragment_symptoms),
    SymptomsView {

    override val appbarTitle: String
        get() = getString(R.string.symptoms_title)

    override val presenter: SymptomsPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentSymptomsBinding by viewBinding()

    /**
     * Created on first use and kept for the fragment's lifetime. It therefore outlives the view
     * and is attached again if the view is rebuilt.
     */
    private val symptomsAdapter: SymptomsAdapter by lazy {
        SymptomsAdapter { presenter.navigateToSymptom(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before the sticky header decoration, so RecyclerView calls it first. Both are
        // added on each view creation, to that view's own RecyclerView.
        binding.rvSymptoms.addItemDecoration(
            DividerItemDecorator.Builder(requireContext())
                .width(DEFAULT_DIVIDER_WIDTH)
                .color(resources.getColor(R.color.colorProgressPeriodInfo))
                .build()
        )
        binding.rvSymptoms.addItemDecoration(
            StickyHeaderDecoration(symptomsAdapter, false, true)
        )

        binding.rvSymptoms.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvSymptoms.adapter = symptomsAdapter

        // afterTextChanged fires on every edit, so each keystroke sends the full current text to
        // the presenter, including an empty string after clearing. The other two callbacks do
        // nothing.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.submitSearchQuery(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * An empty list hides the RecyclerView and shows the placeholder. A non-empty list does the
     * reverse.
     */
    override fun showSymptoms(symptoms: List<String>) {
        symptomsAdapter.submitList(symptoms)

        binding.rvSymptoms.isGone = symptoms.isEmpty()
        binding.tvPlaceholder.isVisible = symptoms.isEmpty()

        // The logo and description are hidden only while the search field has text when results
        // arrive. Nothing here shows them again after the field is cleared.
        if (binding.etSearch.text?.isNotEmpty() == true) {
            binding.ivLogo.isGone = true
            binding.tvDescription.isGone = true
        }
    }

    companion object {
        private const val DEFAULT_DIVIDER_WIDTH = 1f

        fun newInstance(): SymptomsFragment {
            return SymptomsFragment()
        }
    }
}
