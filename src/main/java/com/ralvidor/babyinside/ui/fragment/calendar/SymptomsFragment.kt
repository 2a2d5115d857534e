/*
 * Shows a searchable list of symptom names with dividers and sticky headers. Each edit to the
 * search field sends the full current query to the presenter. The presenter returns results
 * through showSymptoms, which swaps the list for a placeholder when nothing matches. Tapping a row
 * passes that symptom's name to the presenter for navigation.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentSymptomsBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.SymptomsPresenter
import com.ralvidor.babyinside.mvp.view.SymptomsView
import com.ralvidor.babyinside.ui.adapters.SymptomsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.view.DividerItemDecorator
import com.ralvidor.babyinside.ui.view.StickyHeaderDecoration
import moxy.ktx.moxyPresenter

class SymptomsFragment :
    BaseMvpFragment<SymptomsPresenter, SymptomsView, FragmentSymptomsBinding>(R.layout.fragment_symptoms),
    SymptomsView {

    override val presenter: SymptomsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun getAppbarTitle(): String = getString(R.string.symptoms_title)

    /**
     * Lazy so that one instance serves both the sticky-header decoration and the RecyclerView; the
     * callback forwards the tapped symptom string to the presenter.
     */
    private val symptomsAdapter by lazy {
        SymptomsAdapter { presenter.navigateToSymptom(it) }
    }

    override val binding: FragmentSymptomsBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvSymptoms.addItemDecoration(
                DividerItemDecorator.Builder(requireContext())
                    .width(1F)
                    .color(resources.getColor(R.color.colorProgressPeriodInfo))
                    .build()
            )

            // Must receive the same adapter set below, since the decoration works from that
            // adapter's items.
            rvSymptoms.addItemDecoration(
                StickyHeaderDecoration(
                    symptomsAdapter,
                    false,
                    true
                )
            )

            rvSymptoms.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvSymptoms.adapter = symptomsAdapter
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every change, deletions down to an empty field included, so the
                    // presenter always receives the whole text rather than the edit.
                    presenter.submitSearchQuery(s.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        }
    }

    override fun showSymptoms(symptoms: List<String>) {
        symptomsAdapter.submitList(symptoms)
        with(binding) {
            // Exactly one of the list and the placeholder is visible: an empty result shows the
            // placeholder, and anything else shows the list.
            rvSymptoms.isVisible = symptoms.isNotEmpty()
            tvPlaceholder.isVisible = symptoms.isEmpty()
            // The logo and description are hidden only while the field holds text; this method
            // never makes them visible again.
            if ((etSearch.text?.length ?: 0) > 0) {
                ivLogo.isVisible = false
                tvDescription.isVisible = false
            }
        }
    }

    companion object {
        fun newInstance() = SymptomsFragment()
    }

}
