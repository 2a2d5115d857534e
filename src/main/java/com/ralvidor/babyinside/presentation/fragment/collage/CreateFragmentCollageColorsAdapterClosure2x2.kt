/*
 * When invoked, it opens the collage's color picker by passing true to its handler.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

internal class CreateFragmentCollageColorsAdapterClosure2x2(private val collage: CreateFragmentCollage) : () -> Unit {

    override fun invoke() {
        collage.handleOpenColorPicker(true)
    }

}
