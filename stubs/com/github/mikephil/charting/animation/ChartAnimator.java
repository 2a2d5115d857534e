// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.animation;

/** The chart's animation phase; charts here are drawn at once, fully grown. */
public class ChartAnimator {
    private float phaseY = 1f;

    public float getPhaseY() {
        return phaseY;
    }
}
