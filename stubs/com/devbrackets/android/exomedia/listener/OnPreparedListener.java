// Stand-in for ExoMedia 4 (com.devbrackets.android.exomedia), which no registry here serves; plays through the platform media player.
package com.devbrackets.android.exomedia.listener;

/** Told when the video is ready to play. */
public interface OnPreparedListener {
    void onPrepared();
}
