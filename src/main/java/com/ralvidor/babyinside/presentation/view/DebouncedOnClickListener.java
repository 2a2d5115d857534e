/*
 * Wraps a click listener so that a click on a view is dropped when it comes too soon after the
 * previous click on that same view, keeping one last-click time per view.
 */
package com.ralvidor.babyinside.presentation.view;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;

    /**
     * Weak keys let a view be garbage collected without ever being removed from this map.
     */
    private final Map<View, Long> lastClickMap;
    private final View.OnClickListener listener;

    public DebouncedOnClickListener(View.OnClickListener listener) {
        this(listener, 500);
    }

    public DebouncedOnClickListener(View.OnClickListener listener, long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        this.lastClickMap = new WeakHashMap<>();
        this.listener = listener;
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The time is stored before the check, so dropped clicks also restart the window. With 500
        // ms, clicks at 0, 300 and 700 fire only at 0, and a gap of exactly 500 is also dropped.
        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp)
                > minimumIntervalMillis) {
            listener.onClick(clickedView);
        }
    }
}
