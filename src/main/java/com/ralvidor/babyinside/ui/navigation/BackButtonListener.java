package com.ralvidor.babyinside.ui.navigation;

public interface BackButtonListener {
    /**
     * Returns true when the back press was handled here.
     */
    boolean onBackPressed();
}
