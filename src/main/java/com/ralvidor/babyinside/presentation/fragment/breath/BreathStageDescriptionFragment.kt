/*
 * Shows the information cards for one labor breathing stage. The stage travels as an enum ordinal
 * in the fragment arguments, written by newInstance and read back by getBreathStageLaborType. That
 * stage sets the app bar title and is handed to the presenter. The presenter answers through
 * updateList, which fills the RecyclerView adapter.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.databinding.FragmentBreathStageDescriptionBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo
import com.ralvidor.babyinside.mvp.view.BreathStageInfoView
import com.ralvidor.babyinside.presentation.adapters.AdapterBreathStageInfo
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class BreathStageDescriptionFragment :
    BaseMvpFragment<PresenterBreathStageInfo, BreathStageInfoView, FragmentBreathStageDescriptionBinding>(
        R.layout.fragment_breath_stage_description,
    ),
    BreathStageInfoView {
    private val adapterBreathStageInfo: AdapterBreathStageInfo by lazy {
        AdapterBreathStageInfo()
    }

    override val presenter: PresenterBreathStageInfo by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentBreathStageDescriptionBinding by viewBinding(CreateMethod.BIND)

    override val appbarTitle: String get() {
        return when (getBreathStageLaborType()) {
            BreathStageLaborType.Pushing -> getString(R.string.breath_stage_pushing)
            BreathStageLaborType.Transition -> getString(R.string.breath_stage_transition)
            BreathStageLaborType.ActiveStage -> getString(R.string.breath_stage_active_stage)
            BreathStageLaborType.EarlyLabor -> getString(R.string.breath_stage_early_labor)
        }
    }

    /**
     * Turns the stored ordinal back into the enum. requireArguments throws if the fragment was
     * built without arguments, for example by a plain constructor call instead of newInstance. An
     * ordinal past the end of values() throws an index error.
     */
    private fun getBreathStageLaborType(): BreathStageLaborType {
        return BreathStageLaborType
            .values()[requireArguments().getInt(BREATH_STAGE_INFO_TYPE_EXTRA)]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before the presenter is initialized, so a
        // list delivered right away through updateList goes into an adapter the RecyclerView
        // already shows.
        binding.rvStageInfoCards.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterBreathStageInfo
        }

        // Sends the same stage used for the title, so the cards and the app bar always describe
        // one stage.
        presenter.initialize(getBreathStageLaborType())
    }

    /**
     * Called by the presenter with the card list; the adapter replaces its current items with it.
     */
    override fun updateList(list: List<BreathStageInfo>) {
        adapterBreathStageInfo.setItems(list)
    }

    companion object {
        private const val BREATH_STAGE_INFO_TYPE_EXTRA = "breath_stage_info_extra"
        /**
         * Stores the ordinal rather than the enum itself. Adding or reordering
         * BreathStageLaborType constants changes which stage an ordinal decodes to.
         */
        fun newInstance(type: BreathStageLaborType) = BreathStageDescriptionFragment()
            .apply { arguments = bundleOf(BREATH_STAGE_INFO_TYPE_EXTRA to type.ordinal) }
    }
}
