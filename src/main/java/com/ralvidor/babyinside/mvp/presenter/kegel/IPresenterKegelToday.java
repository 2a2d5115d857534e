/*
 * Contract for the today screen presenter: bind and release its view and start a training.
 */
package com.ralvidor.babyinside.mvp.presenter.kegel;

import com.ralvidor.babyinside.mvp.view.IPresenterKegelTodayCallback;

public interface IPresenterKegelToday {
    void onCreateView(IPresenterKegelTodayCallback listener);
    void onDestroyView();
    void onStartClick();
}
