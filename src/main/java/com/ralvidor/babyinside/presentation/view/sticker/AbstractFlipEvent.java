package com.ralvidor.babyinside.presentation.view.sticker;

import android.view.MotionEvent;

/**
 * A tap on the handle mirrors the selected sticker in the direction the subclass gives
 * (Sticker.FLIP_HORIZONTALLY, FLIP_VERTICALLY or both).
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
