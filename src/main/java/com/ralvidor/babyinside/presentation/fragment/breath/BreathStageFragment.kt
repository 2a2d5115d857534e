/*
 * Shows a menu of the four labor stages and passes the user's choice to the presenter.
 * onViewCreated makes the fragment the click listener for all four rows. onClick maps the clicked
 * view id to a BreathStageLaborType and calls presenter.onClickStage, which decides what happens
 * next.
 */
package com.ralvidor.babyinside.presentation.fragment.breath

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.databinding.FragmentBreathStageBinding
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage
import com.ralvidor.babyinside.mvp.view.BreathStageView
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter

class BreathStageFragment :
    BaseMvpFragment<PresenterBreathStage, BreathStageView, FragmentBreathStageBinding>(
        R.layout.fragment_breath_stage,
    ),
    BreathStageView {
    override val presenter: PresenterBreathStage by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentBreathStageBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The fragment itself is the listener, which works because it overrides onClick; every
            // row funnels into that one method.
            llEarlyLabor.setOnClickListener(this@BreathStageFragment)
            llActiveStage.setOnClickListener(this@BreathStageFragment)
            llTransition.setOnClickListener(this@BreathStageFragment)
            llPushing.setOnClickListener(this@BreathStageFragment)
        }
    }

    override fun onClick(v: View) {
        // The base class handles the click first, and then the stage mapping below runs.
        super.onClick(v)
        // Each id here must match a row wired in onViewCreated; a click from any other view
        // matches no branch and is ignored.
        when (v.id) {
            R.id.ll_early_labor -> {
                presenter.onClickStage(BreathStageLaborType.EarlyLabor)
            }
            R.id.ll_active_stage -> {
                presenter.onClickStage(BreathStageLaborType.ActiveStage)
            }
            R.id.ll_transition -> {
                presenter.onClickStage(BreathStageLaborType.Transition)
            }
            R.id.ll_pushing -> {
                presenter.onClickStage(BreathStageLaborType.Pushing)
            }
        }
    }
}
