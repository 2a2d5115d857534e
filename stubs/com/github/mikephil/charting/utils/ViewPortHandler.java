// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The part of the chart view that the data is drawn in (the view less the axis labels). */
public class ViewPortHandler {
    final RectF content = new RectF();

    public RectF getContentRect() {
        return content;
    }
}
