/*
 * Callbacks that fill the Kegel progress screen: duration text, level, training count,
 * notification switches, course progress and an array of progress values.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterKegelProgressCallback {
    void setDuration(String duration);

    void setLevel(int level);

    void setTrainingCount(int trainingCount);

    void setTrainingNotificationSetting(boolean isOn, boolean isSilent);

    void setCourseProgress(int progress);

    void setProgress(int[] progressArray);
}
