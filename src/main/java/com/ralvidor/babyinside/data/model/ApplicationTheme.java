/*
 * Links each selectable app theme to the Android style resource id that getTheme returns.
 */
package com.ralvidor.babyinside.data.model;

import com.ralvidor.babyinside.R;

public enum ApplicationTheme {
    PINK(R.style.Theme_App_Pink),
    GREEN(R.style.Theme_App_Green);

    private int res;

    ApplicationTheme(int res) {
        this.res = res;
    }

    public int getTheme() {
        return res;
    }
}
