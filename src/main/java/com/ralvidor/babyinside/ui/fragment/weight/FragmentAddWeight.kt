/*
 * Screen for entering a new weight record. Two rulers send the whole and fractional parts to the
 * presenter, and a date dialog sends the picked time. The add button reports the click to the
 * presenter. The presenter answers through the AddWeightView callbacks, which update the labels
 * and ruler positions. Moxy gets the presenter from providePresenter, which runs Dagger injection
 * before returning the field.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight
import com.ralvidor.babyinside.mvp.view.AddWeightView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.util.DialogDate
import com.ralvidor.babyinside.ui.view.RuleView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentAddWeight : FragmentBase(), AddWeightView {

    private lateinit var rvWeight: RuleView
    private lateinit var rvWeightLimit: RuleView
    private lateinit var tvWeightFull: TextView
    private lateinit var tvWeightPart: TextView
    private lateinit var tvWeightSystem: TextView
    private lateinit var tvDate: TextView
    private lateinit var dialogDate: DialogDate

    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterAddWeight

    @ProvidePresenter
    fun providePresenter(): PresenterAddWeight {
        // Injection must run here, because Moxy asks for the presenter before anything else has
        // filled the lateinit field; reading it uninjected would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle() = getString(R.string.weight_control_add_weight_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built once per fragment instance, so views recreated later reuse it; its
        // listener ignores the first callback argument and passes only the time on.
        dialogDate = DialogDate()
        dialogDate.setListener { _, time ->
            presenter.setDate(time)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_new_weight, container, false)

        rvWeight = view.findViewById(R.id.rvWeight)
        rvWeightLimit = view.findViewById(R.id.rvWeightLimit)
        tvWeightFull = view.findViewById(R.id.tvWeightFull)
        tvWeightPart = view.findViewById(R.id.tvWeightPart)
        tvWeightSystem = view.findViewById(R.id.tvWeighSystem)
        tvDate = view.findViewById(R.id.tvDate)

        // The two rulers report separately, so the presenter receives the whole and fractional
        // parts as independent values.
        rvWeight.setOnValueChangedListener { presenter.setWightFull(it) }
        rvWeightLimit.setOnValueChangedListener { presenter.setWightPart(it) }

        tvDate.setOnClickListener { showDatePickerDialog() }

        view.findViewById<View>(R.id.tvAddNewWeight).setOnClickListener { presenter.onClickAdd() }

        return view
    }

    private fun showDatePickerDialog() {
        // The dialog receives the presenter's last-period date and the current time in
        // milliseconds, read fresh on each tap.
        dialogDate.show(context, 0, presenter.getDateLastPeriod(), System.currentTimeMillis(), 0L, false)
    }

    override fun setDate(date: String) {
        tvDate.text = date
    }

    /**
     * Both the label and the ruler are updated, so a value set by the presenter shows in text and
     * moves the ruler to match.
     */
    override fun setWeightFull(fullWeight: Int) {
        tvWeightFull.text = fullWeight.toString()
        rvWeight.setCurrentValue(fullWeight)
    }

    override fun setWeightPart(partWeight: Int) {
        tvWeightPart.text = partWeight.toString()
        rvWeightLimit.setCurrentValue(partWeight)
    }

    override fun setWeightSystemStrings(strings: WeightControlSystemStrings) {
        tvWeightSystem.text = strings.weight
    }

    /**
     * Only rvWeight receives these limits, and min is passed both as the lower bound and as the
     * third argument.
     */
    override fun setRulerLimits(min: Float, max: Float) {
        rvWeight.setValue(min, max, min)
    }

    /**
     * Closing delegates to FragmentBase's back handling instead of managing the fragment stack
     * here.
     */
    override fun closeScreen() = onBackPress()
}
