/*
 * Declares a single no-argument callback, onLayout, for implementers to receive.
 */
package com.ralvidor.babyinside.presentation.view;

public interface ITabLayoutListener {
    void onLayout();
}
