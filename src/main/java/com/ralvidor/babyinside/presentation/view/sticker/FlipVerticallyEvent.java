/*
 * Flip event that supplies direction code 2 to the inherited flip handling.
 */
package com.ralvidor.babyinside.presentation.view.sticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
