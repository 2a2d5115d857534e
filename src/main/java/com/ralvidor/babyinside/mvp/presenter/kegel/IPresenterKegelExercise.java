/*
 * Contract for the Kegel exercise container presenter: navigator lifecycle, tab and info
 * navigation, breath-training availability and analytics events.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import ru.terrakok.cicerone.Navigator;

public interface IPresenterKegelExercise {
    void onCreateView(Navigator navigator);
    void onDestroyView();
    void onTabSelected(int position);
    void onAppBarInfoClick();
    boolean isBreathTrainingAvailable();
    void trackScreenLoaded();
    void trackBannerLoaded();
}
