/*
 * Shows pregnancy weight figures as text and draws a static line chart of weight against week.
 * Moxy gets the presenter through providePresenter, which runs Dagger injection first.
 * onCreateView binds the four text views and configures the chart once. setWight and setChartData
 * write to views set there, so they only work after the view exists. Chart data is built by
 * turning WeightPoint arrays into entries, giving each set a shared line style, and handing all
 * three sets to the chart together.
 */
package com.ralvidor.babyinside.presentation.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.view.WeightLineChartRenderer
import com.ralvidor.babyinside.presentation.view.WightFillFormatter
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlGraphFragment : BaseFragment(), WeightControlGraphView {
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlGraph

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlGraph {
        // Injection fills the lateinit presenter field; returning it without this call would throw
        // because the field is still unset.
        AndroidSupportInjection.inject(this)
        return presenter
    }

    private lateinit var lcWeight: LineChart

    private lateinit var tvWeightDelta: TextView
    private lateinit var tvExpectedWeight: TextView
    private lateinit var tvWeightBeforePregnancy: TextView
    private lateinit var tvCurrentWeight: TextView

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
     * Turns off touch, scaling, dragging and the right axis so the chart is display-only, then
     * swaps in the custom renderer built from the chart's own animator and viewport handler.
     */
    private fun initChart(view: View) {
        lcWeight = view.findViewById(R.id.lcWeight)

        lcWeight.description.isEnabled = false
        lcWeight.setTouchEnabled(false)
        lcWeight.setScaleEnabled(false)

        lcWeight.setDrawGridBackground(false)
        lcWeight.isDragEnabled = false
        lcWeight.setHighlightPerDragEnabled(false)

        lcWeight.axisRight.isEnabled = false
        lcWeight.xAxis.setDrawGridLines(false)
        lcWeight.xAxis.position = XAxis.XAxisPosition.BOTTOM

        lcWeight.renderer = WeightLineChartRenderer(lcWeight, lcWeight.animator, lcWeight.viewPortHandler)
    }

    override fun setWight(beforePregnancyWeight: Float, expectedBirthWeights: FloatArray, currentWeight: Float, systemStrings: WeightControlSystemStrings) {
        // Locale.US keeps a dot as decimal separator whatever the device locale. For example, 62.4
        // current and 58.0 before gives "4.4" followed by the unit string, and a loss shows a
        // minus sign.
        tvWeightDelta.text = String.format(Locale.US, "%.1f %s", (currentWeight - beforePregnancyWeight), systemStrings.weight)
        tvWeightBeforePregnancy.text = String.format(Locale.US, "%.1f %s", beforePregnancyWeight, systemStrings.weight)
        // Reads indices 0 and 1 as the expected range, so the array must hold at least two values
        // or this throws.
        tvExpectedWeight.text = String.format(Locale.US, "%.1f - %.1f %s", expectedBirthWeights[0], expectedBirthWeights[1], systemStrings.weight)
        tvCurrentWeight.text = String.format(Locale.US, "%.1f %s", currentWeight, systemStrings.weight)
    }

    override fun setChartData(normalMinWeight: Array<WeightPoint>, normalMaxWeight: Array<WeightPoint>, currentWeights: Array<WeightPoint>) {
        val maxDataSet = createBaseDateSet(normalMinWeight, resources.getString(R.string.weight_control_graph_max_axis_title), resources.getColor(R.color.colorWeightNormGraph))
        val minDataSet = createBaseDateSet(normalMaxWeight, resources.getString(R.string.weight_control_graph_min_axis_title), resources.getColor(R.color.colorWeightNormGraph))
        val currentDataSet = createBaseDateSet(currentWeights, resources.getString(R.string.weight_control_graph_current_axis_title), ApplicationThemeUtil.getColorFromAttr(requireContext(), androidx.appcompat.R.attr.colorPrimaryDark))

        // Only this set is filled; its fill formatter is given the other norm set, and the fill
        // uses the same norm colour as both lines.
        maxDataSet.setDrawFilled(true)
        maxDataSet.fillColor = resources.getColor(R.color.colorWeightNormGraph)
        maxDataSet.fillFormatter = WightFillFormatter(minDataSet)

        // Sets are passed in this order, and invalidate forces a redraw with the new data.
        val dataSets = LineData(maxDataSet, minDataSet, currentDataSet)

        lcWeight.data = dataSets
        lcWeight.invalidate()
    }

    /**
     * Maps each point to an entry with week on x and weight on y, keeping input order with no
     * sorting, so callers should pass points already ordered by week; an empty array yields an
     * empty set.
     */
    private fun convertWeightToEntry(weight: Array<WeightPoint>): List<Entry> {
        val entries = ArrayList<Entry>(weight.size)

        weight.forEach {
            entries.add(Entry(it.week, it.weight))
        }

        return entries
    }

    /**
     * Applies the style shared by all three lines: width 2, no point circles or value labels, and
     * the given line colour.
     */
    private fun createBaseDateSet(weight: Array<WeightPoint>, label: String, color: Int): LineDataSet {
        val lineDateSet = LineDataSet(convertWeightToEntry(weight), label)
        lineDateSet.lineWidth = 2f
        lineDateSet.setDrawCircles(false)
        lineDateSet.setDrawValues(false)
        lineDateSet.setDrawCircleHole(false)
        lineDateSet.color = color

        return lineDateSet
    }
}
