/*
 * Shows the post filters in a full-height bottom sheet driven by a Moxy presenter. Row clicks go
 * to presenter.toggleFilterVisibility. The presenter pushes the whole filter list back through
 * onViewStateChanged, which hands it to the diffing adapter. The close and apply buttons only
 * dismiss the sheet, so selections reach the presenter one click at a time. The adapter exists
 * only between onViewCreated and onDestroyView.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.filters

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentFiltersSettingsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.filters.FiltersSettingsPresenter
import com.ralvidor.babyinside.mvp.view.FiltersSettingsView
import com.ralvidor.babyinside.presentation.adapters.FilterItem
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class FiltersSettingsDialogFragment : BaseMvpBottomSheetFragment<FiltersSettingsPresenter,
        FiltersSettingsView,
        FragmentFiltersSettingsBinding>(), FiltersSettingsView {
    companion object {
        const val TAG = "FiltersSettingsDialogFragment"

        fun newInstance() = FiltersSettingsDialogFragment()
    }

    /**
     * Moxy gets the presenter from presenterProvider on first access and keeps it across view
     * recreation.
     */
    override val presenter: FiltersSettingsPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentFiltersSettingsBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * This is null outside the view's lifetime, and the safe call in onViewStateChanged drops any
     * list that arrives while it is null.
     */
    private var filtersAdapter: AsyncListDifferDelegationAdapter<FilterItem.Filter>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is sized and expanded once it is shown, when its container exists.
        return BottomSheetDialog(requireContext())
            .apply { setOnShowListener { setupFullHeight(this) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss avoids an IllegalStateException when the click lands after
            // the state was saved.
            dismissAllowingStateLoss()
        }

        binding.btnApply.setOnClickListener {
            dismissAllowingStateLoss()
        }

        initRecyclerView()
    }

    /**
     * Each call carries the complete list, and AsyncListDiffer works out which rows changed.
     */
    override fun onViewStateChanged(viewState: List<FilterItem.Filter>) {
        filtersAdapter?.setItems(viewState)
    }

    private fun initRecyclerView() {
        binding.rvFilters.also { rv ->
            filtersAdapter = AsyncListDifferDelegationAdapter(
                filtersDiffCallback(),
                filtersDelegate(presenter::toggleFilterVisibility),
            )
            rv.adapter = filtersAdapter

            val dividerItemDecoration =
                MaterialDividerItemDecoration(rv.context, MaterialDividerItemDecoration.VERTICAL)
            dividerItemDecoration.dividerColor = ContextCompat.getColor(rv.context, R.color.white)
            // No divider is drawn after the final row.
            dividerItemDecoration.isLastItemDecorated = false
            dividerItemDecoration.setDividerThicknessResource(
                rv.context,
                R.dimen.trimester_calendar_divider_height
            )
            rv.addItemDecoration(dividerItemDecoration)
        }
    }

    override fun onDestroyView() {
        // The adapter is dropped with the view so it does not outlive it, and initRecyclerView
        // builds a new one.
        filtersAdapter = null
        super.onDestroyView()
    }

    private fun setupFullHeight(dialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout =
            dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        // MATCH_PARENT lets the expanded sheet cover the full window height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = true
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed and isHideable both set, dragging down from the expanded state hides
        // the sheet instead of stopping at the peek height.
        behavior.skipCollapsed = true
    }
}
