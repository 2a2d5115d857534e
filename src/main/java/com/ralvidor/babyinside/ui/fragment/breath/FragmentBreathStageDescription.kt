/*
 * Lists the information cards for one labor stage in a vertical RecyclerView. The stage is stored
 * in the arguments as its enum ordinal and is read back both for the app bar title and for
 * presenter.onCreateView. The presenter answers through updateList, which replaces the adapter's
 * items.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStageInfo
import com.ralvidor.babyinside.mvp.view.BreathStageInfoView
import com.ralvidor.babyinside.ui.adapters.AdapterBreathStageInfo
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class FragmentBreathStageDescription : FragmentBase(), BreathStageInfoView {

    companion object {
        private const val BREATH_STAGE_INFO_TYPE_EXTRA: String = "breath_stage_info_extra"

        /**
         * This is the way to create the fragment: the arguments survive fragment recreation, and
         * without them requireArguments throws.
         */
        fun newInstance(type: BreathStageLaborType): FragmentBreathStageDescription {
            return FragmentBreathStageDescription().apply {
                arguments = bundleOf(BREATH_STAGE_INFO_TYPE_EXTRA to type.ordinal)
            }
        }
    }

    /**
     * Created once per fragment instance, so a recreated view gets the same adapter back.
     */
    private val adapterBreathStageInfo by lazy { AdapterBreathStageInfo() }

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterBreathStageInfo

    @ProvidePresenter
    fun providePresenter(): PresenterBreathStageInfo {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle(): String {
        // This when is an exhaustive expression with no else branch. Adding a BreathStageLaborType
        // value stops this code from compiling until that value has a title.
        return when(getBreathStageLaborType()) {
            BreathStageLaborType.EarlyLabor -> getString(R.string.breath_stage_early_labor)
            BreathStageLaborType.ActiveStage -> getString(R.string.breath_stage_active_stage)
            BreathStageLaborType.Transition -> getString(R.string.breath_stage_transition)
            BreathStageLaborType.Pushing -> getString(R.string.breath_stage_pushing)
        }
    }

    private fun getBreathStageLaborType(): BreathStageLaborType {
        // The stored int is used as an index into values(): 2 comes back as values()[2].
        // Reordering the enum therefore changes the meaning of arguments already saved. A missing
        // key reads as 0, which gives the first value.
        return BreathStageLaborType.values()[requireArguments().getInt(
            BREATH_STAGE_INFO_TYPE_EXTRA)]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.fragment_breath_stage_description, container, false).apply {
                findViewById<RecyclerView>(R.id.rvStageInfoCards).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = adapterBreathStageInfo
                }
                // Called after the adapter is attached, so the list the presenter sends through
                // updateList has somewhere to go.
                presenter.onCreateView(getBreathStageLaborType())
            }
    }

    override fun updateList(list: List<BreathStageInfo>) {
        adapterBreathStageInfo.setItems(list)
    }
}
