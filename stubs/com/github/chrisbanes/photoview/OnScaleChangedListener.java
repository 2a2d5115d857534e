// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry here serves; written from the app's calls.
package com.github.chrisbanes.photoview;

/** Told each time a pinch changes the scale, with the factor of that step and its focus point. */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
