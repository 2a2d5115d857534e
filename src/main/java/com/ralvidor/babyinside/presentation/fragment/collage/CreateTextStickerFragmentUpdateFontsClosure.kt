/*
 * Loads each file in the assets fonts folder as a Typeface and picks the sticker's current font,
 * or the first one if there is none. It then hands the list and selection to the fragment's font
 * picker and text field on the main thread.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

import android.content.res.AssetManager
import android.graphics.Typeface

import com.ralvidor.babyinside.data.model.stickers.TypefaceModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateTextStickerFragmentUpdateFontsClosure(
    private val assets: AssetManager,
    private val fragment: CreateTextStickerFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty or unlisted fonts folder becomes null here, so nothing after it runs and the
        // picker is left unchanged.
        assets.list("fonts")
            ?.takeIf { it.isNotEmpty() }
            ?.map { fileName ->
                TypefaceModel(fileName, Typeface.createFromAsset(assets, "fonts/$fileName"))
            }
            ?.let { typefaces ->
                val selected = fragment.getStickerModel()?.toTypefaceModel() ?: typefaces.first()
                // Adapter and views may only be touched on the main thread
                withContext(Dispatchers.Main) {
                    fragment.fontsAdapter.setTypefaces(typefaces)
                    fragment.fontsAdapter.setSelected(selected)
                    // The match uses TypefaceModel equality, so the list scrolls to the entry
                    // equal to the selection.
                    val position = typefaces.indexOfFirst { it == selected }
                    fragment.binding.rvFonts.scrollToPosition(position)
                    fragment.binding.etText.setTypeface(selected.typeface)
                }
            }
    }
}
