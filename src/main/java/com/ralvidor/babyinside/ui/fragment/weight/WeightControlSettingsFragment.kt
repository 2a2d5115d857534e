/*
 * Settings screen for weight tracking that shows the weight before pregnancy, the current weight
 * and height, a metric or non-metric choice and a reminder toggle, and sends each user action to
 * PresenterWeightControlSettings. Clicks on the value fields open weight or height picker dialogs
 * in the child fragment manager. Picked values come back through the WeightPickListener and
 * HeightPickListener callbacks and go straight to the presenter, which drives the display through
 * the WeightControlSettingsView setters. Views are bound in onCreateView, so onClick and every
 * setter assume the layout is already inflated. Unit labels in the titles follow the metric switch
 * and are rebuilt whenever the system type is set.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlSettings
import com.ralvidor.babyinside.mvp.view.WeightControlSettingsView
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlSettingsFragment : BaseFragment(),
    WeightControlSettingsView, WeightPickerDialogFragment.WeightPickListener, HeightPickerDialogFragment.HeightPickListener {

    companion object {

        /**
         * Argument key for the flag that onSaveClick receives, telling the presenter whether the
         * screen was opened from weight control.
         */
        private const val FROM_WEIGHT_CONTROL_EXTRA = "FROM_WEIGHT_CONTROL_EXTRA"

        /**
         * The flag goes into the fragment arguments rather than a constructor parameter, so it is
         * still there when Android recreates the fragment with its no-argument constructor.
         */
        fun newInstance(fromWeightControl: Boolean): WeightControlSettingsFragment {
            val args = Bundle()
            args.putBoolean(FROM_WEIGHT_CONTROL_EXTRA, fromWeightControl)
            val fragment = WeightControlSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The field is both filled by Dagger and handed to Moxy, which obtains the instance through
     * providePresenter.
     */
    @InjectPresenter
    @Inject lateinit var presenter: PresenterWeightControlSettings

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlSettings {
        // Dagger injection has to run before the lateinit field is read, or the return would
        // throw.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Read from the arguments on every access, and false when there are no arguments or no stored
     * key.
     */
    private val fromWeightControl: Boolean
        get() = arguments?.getBoolean(FROM_WEIGHT_CONTROL_EXTRA, false) ?: false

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

    override fun getAppbarTitle(): String = getString(R.string.weigth_control_settings_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_weight_control_settings, container, false)
        tvSaveSetting = rootView.findViewById(R.id.tvSaveSettings)
        tvWeightBeforePregnancyValue = rootView.findViewById(R.id.tvWeightBeforePregnancyValue)
        tvCurrentWeightValue = rootView.findViewById(R.id.tvCurrentWeightValue)
        tvCurrentHeightValue = rootView.findViewById(R.id.tvHeightValue)
        tvWeightBeforePregnancyTitle = rootView.findViewById(R.id.tvWeightBeforePregnancyTitle)
        tvCurrentWeightTitle = rootView.findViewById(R.id.tvCurrentWeightTitle)
        tvCurrentHeightTitle = rootView.findViewById(R.id.tvHeightTitle)
        scMetric = rootView.findViewById(R.id.scMetric)
        scNoMetric = rootView.findViewById(R.id.scNoMetric)
        scRemindMe = rootView.findViewById(R.id.scRemindMe)
        // All clicks go to this fragment's onClick, which dispatches on the view id.
        tvSaveSetting.setOnClickListener(this)
        tvWeightBeforePregnancyValue.setOnClickListener(this)
        tvCurrentWeightValue.setOnClickListener(this)
        tvCurrentHeightValue.setOnClickListener(this)
        scMetric.setOnClickListener(this)
        scNoMetric.setOnClickListener(this)
        scRemindMe.setOnClickListener(this)
        // Sets initial titles from the switch state in the freshly inflated layout; setSystemType
        // rebuilds them later.
        updateTitles()
        return rootView
    }

    override fun onClick(view: View) {
        // The base class sees the click first, then the ids of this screen are handled.
        super.onClick(view)
        when (view.id) {
            R.id.scMetric,
            R.id.scNoMetric -> {
                // Both switches lead to one presenter call, and the clicked id decides the type;
                // when setSystemType is called back, both switches are reset so only one stays
                // checked.
                val systemType = if (view.id == R.id.scMetric)
                    WeightControlSystemType.MetricSystem
                else
                    WeightControlSystemType.NoMetricSystem
                presenter.setSystemType(systemType)
            }
            // A SwitchCompat toggles before its click listener runs, so isChecked is already the
            // new state.
            R.id.scRemindMe ->
                presenter.setRemind(scRemindMe.isChecked)
            // The picker receives the presenter's current system type, and the tag names the
            // dialog in the child fragment manager.
            R.id.tvHeightValue ->
                HeightPickerDialogFragment.newInstance(presenter.type)
                        .show(childFragmentManager, "current_height")
            R.id.tvCurrentWeightValue -> {
                val title = getString(R.string.weight_control_settings_current_weight_dialog)
                showWeightPickerDialog(title, true, "current_weight")
            }
            R.id.tvSaveSettings ->
                presenter.onSaveClick(fromWeightControl)
            R.id.tvWeightBeforePregnancyValue -> {
                val title = getString(R.string.weight_control_settings_weight_before_pregnancy_dialog)
                showWeightPickerDialog(title, false, "before_weight")
            }
        }
    }

    /**
     * dialogIsCurrent is true for the current weight and false for the weight before pregnancy,
     * matching the two calls in onClick.
     */
    private fun showWeightPickerDialog(title: String, dialogIsCurrent: Boolean, tag: String) {
        WeightPickerDialogFragment.newInstance(title, presenter.type, dialogIsCurrent)
                .show(childFragmentManager, tag)
    }

    /**
     * Each title is the field name and the unit label joined by a comma and a space; only scMetric
     * is read, so whenever it is off the non-metric labels are used.
     */
    private fun updateTitles() {
        val weightType = if (scMetric.isChecked)
            getString(R.string.weight_control_settings_metric_weight)
        else
            getString(R.string.weight_control_settings_no_metric_weight)
        tvWeightBeforePregnancyTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_weight_before_pregnancy), weightType)
        tvCurrentWeightTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_current_weight), weightType)
        val heightType = if (scMetric.isChecked)
            getString(R.string.weight_control_settings_metric_height)
        else
            getString(R.string.weight_control_settings_no_metric_height)
        tvCurrentHeightTitle.text = String.format("%s, %s",
                getString(R.string.weight_control_settings_current_height), heightType)
    }

    override fun setSaveButtonEnableStatus(enable: Boolean) {
        tvSaveSetting.isEnabled = enable
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device, and one decimal is shown,
     * e.g. 58.7f gives "58.7" and 70f gives "70.0".
     */
    override fun setWeightBeforePregnancy(weight: Float) {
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

    /**
     * The checked states are set in code, which does not fire the click listener, so this does not
     * send the type back to the presenter.
     */
    override fun setSystemType(type: WeightControlSystemType) {
        scMetric.isChecked = type == WeightControlSystemType.MetricSystem
        scNoMetric.isChecked = type == WeightControlSystemType.NoMetricSystem
        updateTitles()
    }

    /**
     * Pick callbacks only forward the value; the text changes when the presenter calls the
     * matching setter.
     */
    override fun onWeightPick(weight: Float) {
        presenter.setWeightBeforePregnancy(weight)
    }

    override fun onCurrentWeightPick(weight: Float) {
        presenter.setCurrentWeight(weight)
    }

    override fun onHeightPick(height: Float) {
        presenter.setCurrentHeight(height)
    }
}
