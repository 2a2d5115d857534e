/*
 * Declares one no-argument callback, onUpdate, for implementers.
 */
package com.ralvidor.babyinside.mvp.view;

public interface IPresenterAdapterAdvicesCallback {
    void onUpdate();
}
