/*
 * Shows the four labor stages as tappable rows and hands the chosen stage to the presenter, which
 * decides what happens next. In onViewCreated the fragment registers itself as the click listener
 * on each row, and onClick maps the clicked view's id to a BreathStageLaborType.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.databinding.FragmentBreathStageBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage
import com.ralvidor.babyinside.mvp.view.BreathStageView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment

import moxy.ktx.moxyPresenter

class BreathStageFragment :
    BaseMvpFragment<PresenterBreathStage, BreathStageView, FragmentBreathStageBinding>(R.layout.fragment_breath_stage),
    BreathStageView {
    /**
     * moxyPresenter builds the presenter from presenterProvider and lets Moxy own its lifetime, so
     * it can survive view recreation.
     */
    override val presenter: PresenterBreathStage by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentBreathStageBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llEarlyLabor.setOnClickListener(this)
        binding.llActiveStage.setOnClickListener(this)
        binding.llTransition.setOnClickListener(this)
        binding.llPushing.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A view id other than the four rows matches no branch, so the presenter is not called.
        when (v.id) {
            R.id.ll_early_labor -> presenter.onClickStage(BreathStageLaborType.EarlyLabor)
            R.id.ll_active_stage -> presenter.onClickStage(BreathStageLaborType.ActiveStage)
            R.id.ll_transition -> presenter.onClickStage(BreathStageLaborType.Transition)
            R.id.ll_pushing -> presenter.onClickStage(BreathStageLaborType.Pushing)
        }
    }
}
