/*
 * Runs the weight-control settings screen, where the user sets weight before pregnancy, current
 * weight, height, unit system and a reminder. Taps are forwarded to the presenter, and picked
 * values come back through dedicated listener classes. The presenter answers through the view
 * methods here, which format numbers and toggle switches. The presenter instance comes from Dagger
 * and is handed to Moxy via providePresenter. onCreateView must bind every view before
 * updateTitles or any presenter callback touches them.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings
import com.ralvidor.babyinside.mvp.view.WeightControlSettingsView
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

class FragmentWeightControlSettings : FragmentBase(), WeightControlSettingsView {

    companion object {

        private const val FROM_WEIGHT_CONTROL_EXTRA = "FROM_WEIGHT_CONTROL_EXTRA";

        /**
         * The flag is only read back when Save is tapped, through getFromWeightControl.
         */
        fun newInstance(fromWeightControl: Boolean): FragmentWeightControlSettings {
            val arguments = Bundle()
            arguments.putBoolean(FROM_WEIGHT_CONTROL_EXTRA, fromWeightControl)
            val fragment = FragmentWeightControlSettings()
            fragment.arguments = arguments
            return fragment
        }

    }

    /**
     * Dagger fills this in providePresenter, and Moxy's binder assigns the same instance back
     * through bind.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlSettings

    private lateinit var tvSaveSetting: TextView
    private lateinit var tvWeightBeforePregnancyValue: TextView
    private lateinit var tvCurrentWeightValue: TextView
    private lateinit var tvCurrentHeightValue: TextView
    private lateinit var tvWeightBeforePregnancyTitle: TextView
    private lateinit var tvCurrentWeightTitle: TextView
    private lateinit var tvCurrentHeightTitle: TextView
    private lateinit var scMetric: SwitchCompat
    private lateinit var scNoMetric: SwitchCompat
    private lateinit var scRemindMe: SwitchCompat

    /**
     * Injection happens here, so the field is only usable after Moxy has asked for the presenter.
     * Moxy then keeps the returned instance as the screen's presenter.
     */
    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlSettings {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    private fun getFromWeightControl(): Boolean {
        return arguments?.getBoolean(FROM_WEIGHT_CONTROL_EXTRA, false) ?: false
    }

    override fun getAppbarTitle(): String = getString(R.string.weigth_control_settings_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_weight_control_settings, container, false)
        tvSaveSetting = view.findViewById(R.id.tvSaveSettings)
        tvWeightBeforePregnancyValue = view.findViewById(R.id.tvWeightBeforePregnancyValue)
        tvCurrentWeightValue = view.findViewById(R.id.tvCurrentWeightValue)
        tvCurrentHeightValue = view.findViewById(R.id.tvHeightValue)
        tvWeightBeforePregnancyTitle = view.findViewById(R.id.tvWeightBeforePregnancyTitle)
        tvCurrentWeightTitle = view.findViewById(R.id.tvCurrentWeightTitle)
        tvCurrentHeightTitle = view.findViewById(R.id.tvHeightTitle)
        scMetric = view.findViewById(R.id.scMetric)
        scNoMetric = view.findViewById(R.id.scNoMetric)
        scRemindMe = view.findViewById(R.id.scRemindMe)

        // The fragment itself is the listener, so every tap ends up in onClick below.
        tvSaveSetting.setOnClickListener(this)
        tvWeightBeforePregnancyValue.setOnClickListener(this)
        tvCurrentWeightValue.setOnClickListener(this)
        tvCurrentHeightValue.setOnClickListener(this)
        scMetric.setOnClickListener(this)
        scNoMetric.setOnClickListener(this)
        scRemindMe.setOnClickListener(this)
        // At this point the titles follow the switch state from the layout. They are refreshed
        // once the presenter calls setSystemType.
        updateTitles()

        return view
    }

    override fun onClick(v: View) {
        // The base class gets the click first, and the ids below are then handled here.
        super.onClick(v)
        when (v.id) {
            R.id.tvWeightBeforePregnancyValue -> {
                val weightPickListener = WeightBeforePregnancyPickerListener()
                val title: String = getString(R.string.weight_control_settings_weight_before_pregnancy_dialog)
                showWeightPickerDialog(weightPickListener, title, "before_weight")

            }
            R.id.tvCurrentWeightValue -> {
                val weightPickListener = CurrentWeightPickerListener()
                val title: String = getString(R.string.weight_control_settings_current_weight_dialog)
                showWeightPickerDialog(weightPickListener, title, "current_weight")
            }
            R.id.tvHeightValue -> {
                // The current system type is passed in, so the dialog opens in the units the
                // screen shows.
                HeightPickerDialogFragment(CurrentHeightPickerListener(), presenter.getType())
                        .show(childFragmentManager, "current_height")
            }
            R.id.scMetric,
            R.id.scNoMetric -> {
                // Whichever switch was tapped chooses its own system. setSystemType, when the
                // presenter calls it, re-checks both switches to match.
                val systemType = if (v.id == R.id.scMetric) WeightControlSystemType.MetricSystem else WeightControlSystemType.NoMetricSystem
                presenter.setSystemType(systemType)
            }
            // By the time onClick runs, the switch has already toggled, so isChecked is the new
            // value.
            R.id.scRemindMe -> presenter.setRemind(scRemindMe.isChecked)
            R.id.tvSaveSettings -> presenter.onSaveClick(getFromWeightControl())
        }
    }

    /**
     * Both weight dialogs share this path and differ only in listener, title and fragment tag.
     */
    private fun showWeightPickerDialog(listener: WeightPickerDialogFragment.WeightPickListener, title: String, tag: String) {
        WeightPickerDialogFragment(title, listener, presenter.getType())
                .show(childFragmentManager, tag)
    }

    /**
     * Only scMetric decides the units, so when scMetric is off the non-metric labels are shown.
     * Each title is "<label>, <unit>".
     */
    private fun updateTitles() {
        val weightUnit = getString(if (scMetric.isChecked) {
            R.string.weight_control_settings_metric_weight
        } else {
            R.string.weight_control_settings_no_metric_weight
        })
        tvWeightBeforePregnancyTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_weight_before_pregnancy),
                weightUnit)
        tvCurrentWeightTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_current_weight),
                weightUnit)
        val heightUnit = getString(if (scMetric.isChecked) {
            R.string.weight_control_settings_metric_height
        } else {
            R.string.weight_control_settings_no_metric_height
        })
        tvCurrentHeightTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_current_height),
                heightUnit)
    }

    override fun setSaveButtonEnableStatus(enable: Boolean) {
        // Disabling the text view blocks its clicks, so onSaveClick cannot fire while disabled.
        tvSaveSetting.isEnabled = enable
    }

    override fun setWeightBeforePregnancy(weight: Float) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is, so 70.46
        // shows as "70.5".
        tvWeightBeforePregnancyValue.text = String.format(Locale.US, "%.1f", weight)
    }

    override fun setWeight(weight: Float) {
        tvCurrentWeightValue.text = String.format(Locale.US, "%.1f", weight)
    }

    override fun setHeight(currentHeight: Float) {
        tvCurrentHeightValue.text = String.format(Locale.US, "%.1f", currentHeight)
    }

    override fun setRemind(remind: Boolean) {
        scRemindMe.isChecked = remind
    }

    override fun setSystemType(type: WeightControlSystemType) {
        // Both switches are set on every call, so a stale check from a previous tap is cleared.
        scMetric.isChecked = type === WeightControlSystemType.MetricSystem
        scNoMetric.isChecked = type === WeightControlSystemType.NoMetricSystem
        // The unit titles depend on scMetric, so they must be recomputed after it changes.
        updateTitles()
    }

    /**
     * Each picker gets its own listener, so the same weight dialog can feed two different
     * presenter setters.
     */
    private inner class WeightBeforePregnancyPickerListener : WeightPickerDialogFragment.WeightPickListener {

        override fun onWeightPick(weight: Float) {
            presenter.setWeightBeforePregnancy(weight)
        }
    }

    private inner class CurrentWeightPickerListener : WeightPickerDialogFragment.WeightPickListener {

        override fun onWeightPick(weight: Float) {
            presenter.setCurrentWeight(weight)
        }
    }

    private inner class CurrentHeightPickerListener : HeightPickerDialogFragment.HeightPickListener {

        override fun onHeightPick(height: Float) {
            presenter.setCurrentHeight(height)
        }
    }

}
