/*
 * Flip event that supplies direction code 3 to the inherited flip handling.
 */
package com.ralvidor.babyinside.presentation.view.sticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
