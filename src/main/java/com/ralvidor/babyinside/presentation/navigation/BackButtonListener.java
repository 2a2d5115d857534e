/*
 * Callback contract that offers a component a back press and takes a boolean answer.
 */
package com.ralvidor.babyinside.presentation.navigation;

public interface BackButtonListener {
    boolean onBackPressed();
}
