/*
 * Shows a dialog with a day picker (0 to 6) and a week picker (0 to 39), and passes each value
 * change to SelectWeekPresenter. The presenter supplies the picker labels through
 * updateDays/updateWeeks and the starting position through setWeekAndDay. OK calls
 * calculateDialogClick and closes the dialog, while Cancel only closes it.
 */
package com.ralvidor.babyinside.ui.fragment.welcome.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.welcome.SelectWeekPresenter
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.ui.fragment.DialogFragmentBase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectWeekDialogFragment: DialogFragmentBase(), SelectWeekView {

    private companion object {
        /**
         * The label lists sent to updateDays and updateWeeks need at least 7 and 40 entries to
         * cover these ranges.
         */
        private const val MIN_DAY = 0
        private const val MAX_DAY = 6
        private const val MIN_WEEK = 0
        private const val MAX_WEEK = 39
    }

    @InjectPresenter
    @Inject lateinit var presenter: SelectWeekPresenter

    lateinit var wvDay: NumberPicker
    lateinit var wvWeek: NumberPicker
    lateinit var btnOk: AppCompatButton
    lateinit var btnCancel: AppCompatButton

    @ProvidePresenter
    fun providePresenter(): SelectWeekPresenter {
        // Injection must run before the return, or reading the lateinit presenter throws
        // UninitializedPropertyAccessException; this way Moxy keeps the Dagger-built instance.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.dialog_fragment_select_week, container, false)
        .apply {
            wvDay = findViewById(R.id.wv_day)
            wvWeek = findViewById(R.id.wv_week)
            btnOk = findViewById(R.id.btn_ok)
            btnCancel = findViewById(R.id.btn_cancel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnOk.setOnClickListener { presenter.calculateDialogClick(); dismiss() }
        // Cancel does not call the presenter, but any value scrolled before it was already sent
        // through updateDay or updateWeek.
        btnCancel.setOnClickListener { dismiss() }

        wvDay.minValue = MIN_DAY
        wvDay.maxValue = MAX_DAY
        wvDay.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateDay(newVal) }

        wvWeek.minValue = MIN_WEEK
        wvWeek.maxValue = MAX_WEEK
        wvWeek.setOnValueChangedListener { picker, oldVal, newVal -> presenter.updateWeek(newVal) }

        // Called last so that any view callbacks it triggers find the pickers bound and their
        // ranges set.
        presenter.onViewCreated()
    }

    override fun updateDays(list: List<String>) {
        wvDay.displayedValues = list.toTypedArray()
    }

    override fun updateWeeks(list: List<String>) {
        wvWeek.displayedValues = list.toTypedArray()
    }

    override fun setWeekAndDay(week: Int, day: Int) {
        // Setting value in code does not fire the change listeners, so this does not echo back
        // into updateDay/updateWeek.
        wvDay.value = day
        wvWeek.value = week
    }
}
