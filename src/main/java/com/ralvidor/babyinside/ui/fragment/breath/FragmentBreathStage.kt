/*
 * Shows four labor-stage rows and reports the tapped one to PresenterBreathStage as a
 * BreathStageLaborType. The fragment itself listens for clicks on every row, so each tap runs
 * through onClick, which maps the row id to its stage. The presenter comes from Dagger through
 * providePresenter.
 */
package com.ralvidor.babyinside.ui.fragment.breath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.mvp.presenter.breath.PresenterBreathStage
import com.ralvidor.babyinside.mvp.view.BreathStageView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentBreathStage : FragmentBase(), BreathStageView {

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterBreathStage

    @ProvidePresenter
    fun providePresenter(): PresenterBreathStage {
        // Fills the @Inject fields so that the returned presenter is set.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater
            .inflate(R.layout.fragment_breath_stage, container, false)
        with(root) {
            // Passing the fragment as the listener works because FragmentBase is a
            // View.OnClickListener. Inside with(), the lookups run on the inflated root.
            findViewById<View>(R.id.ll_early_labor).setOnClickListener(this@FragmentBreathStage)
            findViewById<View>(R.id.ll_active_stage).setOnClickListener(this@FragmentBreathStage)
            findViewById<View>(R.id.ll_transition).setOnClickListener(this@FragmentBreathStage)
            findViewById<View>(R.id.ll_pushing).setOnClickListener(this@FragmentBreathStage)
        }
        return root
    }

    override fun onClick(v: View) {
        // FragmentBase's own click handling runs first. Ids other than the four rows fall through
        // the when and reach no presenter call.
        super.onClick(v)
        when (v.id) {
            R.id.ll_early_labor -> presenter.onClickStage(BreathStageLaborType.EarlyLabor)
            R.id.ll_active_stage -> presenter.onClickStage(BreathStageLaborType.ActiveStage)
            R.id.ll_transition -> presenter.onClickStage(BreathStageLaborType.Transition)
            R.id.ll_pushing -> presenter.onClickStage(BreathStageLaborType.Pushing)
        }
    }
}
