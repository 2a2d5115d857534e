/*
 * Shows a weight summary and a line chart of weekly weight plotted against a norm band.
 * onCreateView inflates the layout, stores the four text views and sets up a display-only chart
 * with a custom renderer. The presenter then pushes figures through setWight and series through
 * setChartData, and both depend on those views already being bound. Each WeightPoint becomes a
 * chart entry with its week as x and its weight as y. The first norm set is filled, using a
 * formatter that receives the second norm set.
 */
package com.ralvidor.babyinside.ui.fragment.weight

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
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.view.WeightLineChartRenderer
import com.ralvidor.babyinside.ui.view.WightFillFormatter
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WeightControlGraphFragment : BaseFragment(), WeightControlGraphView {

    /**
     * Dagger fills this inside providePresenter, and Moxy's binder also assigns it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterWeightControlGraph

    private lateinit var tvWeightBeforePregnancy: TextView

    private lateinit var tvCurrentWeight: TextView

    private lateinit var tvExpectedWeight: TextView

    private lateinit var tvWeightDelta: TextView

    private lateinit var lcWeight: LineChart

    /**
     * Moxy calls this through the binder when it needs a presenter. The injection here is what
     * initialises the lateinit field, so reading presenter before this call throws
     * UninitializedPropertyAccessException.
     */
    @ProvidePresenter fun providePresenter(): PresenterWeightControlGraph {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_weight_control_graph, container, false)
        tvWeightDelta = view.findViewById(R.id.tvWeightDelta)
        tvExpectedWeight = view.findViewById(R.id.tvExpectedWeight)
        tvWeightBeforePregnancy = view.findViewById(R.id.tvWeightBeforePregnancy)
        tvCurrentWeight = view.findViewById(R.id.tvCurrentWeight)
        initChart(view)
        return view
    }

    private fun initChart(view: View) {
        lcWeight = view.findViewById(R.id.lcWeight)
        lcWeight.let {
            it.description.isEnabled = false
            // Touch, scaling, dragging and drag highlighting are all turned off, so the chart only
            // displays data.
            it.setTouchEnabled(false)
            it.setScaleEnabled(false)
            it.setDrawGridBackground(false)
            it.isDragEnabled = false
            it.isHighlightPerDragEnabled = false
            // Only the left y-axis stays visible.
            it.axisRight.isEnabled = false
            it.xAxis.setDrawGridLines(false)
            it.xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The renderer is built from the chart's own animator and viewport handler, replacing
            // the default line renderer.
            it.renderer = WeightLineChartRenderer(it, it.animator, it.viewPortHandler)
        }
    }

    override fun setWight(beforePregnancyWeight: Float, expectedBirthWeights: FloatArray, currentWeight: Float, systemStrings: WeightControlSystemStrings) {
        // For example, before 58.0 and current 61.4 give "3.4 " followed by systemStrings.weight,
        // and a loss shows as a negative value. Locale.US keeps the dot as the decimal separator
        // whatever the device locale is.
        tvWeightDelta.text = String.format(Locale.US, "%.1f %s", currentWeight - beforePregnancyWeight, systemStrings.weight)
        tvWeightBeforePregnancy.text = String.format(Locale.US, "%.1f %s", beforePregnancyWeight, systemStrings.weight)
        // expectedBirthWeights needs at least two elements, read as the lower and upper ends of
        // the range; a shorter array throws ArrayIndexOutOfBoundsException.
        tvExpectedWeight.text = String.format(Locale.US, "%.1f - %.1f %s", expectedBirthWeights[0], expectedBirthWeights[1], systemStrings.weight)
        tvCurrentWeight.text = String.format(Locale.US, "%.1f %s", currentWeight, systemStrings.weight)
    }

    override fun setChartData(normalMinWeight: Array<WeightPoint>, normalMaxWeight: Array<WeightPoint>, currentWeights : Array<WeightPoint>) {

        // getString, resources and requireContext all need the fragment to be attached to a
        // context.
        val maxAxisTitle: String = getString(R.string.weight_control_graph_max_axis_title)
        val maxDataSet = createBaseDateSet(normalMinWeight, maxAxisTitle, resources.getColor(R.color.colorWeightNormGraph))
        val minAxisTitle: String = getString(R.string.weight_control_graph_min_axis_title)
        val minDataSet = createBaseDateSet(normalMaxWeight, minAxisTitle, resources.getColor(R.color.colorWeightNormGraph))
        val currentAxisTitle: String = getString(R.string.weight_control_graph_current_axis_title)
        val currentWeightDateSet = createBaseDateSet(currentWeights, currentAxisTitle, ApplicationThemeUtil.getColorFromAttr(requireContext(), R.attr.colorPrimaryDark))

        // Only this set is filled, and its fill uses the same colour as both norm lines.
        maxDataSet.setDrawFilled(true)
        maxDataSet.fillColor = resources.getColor(R.color.colorWeightNormGraph)
        // WightFillFormatter is given the other norm set, so the extent of the fill comes from
        // that formatter rather than from the chart's default.
        maxDataSet.fillFormatter = WightFillFormatter(minDataSet)

        // Replacing the data and then calling invalidate redraws the chart with all three series.
        lcWeight.data = LineData(maxDataSet, minDataSet, currentWeightDateSet)
        lcWeight.invalidate()


    }

    /**
     * Keeps the input order, and an empty array gives an empty list. For example, week 12 with
     * weight 55.5 becomes Entry(12f, 55.5f).
     */
    private fun convertWeightToEntry(weight: Array<WeightPoint>): List<Entry> {
        val entryCollection : MutableList<Entry> = ArrayList(weight.size)

        weight.forEach {
            entryCollection.add(Entry(it.week.toFloat(), it.weight))
        }

        return entryCollection
    }

    /**
     * Styling shared by all three series: lines of width 2, with no point circles, holes or value
     * labels. Only the colour and title differ per series.
     */
    private fun createBaseDateSet(weightPoints: Array<WeightPoint>, title: String, color: Int) : LineDataSet {
        val set = LineDataSet(convertWeightToEntry(weightPoints), title)
        set.lineWidth = 2f
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.setDrawCircleHole(false)
        set.color = color
        return set
    }
}
