/*
 * Screen for entering a new weight. Two ruler widgets, a date label and an add button forward user
 * input to PresenterAddWeight. The presenter answers through the AddWeightView callbacks, which
 * update the labels, ruler positions and limits. The lateinit presenter is filled only when
 * providePresenter runs Dagger injection, so any listener firing before that would throw. onCreate
 * builds the date dialog, onCreateView wires the views, and the presenter can end the screen
 * through closeScreen.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight
import com.ralvidor.babyinside.mvp.view.AddWeightView
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.util.DialogDate
import com.ralvidor.babyinside.presentation.view.RuleView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

open class AddWeightFragment : BaseFragment(), AddWeightView {


    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterAddWeight

    @ProvidePresenter
    fun providePresenter(): PresenterAddWeight {
        // Dagger fills the @Inject presenter field here, so the instance handed to moxy is the
        // injected one.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle(): String = getString(R.string.weight_control_add_weight_title)


    private lateinit var rvWeight: RuleView
    private lateinit var rvWeightLimit: RuleView
    private lateinit var tvWeightFull: TextView
    private lateinit var tvWeightPart: TextView
    private lateinit var tvWeightSystem: TextView
    private lateinit var tvDate: TextView

    private lateinit var dialogDate: DialogDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dialog is built per fragment instance. Its listener drops the first callback
        // argument and forwards only the picked date.
        dialogDate = DialogDate().apply { setListener { _, date -> presenter.setDate(date) }  }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.fragment_add_new_weight, container, false)

        rvWeight = view.findViewById(R.id.rvWeight)
        rvWeightLimit = view.findViewById(R.id.rvWeightLimit)
        tvWeightFull = view.findViewById(R.id.tvWeightFull)
        tvWeightPart = view.findViewById(R.id.tvWeightPart)
        tvWeightSystem = view.findViewById(R.id.tvWeighSystem)
        tvDate = view.findViewById(R.id.tv_date)

        // Ruler moves are reported to the presenter instead of being written to the labels. The
        // labels change only when the presenter calls setWeightFull or setWeightPart.
        rvWeight.setOnValueChangedListener { presenter.setWightFull(it) }
        rvWeightLimit.setOnValueChangedListener { presenter.setWightPart(it) }

        tvDate.setOnClickListener {  showDatePickerDialog() }
        view.findViewById<View>(R.id.tvAddNewWeight).setOnClickListener { presenter.onClickAdd() }

        return view
    }




    //////////////////////////////////////
    //              Date                //
    //////////////////////////////////////
    //////////////////////////////////////
    private fun showDatePickerDialog() {

        val maxDate = System.currentTimeMillis()
        val minDate = 0L

        // maxDate is the current time and minDate is zero milliseconds since the epoch. The
        // presenter's getDateLastPeriod result is passed alongside them.
        dialogDate.show(
            context,
            0,
            presenter.getDateLastPeriod(),
            maxDate,
            minDate
        )
    }

    override fun setDate(date: String) {
        tvDate.text = date
    }


    override fun setWeightFull(fullWeight: Int) {
        tvWeightFull.text = fullWeight.toString()
        // Both the label and the ruler position follow the presenter's value, keeping the two in
        // step.
        rvWeight.currentValue = fullWeight
    }

    override fun setWeightPart(partWeight: Int) {
        tvWeightPart.text = partWeight.toString()
        rvWeightLimit.currentValue = partWeight
    }

    override fun setWeightSystemStrings(strings: WeightControlSystemStrings) {

        tvWeightSystem.text = strings.weight

    }

    override fun setRulerLimits(min: Float, max: Float) {
        // Only the full-weight ruler receives these limits, and min is passed as both the first
        // and the third argument.
        rvWeight.setValue(min, max, min)
    }


    override fun closeScreen() {
        // Closing reuses the back navigation that BaseFragment provides.
        onBackPress()
    }
}
