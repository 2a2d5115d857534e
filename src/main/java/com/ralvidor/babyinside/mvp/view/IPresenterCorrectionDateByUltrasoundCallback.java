/*
 * Callbacks a presenter uses to drive ultrasound date correction: dates, week and day, a date
 * picker, toasts and closing.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterCorrectionDateByUltrasoundCallback {
    void setDateUltrasound(long today);
    void setWeekDay(int week, int day);
    void back();
    void showPickUltrasoundDateDialog(long today);
    void showToast(int messageId);
}
