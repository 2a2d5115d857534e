/*
 * Screen form of the week and day selection: it uses the same pickers and ranges as the dialog,
 * wired to SelectWeekPresenter, with a single Calculate button that calls calculateClick. The
 * presenter supplies labels through updateDays/updateWeeks, and setWeekAndDay is routed through
 * Moxy as a one-time command.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectWeekFragment : FragmentBase(), SelectWeekView {

    private companion object {
        private const val MIN_DAY = 0
        private const val MAX_DAY = 6
        private const val MIN_WEEK = 0
        /**
         * Label lists from the presenter need at least 7 day entries and 40 week entries to cover
         * these ranges.
         */
        private const val MAX_WEEK = 39
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: SelectWeekPresenter

    lateinit var wvDay: NumberPicker
    lateinit var wvWeek: NumberPicker
    lateinit var btnCalculate: AppCompatButton

    private var handler: Handler? = null

    @ProvidePresenter
    fun providePresenter(): SelectWeekPresenter {
        // Must run before the return, because the lateinit presenter is only set by this
        // injection.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Overrides FragmentBase's title hook with the select-week string.
     */
    override fun getAppbarTitle(): String = getString(R.string.select_week_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_select_week, container, false).apply {
            wvDay = findViewById(R.id.wv_day)
            wvWeek = findViewById(R.id.wv_week)
            btnCalculate = findViewById(R.id.btn_calculate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the dialog, clicking closes nothing here; what happens next is left to
        // calculateClick.
        btnCalculate.setOnClickListener { presenter.calculateClick() }

        wvDay.minValue = MIN_DAY
        wvDay.maxValue = MAX_DAY
        wvDay.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateDay(newVal) }

        wvWeek.minValue = MIN_WEEK
        wvWeek.maxValue = MAX_WEEK
        wvWeek.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateWeek(newVal) }

        // Called after the pickers' ranges and listeners are set, so any callbacks it triggers
        // land on a ready view.
        presenter.onViewCreated()
    }

    override fun updateDays(list: List<String>) {
        wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        wvWeek.displayedValues = list.toTypedArray()
    }

    /**
     * With OneExecutionStateStrategy, Moxy runs this command once and drops it from the view
     * state, so a recreated view is not reset to the presenter's starting week and day.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setWeekAndDay(week: Int, day: Int) {
        // Delegates to the inherited implementation instead of setting wvDay and wvWeek directly
        // as the dialog does.
        super.setWeekAndDay(week, day)
    }
}
