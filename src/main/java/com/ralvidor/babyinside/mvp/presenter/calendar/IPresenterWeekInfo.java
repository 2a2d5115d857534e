/*
 * Declares the calls a week information view makes on its presenter: onCreateView hands over the
 * activity, the period data and the callback view, onDestroyView ends that pairing, and the other
 * methods report tab choice, tracking and rating clicks.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar;

import android.app.Activity;

import com.ralvidor.babyinside.data.model.PeriodInfo;
import com.ralvidor.babyinside.mvp.view.IPresenterWeekInfoCallback;

public interface IPresenterWeekInfo {

    void onCreateView(Activity activity, PeriodInfo info, IPresenterWeekInfoCallback view);

    void onTabSelectedPosition(int position);

    int getTabSelectedPosition();

    void onDestroyView();

    void trackArticleRead();

    void trackArticleVideoClick();

    void trackAdLoaded();

    boolean isBreathTrainingAvailable();

    void onClickRatingDismiss();

    void onClickRatingNow();

    void onClickGoToFeedback();
}
