/*
 * Contract for a presenter that corrects the last-period date from an ultrasound date and a CRL
 * value: the view attaches, feeds both inputs, then confirms with onClickDone.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.mvp.view.IPresenterCorrectionDateByUltrasoundCallback;

public interface IPresenterCorrectionDateByUltrasound {

    void onCreateView(IPresenterCorrectionDateByUltrasoundCallback callback);

    void onDestroyView();

    void onClickCorrectUltrasound();

    void onClickDone();

    void setUltrasoundDate(long ultrasoundDate);

    void setCRL(String crl);
}
