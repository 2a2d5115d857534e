/*
 * Contract for a presenter that feeds section screens with period figures: trimester, week, month,
 * day counts and totals, birth date, and per-card info as an Observable. It also opens full
 * images, videos and the trimester calendar, and tracks image opens.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.data.model.CardInfoType;
import com.ralvidor.babyinside.data.model.PeriodInfo;

import io.reactivex.Observable;

import kotlin.Pair;

public interface IPresenterSections {

    int getTrimester();

    int getWeek();

    int getMonth();

    boolean isLastPeriod();

    String getWeekWithEnding(int week);

    Pair<Integer, Integer> periodInfo();

    int getCurrentObstetricWeek();

    Observable<PeriodInfo> getPeriodInfo(CardInfoType type);

    int currentDay();

    String getDateBirth();

    int totalDays();

    int daysLeftCount();

    void openFullImage(String path);

    void openVideo(int path);

    void openTrimesterCalendarScreen();

    void trackImageOpen(String path);
}
