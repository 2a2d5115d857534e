/*
 * Shows pregnancy information for the week chosen in a horizontal tab strip: a date, a list of
 * detail rows, a title and text, and an image loaded from the app's assets. The view model factory
 * is injected in onAttach, and the view model is first built from it in onViewCreated.
 * onViewCreated then sets up both lists and starts collecting the view model's state. Each state
 * is applied by onStateChanged. Tab clicks, the detail rows' premium action and the toolbar info
 * button report back to the view model, which answers with a new state.
 */
package com.ralvidor.babyinside.ui.babyinfo

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentBabyInfoBinding
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarTodayTabs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class BabyInfoFragment : Fragment(R.layout.fragment_baby_info) {

    companion object {

        /**
         * Prefix for the image value in the state: an image value "a.png" loads from this folder
         * plus "a.png".
         */
        private const val IMAGES_ASSETS_FOLDER_NAME =
            "file:///android_asset/baby_like_images/"

        fun newInstance(): BabyInfoFragment = BabyInfoFragment()
    }

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private val binding: FragmentBabyInfoBinding by viewBinding(CreateMethod.BIND)

    /**
     * The factory lambda runs only on first access, so injection in onAttach must already have
     * happened by then.
     */
    private val viewModel: BabyInfoViewModel by viewModels { viewModelProviderFactory }
    private val adapterCalendarTabs: AdapterCalendarTodayTabs by lazy {
        // A click only forwards the tab's week to the view model; the highlighted tab changes
        // later, when a state with a new selection arrives.
        AdapterCalendarTodayTabs { item, _ -> changeTab(item.week) }
    }

    private val tabsSnapHelper = GravitySnapHelper(Gravity.CENTER)
    /**
     * Built when the fragment is constructed, but the delegate's lambda touches viewModel only
     * when a row triggers it, after injection.
     */
    private val adapter: AsyncListDifferDelegationAdapter<BabyInfoDetailItem> =
        AsyncListDifferDelegationAdapter(
            detailsDiffCallback(),
            detailItemDelegate { viewModel.openPremiumRequired() }
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated reads viewModel, or the lateinit factory is still unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvCalendarTabs) {
            adapter = adapterCalendarTabs
            // The snap helper settles the strip with a tab centred, and later scrolls the selected
            // tab to the centre.
            tabsSnapHelper.attachToRecyclerView(this)
        }
        with(binding.rvContent) {
            adapter = this@BabyInfoFragment.adapter

            val padding = resources.getDimensionPixelSize(R.dimen.common_middle_space)
            setPadding(padding, padding, padding, padding)

            addItemDecoration(
                MaterialDividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                ).apply {
                    dividerColor = ContextCompat.getColor(
                        context, R.color.mercury
                    )
                    // No divider is drawn after the last detail row.
                    isLastItemDecorated = false
                    setDividerThicknessResource(context, R.dimen.trimester_calendar_divider_height)
                }
            )
            isNestedScrollingEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle and stops when the view is destroyed.
            // collectLatest drops work for a state once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.stateFlow.collectLatest(::onStateChanged)
            }
        }
        with(binding) {
            ivAppbarBack.setOnClickListener {
                activity?.onBackPressed()
            }
            ivAppbarInfo.setOnClickListener {
                viewModel.openInfo()
            }
        }
        // Runs after collection has started, so the state the view model emits in response is
        // applied.
        viewModel.onBabyInfoShown()
    }

    private fun onStateChanged(state: BabyInfoState) {
        with(binding) {
            tvCurrentObstetricDate.text = state.date
            // New tabs are submitted only when they differ, which avoids a re-diff on every state.
            // Once the differ applies a new list, the selected value is passed back through
            // changeTab.
            if (adapterCalendarTabs.currentList != state.tabs) {
                adapterCalendarTabs.submitList(state.tabs) {
                    state.selectedTab?.let(::changeTab)
                }
            }
            adapter.setItems(state.details)
            // The selected value is used as a list position. It highlights that tab, centres it,
            // and returns the content list to its top.
            state.selectedTab?.let { index ->
                adapterCalendarTabs.selectedIndex = index
                tabsSnapHelper.smoothScrollToPosition(index)
                rvContent.scrollTo(0, 0)
            }
            tvTitle.text = state.babyLikeTitle
            tvLike.text = state.babyLikeText

            // A null image leaves whatever image was loaded before.
            state.image?.let { image ->
                Glide.with(this@BabyInfoFragment)
                    .load(IMAGES_ASSETS_FOLDER_NAME + image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivImage)
            }
        }
    }

    private fun changeTab(week: Int) {
        viewModel.onTabSelected(week)
    }
}
