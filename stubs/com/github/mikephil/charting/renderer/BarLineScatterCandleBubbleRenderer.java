// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the renderers that draw entries in x order. */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The entry indices of a data set to draw: from min to min + range. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(ILineDataSet dataSet) {
            min = 0;
            // Every entry here; MPAndroidChart keeps only the visible x range.
            max = Math.max(dataSet.getEntryCount() - 1, 0);
            range = max - min;
        }
    }
}
