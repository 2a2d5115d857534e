/*
 * Shows weight tracking as four text summaries and a static line chart, as the view half of a Moxy
 * presenter pair. The presenter comes from providePresenter, which runs Dagger injection first,
 * and then pushes data in through setWight and setChartData. onCreateView must run before either
 * call, because both write to lateinit views it binds. setChartData turns each WeightPoint array
 * into a styled data set, fills the lower norm curve and redraws.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.data.model.weight.WeightPoint
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlGraph
import com.ralvidor.babyinside.mvp.view.WeightControlGraphView
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.WeightLineChartRenderer
import com.ralvidor.babyinside.ui.view.WightFillFormatter
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class FragmentWeightControlGraph : FragmentBase(), WeightControlGraphView {

    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterWeightControlGraph

    /**
     * Moxy calls this through the presenters binder; inject(this) must come first so the lateinit
     * presenter field is set, or returning it would throw.
     */
    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlGraph {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    private lateinit var tvCurrentWeight: TextView
    private lateinit var tvWeightDelta: TextView
    private lateinit var tvWeightBeforePregnancy: TextView
    private lateinit var tvExpectedWeight: TextView
    private lateinit var lcWeight: LineChart

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weight_control_graph, container, false)

        tvWeightDelta = view.findViewById(R.id.tvWeightDelta)
        tvExpectedWeight = view.findViewById(R.id.tvExpectedWeight)
        tvWeightBeforePregnancy = view.findViewById(R.id.tvWeightBeforePregnancy)
        tvCurrentWeight = view.findViewById(R.id.tvCurrentWeight)

        initChart(view)

        return view
    }

    /**
     * Makes the chart display-only: touch, scaling, dragging and drag highlight are off, and the
     * description and right axis are hidden.
     */
    private fun initChart(view: View) {
        lcWeight = view.findViewById(R.id.lcWeight)
        lcWeight.description.isEnabled = false
        lcWeight.setTouchEnabled(false)
        lcWeight.setScaleEnabled(false)
        lcWeight.setDrawGridBackground(false)
        lcWeight.isDragEnabled = false
        lcWeight.isHighlightPerDragEnabled = false
        lcWeight.axisRight.isEnabled = false
        lcWeight.xAxis.setDrawGridLines(false)
        lcWeight.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Swaps in WeightLineChartRenderer in place of the default renderer, building it from the
        // chart's own animator and viewport handler.
        lcWeight.renderer = WeightLineChartRenderer(lcWeight, lcWeight.animator, lcWeight.viewPortHandler)
    }

    /**
     * Locale.US keeps a dot as the decimal separator on any device locale; each value is rounded
     * to one decimal and followed by the unit string from systemStrings.
     */
    override fun setWight(beforePregnancyWeight: Float, expectedBirthWeights: FloatArray, currentWeight: Float, systemStrings: WeightControlSystemStrings) {
        // The delta is current minus pre-pregnancy weight, so a loss shows a minus sign; 63.0 and
        // 58.5 give "4.5" plus the unit.
        tvWeightDelta.text = String.format(Locale.US, "%.1f %s", (currentWeight - beforePregnancyWeight), systemStrings.weight)
        tvWeightBeforePregnancy.text = String.format(Locale.US, "%.1f %s", beforePregnancyWeight, systemStrings.weight)
        // expectedBirthWeights needs at least two elements, shown as "first - second"; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        tvExpectedWeight.text = String.format(Locale.US, "%.1f - %.1f %s", expectedBirthWeights[0], expectedBirthWeights[1], systemStrings.weight)
        tvCurrentWeight.text = String.format(Locale.US, "%.1f %s", currentWeight, systemStrings.weight)
    }

    override fun setChartData(normalMinWeight: Array<WeightPoint>, normalMaxWeight: Array<WeightPoint>, currentWeights: Array<WeightPoint>) {
        val minSet = createBaseDateSet(normalMinWeight, resources.getString(R.string.weight_control_graph_max_axis_title), resources.getColor(R.color.colorWeightNormGraph))
        val maxSet = createBaseDateSet(normalMaxWeight, resources.getString(R.string.weight_control_graph_min_axis_title), resources.getColor(R.color.colorWeightNormGraph))
        val currentSet = createBaseDateSet(currentWeights, resources.getString(R.string.weight_control_graph_current_axis_title), ApplicationThemeUtil.getColorFromAttr(requireContext(), R.attr.colorPrimaryDark))

        // Only minSet is filled, in the same norm color as both norm lines, and its
        // WightFillFormatter is handed maxSet.
        minSet.setDrawFilled(true)
        minSet.fillColor = resources.getColor(R.color.colorWeightNormGraph)
        minSet.fillFormatter = WightFillFormatter(maxSet)

        // The new LineData replaces any earlier sets, and invalidate asks the view to redraw with
        // them.
        lcWeight.data = LineData(minSet, maxSet, currentSet)

        lcWeight.invalidate()
    }

    /**
     * Maps points in input order, week as x and weight as y, so week 12 at 58.4 becomes Entry(12f,
     * 58.4f); an empty array gives an empty list.
     */
    private fun convertWeightToEntry(weight: Array<WeightPoint>): List<Entry> {
        val result = ArrayList<Entry>(weight.size)

        for (weightPoint in weight) {
            result.add(Entry(weightPoint.week.toFloat(), weightPoint.weight))
        }

        return result
    }

    /**
     * Shared styling for all three curves: width-2 lines with no circles or value labels, so the
     * sets differ only in data, label and color.
     */
    private fun createBaseDateSet(values: Array<WeightPoint>, label: String, color: Int): LineDataSet {
        val dataSet = LineDataSet(convertWeightToEntry(values), label)
        dataSet.lineWidth = 2.0f
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircleHole(false)
        dataSet.color = color

        return dataSet
    }


}
