/*
 * Contract for the training screen presenter: view lifecycle, pausing, resuming and stopping a
 * training, breath-training availability, the screen title and banner tracking.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import com.ralvidor.babyinside.mvp.view.IPresenterKegelTrainingCallback;

public interface IPresenterKegelTraining {
    enum ApproachKind {Squeeze, Rest, Relax}

    void onCreateView(IPresenterKegelTrainingCallback listener);
    void onDestroyView();

    boolean pauseTraining();
    boolean resumeTraining();

    boolean isBreathTrainingAvailable();
    String getScreenTitle();
    void trackBannerLoaded();

    void onResumePauseTrainingClick();
    void onStopTrainingClick();
}
