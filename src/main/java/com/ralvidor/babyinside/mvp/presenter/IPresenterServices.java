/*
 * Contract for a presenter of a services menu: the view attaches and detaches, and each show
 * method asks the presenter to open one of the listed feature screens.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.mvp.view.IPresenterServicesCallback;

public interface IPresenterServices {
    void onCreateView(IPresenterServicesCallback callback);

    void onDestroyView();

    void showKegelExercise();

    void showCalendarAdvices();

    void showReferenceBookList();

    void showWeightControl();

    void showTestScreen();

    void showPurchases();

    void showBreath();

    void showHospitalBagThings();
}
