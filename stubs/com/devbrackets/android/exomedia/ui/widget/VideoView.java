// Stand-in for ExoMedia 4 (com.devbrackets.android.exomedia), which no registry here serves; plays through the platform media player.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/** A video player view: a platform {@link android.widget.VideoView} centred in a frame. */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mediaPlayer -> listener.onPrepared());
    }

    public void setVideoPath(String path) {
        player.setVideoPath(path);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }
}
