// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.components;

/** A y axis, on the left or the right of the data. */
public class YAxis extends AxisBase {
}
