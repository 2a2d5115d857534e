/*
 * Callbacks through which a running Kegel training updates its screen: texts, the current approach
 * with its ApproachKind, pause or resume state, progress, and completion or stop.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.mvp.presenter.kegel.IPresenterKegelTraining;

public interface IPresenterKegelTrainingCallback {
    void updateTrainingInformation(String classic, String pulse);

    void updateCurrentApproach(String kegel, int completedSets, IPresenterKegelTraining.ApproachKind approachKind);

    void updateResumePauseButton(boolean isResume);

    void updateTitle();

    void updateCurrentApproachProgress(int key, int value, boolean overflow);

    void completeTraining();

    void stopTraining();
}
