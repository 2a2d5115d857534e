/*
 * Passes weight chart series and the current, history and target weights.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterWeightControlCallback {
    void setChartData(float[] weightChart, float[] dateChart);

    void setWight(float currentWeight, float[] weightArray, float targetWeight);
}
