/*
 * Shows the weight control settings screen. onCreateView looks up the views and sends their clicks
 * through onClick, which either calls the presenter or opens a weight or height picker dialog. The
 * picker callbacks pass the chosen values back to the presenter, and the presenter fills the
 * screen through the WeightControlSettingsView setters. The unit labels in the titles follow the
 * metric switch and are rebuilt by updateTitles each time setSystemType runs. The presenter must
 * exist before any click or picker callback reaches it.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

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
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.view.HeightPickerDialogFragment
import com.ralvidor.babyinside.presentation.view.WeightPickerDialogFragment

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlSettingsFragment : BaseFragment(), WeightControlSettingsView, WeightPickerDialogFragment.WeightPickListener, HeightPickerDialogFragment.HeightPickListener {

    companion object {
        private const val FROM_WEIGHT_CONTROL_EXTRA = "FROM_WEIGHT_CONTROL_EXTRA"

        /**
         * The flag is stored in the arguments so that getFromWeightControl can read it back and
         * pass it to onSaveClick.
         */
        fun newInstance(fromWeightControl: Boolean) = WeightControlSettingsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(FROM_WEIGHT_CONTROL_EXTRA, fromWeightControl)
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlSettings

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlSettings {
        // Injection fills the lateinit field before it is read. Without it, the return would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        return presenter
    }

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

    override fun getAppbarTitle() =
            getString(R.string.weigth_control_settings_title)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_weight_control_settings, container, false)

        tvSaveSetting = root.findViewById(R.id.tvSaveSettings)
        tvWeightBeforePregnancyValue = root.findViewById(R.id.tvWeightBeforePregnancyValue)
        tvCurrentWeightValue = root.findViewById(R.id.tvCurrentWeightValue)
        tvCurrentHeightValue = root.findViewById(R.id.tvHeightValue)
        tvWeightBeforePregnancyTitle = root.findViewById(R.id.tvWeightBeforePregnancyTitle)
        tvCurrentWeightTitle = root.findViewById(R.id.tvCurrentWeightTitle)
        tvCurrentHeightTitle = root.findViewById(R.id.tvHeightTitle)
        scMetric = root.findViewById(R.id.scMetric)
        scNoMetric = root.findViewById(R.id.scNoMetric)
        scRemindMe = root.findViewById(R.id.scRemindMe)

        // All seven views share this fragment as their listener, and onClick tells them apart by
        // view id.
        tvSaveSetting.setOnClickListener(this)
        tvWeightBeforePregnancyValue.setOnClickListener(this)
        tvCurrentWeightValue.setOnClickListener(this)
        tvCurrentHeightValue.setOnClickListener(this)
        scMetric.setOnClickListener(this)
        scNoMetric.setOnClickListener(this)
        scRemindMe.setOnClickListener(this)

        // The titles are first built from the switches' state as inflated and are rebuilt later by
        // setSystemType.
        updateTitles()

        return root
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.tvSaveSettings -> presenter.onSaveClick(getFromWeightControl())
            // Both switches lead to one presenter call. scMetric selects MetricSystem, and the
            // other id in this branch selects NoMetricSystem. The switches' checked state is set
            // only in setSystemType.
            R.id.scMetric, R.id.scNoMetric -> presenter.setSystemType(if (v.id == R.id.scMetric)
                WeightControlSystemType.MetricSystem else WeightControlSystemType.NoMetricSystem)
            // CompoundButton toggles itself before the click listener runs, so isChecked already
            // holds the new value.
            R.id.scRemindMe -> presenter.setRemind(scRemindMe.isChecked)
            R.id.tvWeightBeforePregnancyValue -> {
                val title = getString(R.string.weight_control_settings_weight_before_pregnancy_dialog)
                // isCurrentWeight is false here and true for the current weight, which tells the
                // two weight requests apart. The tag identifies the dialog in the child fragment
                // manager.
                showWeightPickerDialog(title, false, "before_weight")
            }
            R.id.tvCurrentWeightValue -> {
                val title = getString(R.string.weight_control_settings_current_weight_dialog)
                showWeightPickerDialog(title, true, "current_weight")
            }
            // The height picker receives the presenter's system type, just as the weight pickers
            // do.
            R.id.tvHeightValue -> HeightPickerDialogFragment.newInstance(presenter.getType())
                    .show(childFragmentManager, "current_height")
        }
    }

    private fun getFromWeightControl() =
            arguments?.getBoolean(FROM_WEIGHT_CONTROL_EXTRA, false) ?: false

    private fun showWeightPickerDialog(title: String, isCurrentWeight: Boolean, tag: String) {
        val dialog = WeightPickerDialogFragment.newInstance(title, presenter.getType(), isCurrentWeight)
        dialog.show(childFragmentManager, tag)
    }

    private fun updateTitles() {
        // Weight before pregnancy
        var title = getString(R.string.weight_control_settings_weight_before_pregnancy)
        // Only scMetric decides the unit label, and scNoMetric is never read here. With scMetric
        // checked, the title reads as the before-pregnancy title, a comma, and then the metric
        // weight label.
        var type = getString(if (scMetric.isChecked)
            R.string.weight_control_settings_metric_weight else R.string.weight_control_settings_no_metric_weight)
        tvWeightBeforePregnancyTitle.text = String.format("%s, %s", title, type)
        // Current weight
        title = getString(R.string.weight_control_settings_current_weight)
        // The weight unit label from above is reused, and only the height title needs a different
        // unit.
        tvCurrentWeightTitle.text = String.format("%s, %s", title, type)
        // Current height
        title = getString(R.string.weight_control_settings_current_height)
        type = getString(if (scMetric.isChecked)
            R.string.weight_control_settings_metric_height else R.string.weight_control_settings_no_metric_height)
        tvCurrentHeightTitle.text = String.format("%s, %s", title, type)
    }

    override fun setSaveButtonEnableStatus(enable: Boolean) {
        tvSaveSetting.isEnabled = enable
    }

    override fun setWeightBeforePregnancy(weight: Float) {
        // Locale.US fixes the decimal separator as a dot, and the value is shown with one decimal.
        // For example, 70f shows as "70.0" and 65.26f as "65.3".
        tvWeightBeforePregnancyValue.text = "%.1f".format(Locale.US, weight)
    }

    override fun setWeight(weight: Float) {
        tvCurrentWeightValue.text = "%.1f".format(Locale.US, weight)
    }

    override fun setHeight(currentHeight: Float) {
        tvCurrentHeightValue.text = "%.1f".format(Locale.US, currentHeight)
    }

    override fun setRemind(remind: Boolean) {
        scRemindMe.isChecked = remind
    }

    override fun setSystemType(type: WeightControlSystemType) {
        // For each of the two types, exactly one switch ends up checked. The titles are then
        // rebuilt to match the new units.
        scMetric.isChecked = type == WeightControlSystemType.MetricSystem
        scNoMetric.isChecked = type == WeightControlSystemType.NoMetricSystem

        updateTitles()
    }

    /**
     * Each picker callback goes to its own presenter setter, so current weight, weight before
     * pregnancy and height are never mixed up.
     */
    override fun onCurrentWeightPick(weight: Float) {
        presenter.setCurrentWeight(weight)
    }

    override fun onWeightPick(weight: Float) {
        presenter.setWeightBeforePregnancy(weight)
    }

    override fun onHeightPick(height: Float) {
        presenter.setCurrentHeight(height)
    }
}
