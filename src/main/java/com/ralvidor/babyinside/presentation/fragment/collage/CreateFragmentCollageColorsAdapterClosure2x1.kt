/*
 * When invoked with a color, it recolors the collage's current sticker, closes the color picker
 * with false, and then logs the change as a photo editor tracking event.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import com.ralvidor.babyinside.R

internal class CreateFragmentCollageColorsAdapterClosure2x1(private val collage: CreateFragmentCollage) : (Int) -> Unit {

    override fun invoke(color: Int) {
        collage.changeCurrentStickerColor(color)
        collage.handleOpenColorPicker(false)
        collage.trackerHelper.trackEvent(
            R.string.photo_editor,
            R.string.photo_editor_3rd_step_sticker_change_color
        )
    }

}
