/*
 * This suspending block loads a color list into the collage's colors adapter and selects the first
 * color. The list must not be empty, because first() throws on an empty list.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import kotlinx.coroutines.CoroutineScope

internal class CreateFragmentCollageUpdateColorsClosure1x1(
    private val collage: CreateFragmentCollage,
    private val colors: List<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collage.colorsAdapter.setColors(colors)
        collage.colorsAdapter.setSelected(colors.first())
    }
}
