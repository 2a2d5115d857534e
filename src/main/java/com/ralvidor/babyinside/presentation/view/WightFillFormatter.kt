package com.ralvidor.babyinside.presentation.view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Fills a line down to another line instead of down to a flat level: WeightLineChartRenderer
 * closes the filled area along the entries of boundaryDataSet, so the band between the two lines
 * is shaded.
 */
class WightFillFormatter(private val boundaryDataSet: ILineDataSet) : IFillFormatter {

    /**
     * The flat level for renderers that do not know the boundary: the boundary's lowest value.
     */
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float =
        getFillLineBoundary().minOfOrNull { it.y } ?: 0f

    /**
     * The boundary line's entries, by index.
     */
    fun getFillLineBoundary(): List<Entry> =
        (0 until boundaryDataSet.entryCount).map { boundaryDataSet.getEntryForIndex(it) }
}
