/*
 * Callbacks that fill the confirmation screen: last-period and birth dates as long values,
 * pregnancy week and day, theme, language code, picker dialogs, and the confirm button's enabled
 * state.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.ApplicationTheme;

public interface IPresenterFragmentConfirmCallback {
    void showSelectDateLastPeriod(long date);
    void showSelectDateBirth(long date);
    void setDateBirth(long dateBirth);
    void setDateLastPeriod(long dateLastPeriod);
    void changeConfirmButtonEnableStatus(boolean isEnable);
    void showCorrectDateByUltrasoundDialog();
    void showWeekDayDialog(int week, int day);
    void setWeekAndDay(int week, int day);
    void setTheme(ApplicationTheme theme);
    void showLanguage(String languageCode);
}
