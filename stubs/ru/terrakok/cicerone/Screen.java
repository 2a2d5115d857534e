// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone;

/** A navigation target; its key names it on the back stack and as a fragment tag. */
public abstract class Screen {
    public String getScreenKey() {
        return getClass().getName();
    }
}
