/*
 * Callback contract that a StickerView invokes for the down, move and up phases of a touch gesture
 * on a sticker icon.
 */
package com.ralvidor.babyinside.presentation.view.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
