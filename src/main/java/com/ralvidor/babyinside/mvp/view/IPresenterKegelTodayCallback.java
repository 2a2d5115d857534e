/*
 * Callbacks that show today's Kegel level, approach and done state, classic and pulse text, and
 * whether the next level is enabled.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterKegelTodayCallback {
    void setNextLevelEnable(boolean enable);

    void showClassicAndPulse(String classic, String pulse);

    void showLevel(int level, int approach, boolean isDone);
}
