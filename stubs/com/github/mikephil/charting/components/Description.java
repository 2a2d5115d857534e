// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves; written from the app's calls.
package com.github.mikephil.charting.components;

/** The chart's description text; none is set in this app, so only its switch is kept. */
public class Description extends ComponentBase {
}
