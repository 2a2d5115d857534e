package com.ralvidor.babyinside.presentation.util;

/**
 * Receives the date picked in {@link DialogDate}: the request id given to show() and the picked
 * day as milliseconds at its local midnight.
 */
public interface IDialogDateCallback {
    /**
     * It is called only when a date is picked.
     */
    void onResult(int id, long dateMillis);
}
