package com.ralvidor.babyinside.presentation.view.sticker;

import android.view.MotionEvent;

/**
 * Dragging the handle away from or towards the sticker's centre makes the sticker larger or
 * smaller.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Every move event rescales; the end of the gesture is reported once, on up.
        stickerView.zoomCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.onZoomFinished();
    }
}
