/*
 * Line chart renderer whose linear fill is closed against a boundary line of entries, so the
 * shaded area lies between the data line and that boundary. drawLinearFill splits the visible
 * index range into chunks of 128. For each chunk it builds a closed path in value coordinates,
 * converts it to pixels, and paints it with the data set's fill drawable or fill colour. The
 * boundary comes from the data set's fill formatter, which must be a WightFillFormatter.
 */
package com.ralvidor.babyinside.presentation.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class WeightLineChartRenderer extends LineChartRenderer {

    public WeightLineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                                   ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans,
                                  BarLineScatterCandleBubbleRenderer.XBounds bounds) {
        // The parent's path buffer is reused; generateFilledPath resets it for each chunk.
        final Path filled = mGenerateFilledPathBuffer;

        final int startingIndex = bounds.min;
        // The last index is inclusive: min 0 and range 300 give indices 0 to 300.
        final int endingIndex = bounds.range + bounds.min;
        // the fill is drawn in chunks of this many entries
        final int indexInterval = 128;

        int currentStartIndex = 0;
        int currentEndIndex = 0;
        int iterations = 0;

        // Neighbouring chunks share an end index, as in 0-128, 128-256 and 256-300. The fourth
        // pass starts at 384, past the end, which stops the loop.
        do {
            currentStartIndex = startingIndex + (iterations * indexInterval);
            currentEndIndex = currentStartIndex + indexInterval;
            currentEndIndex = currentEndIndex > endingIndex ? endingIndex : currentEndIndex;

            if (currentStartIndex <= currentEndIndex) {
                generateFilledPath(dataSet, currentStartIndex, currentEndIndex, filled);

                trans.pathValueToPixel(filled);

                final Drawable drawable = dataSet.getFillDrawable();
                if (drawable != null) {
                    drawFilledPath(c, filled, drawable);
                } else {
                    drawFilledPath(c, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
                }
            }

            iterations++;
        } while (currentStartIndex <= currentEndIndex);
    }

    private void generateFilledPath(final ILineDataSet dataSet, final int startIndex, final int endIndex,
                                    final Path outputPath) {

        // Boundary points are read by the same index as data entries, so the list needs at least
        // endIndex + 1 points.
        List<Entry> boundaryLine = ((WightFillFormatter) dataSet.getFillFormatter()).getFillLineBoundary();

        final float phaseY = mAnimator.getPhaseY();

        outputPath.reset();

        Entry entry = dataSet.getEntryForIndex(startIndex);
        // The path starts at the chunk's starting boundary point's height, drawn without the animation phase.
        outputPath.moveTo(entry.getX(), boundaryLine.get(startIndex).getY());
        outputPath.lineTo(entry.getX(), entry.getY() * phaseY);

        // The path runs forward along the data entries. The next loop returns along the boundary
        // from endIndex down to startIndex + 1, and close joins it back to the start.
        for (int x = startIndex + 1; x <= endIndex; x++) {
            entry = dataSet.getEntryForIndex(x);
            outputPath.lineTo(entry.getX(), entry.getY() * phaseY);
        }

        for (int x = endIndex; x > startIndex; x--) {
            entry = boundaryLine.get(x);
            // These boundary heights are scaled by the animation phase, like the data values.
            outputPath.lineTo(entry.getX(), entry.getY() * phaseY);
        }

        outputPath.close();
    }
}
