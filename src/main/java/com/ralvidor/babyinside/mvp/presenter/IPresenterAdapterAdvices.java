/*
 * Contract for a presenter behind an advice list adapter: it streams advice lists, toggles an
 * item's checked state, and supplies banner data and a load-tracking hook.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.data.model.Advice;

import io.reactivex.Observable;

import java.util.List;

public interface IPresenterAdapterAdvices {
    Observable<List<Advice>> getItems();

    void changeAdviceItemCheckStatus(Advice item);

    String getBannerId();

    void trackOnAdmobLoaded();
}
