package com.ralvidor.babyinside.presentation.view.sticker;

import android.view.MotionEvent;

/**
 * Dragging the handle around the sticker's centre turns the sticker.
 */
public class RotateIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.rotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.onRotateFinished();
    }
}
