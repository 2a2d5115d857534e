/*
 * Shows the info cards for one labor stage, whose type arrives as an enum ordinal in the fragment
 * arguments. The decoded type sets the app bar title and is also handed to the presenter, which
 * answers with updateList to fill the adapter. Create it through newInstance so that the argument
 * is present.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.databinding.FragmentBreathStageDescriptionBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo
import com.ralvidor.babyinside.mvp.view.BreathStageInfoView
import com.ralvidor.babyinside.ui.adapters.AdapterBreathStageInfo
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment

import moxy.ktx.moxyPresenter

class BreathStageDescriptionFragment : BaseMvpFragment<PresenterBreathStageInfo, BreathStageInfoView, FragmentBreathStageDescriptionBinding>
    (R.layout.fragment_breath_stage_description), BreathStageInfoView {

    override val presenter: PresenterBreathStageInfo by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentBreathStageDescriptionBinding by viewBinding()

    private val adapterBreathStageInfo: AdapterBreathStageInfo by lazy { AdapterBreathStageInfo() }

    /**
     * Called from the base onViewCreated, so the arguments must already be set when the view is
     * created.
     */
    override fun getAppbarTitle(): String = when (getBreathStageLaborType()) {
        BreathStageLaborType.EarlyLabor -> getString(R.string.breath_stage_early_labor)
        BreathStageLaborType.ActiveStage -> getString(R.string.breath_stage_active_stage)
        BreathStageLaborType.Transition -> getString(R.string.breath_stage_transition)
        BreathStageLaborType.Pushing -> getString(R.string.breath_stage_pushing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the presenter is initialized, so any list the presenter
        // sends lands in a RecyclerView that is already wired.
        binding.rvStageInfoCards.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterBreathStageInfo
        }
        presenter.initialize(getBreathStageLaborType())
    }

    override fun updateList(list: List<BreathStageInfo>) {
        adapterBreathStageInfo.setItems(list)
    }

    /**
     * Indexes values() by the stored ordinal: the four constants map from 0..3, a missing key
     * reads as 0, any other number throws, and requireArguments throws when there is no bundle.
     */
    private fun getBreathStageLaborType() = BreathStageLaborType.values()[
        requireArguments().getInt(BREATH_STAGE_INFO_TYPE_EXTRA)
    ]

    companion object {

        private const val BREATH_STAGE_INFO_TYPE_EXTRA = "breath_stage_info_extra"

        fun newInstance(type: BreathStageLaborType): BreathStageDescriptionFragment {
            return BreathStageDescriptionFragment().apply {
                // Stores only the ordinal, so reordering the enum's constants changes which stage
                // an existing argument decodes to.
                arguments = bundleOf(BREATH_STAGE_INFO_TYPE_EXTRA to type.ordinal)
            }
        }
    }

}
