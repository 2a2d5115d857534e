/*
 * Flip event that supplies direction code 1 to the inherited flip handling.
 */
package com.ralvidor.babyinside.presentation.view.sticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
