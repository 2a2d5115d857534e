/*
 * When invoked, it cancels the sticker load that the collage's presenter is running.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

internal class CreateFragmentCollageProgressIndicatorClosure2x1(private val collage: CreateFragmentCollage) : () -> Unit {
    override fun invoke() {
        collage.presenter.cancelLoadSticker()
    }
}
