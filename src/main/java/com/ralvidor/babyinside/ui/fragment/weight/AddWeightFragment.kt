/*
 * Screen for entering one weight record. It connects two RuleView rulers, a date label and an add
 * button to PresenterAddWeight, and it shows the values the presenter pushes back through
 * AddWeightView. Ruler moves, date picks and the add click go into presenter setters. The
 * presenter's view callbacks write text and ruler positions back, so both directions touch the
 * same widgets.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterAddWeight
import com.ralvidor.babyinside.mvp.view.AddWeightView
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.util.DialogDate
import com.ralvidor.babyinside.ui.view.RuleView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AddWeightFragment : BaseFragment(), AddWeightView {

    /**
     * Dagger injects this in providePresenter, and the Moxy binder then assigns the presenter that
     * Moxy manages.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterAddWeight

    /**
     * Created once in onCreate and reused on every date click. Its listener forwards the picked
     * date to the presenter.
     */
    private lateinit var dialogDate: DialogDate

    private lateinit var tvDate: TextView

    private lateinit var tvWeightFull: TextView

    private lateinit var tvWeightPart: TextView

    private lateinit var tvWeightSystem: TextView

    private lateinit var rvWeight: RuleView

    private lateinit var rvWeightLimit: RuleView

    @ProvidePresenter
    fun providePresenter(): PresenterAddWeight {
        // Must run before the return, because reading the lateinit presenter while it is unset
        // throws. Moxy reaches this method through the binder's providePresenter.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle() = getString(R.string.weight_control_add_weight_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogDate = DialogDate().apply {
            setListener { _, date -> presenter.setDate(date) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_new_weight, container, false).apply {
            rvWeight = findViewById(R.id.rvWeight)
            rvWeightLimit = findViewById(R.id.rvWeightLimit)
            tvWeightFull = findViewById(R.id.tvWeightFull)
            tvWeightPart = findViewById(R.id.tvWeightPart)
            tvWeightSystem = findViewById(R.id.tvWeighSystem)
            tvDate = findViewById(R.id.tv_date)
            // rvWeight feeds setWightFull and rvWeightLimit feeds setWightPart. setWeightFull and
            // setWeightPart below move these same rulers back.
            rvWeight.setOnValueChangedListener { actual -> presenter.setWightFull(actual) }
            rvWeightLimit.setOnValueChangedListener { actual -> presenter.setWightPart(actual) }
            tvDate.setOnClickListener { showDatePickerDialog() }
            findViewById<View>(R.id.tvAddNewWeight).setOnClickListener { presenter.onClickAdd() }
        }
    }

    private fun showDatePickerDialog() {
        // The last-period date is read from the presenter on each click, so the dialog gets the
        // presenter's current value.
        dialogDate.show(context, 0, presenter.getDateLastPeriod(), System.currentTimeMillis(), 0L)
    }

    override fun setDate(date: String) {
        tvDate.text = date
    }

    /**
     * Label and ruler are set together, so the number shown matches the ruler position.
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

    override fun setRulerLimits(min: Float, max: Float) {
        rvWeight.setValue(min, max, min)
    }

    /**
     * Closing is routed through onBackPress, so it behaves like a back press.
     */
    override fun closeScreen() {
        onBackPress()
    }
}
