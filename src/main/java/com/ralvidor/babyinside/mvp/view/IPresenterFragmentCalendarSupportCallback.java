/*
 * Single callback through which a presenter asks its screen to show an email dialog.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterFragmentCalendarSupportCallback {

    void showDialogEmail();
}
