// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone.android.support;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

/** A screen shown either as a fragment or as an activity started from an intent. */
public abstract class SupportAppScreen extends Screen {

    /** The fragment of the screen, or null if it is an activity screen. */
    public Fragment getFragment() {
        return null;
    }

    /** The intent that starts the screen's activity, or null if it is a fragment screen. */
    public Intent getActivityIntent(Context context) {
        return null;
    }
}
