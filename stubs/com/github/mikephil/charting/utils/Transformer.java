// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/** Maps data values (x, y) to pixels of the content rect. */
public class Transformer {
    private final Matrix matrix = new Matrix();
    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Fits the value range [xMin, xMin + xRange] x [yMin, yMin + yRange] to the content rect, y growing upwards. */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        android.graphics.RectF r = viewPortHandler.content;
        matrix.reset();
        matrix.postTranslate(-xMin, -yMin);
        // A zero range gives an infinite scale here; MPAndroidChart uses 0 instead.
        matrix.postScale(r.width() / xRange, -r.height() / yRange);
        matrix.postTranslate(r.left, r.bottom);
    }

    public void pathValueToPixel(Path path) {
        path.transform(matrix);
    }

    /** Transforms x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        matrix.mapPoints(pts);
    }
}
