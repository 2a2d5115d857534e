/*
 * Declares one no-argument callback, updateView, for implementers.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterAdapterCalendarTodayCallback {
    void updateView();
}
