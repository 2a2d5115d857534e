/*
 * Loads every font file under the assets "fonts" folder as a typeface on the calling dispatcher.
 * It then switches to the main thread to fill the fragment's font list and select the sticker's
 * current font, or else the first loaded one. Finally it scrolls the list to that font and applies
 * it to the text field.
 */
package com.ralvidor.babyinside.ui.fragment.collage

import android.content.res.AssetManager
import android.graphics.Typeface
import com.ralvidor.babyinside.data.model.stickers.TypefaceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateTextStickerFragmentUpdateFontsClosure(
    private val assets: AssetManager,
    private val fragment: CreateTextStickerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val typefaceFiles = assets.list("fonts")

        // With no font files, the list stays unset and nothing is selected; this check also keeps
        // first() below from throwing.
        if (typefaceFiles.isNullOrEmpty()) return

        val typefaces = typefaceFiles.mapTo(mutableListOf()) {
            TypefaceModel(
                it,
                Typeface.createFromAsset(assets, "fonts/$it")
            )
        }

        val selectedFont = fragment.stickerModel?.toTypefaceModel() ?: typefaces.first()

        // The adapter and views are only touched here, on the main thread, after the asset loading
        // above.
        withContext(Dispatchers.Main) {
            fragment.fontsAdapter.setTypefaces(typefaces)
            fragment.fontsAdapter.setSelected(selectedFont)
            // The match uses equality, so a sticker font that is not among the loaded ones gives
            // -1.
            val selectedFontIndex = typefaces.indexOfFirst { it == selectedFont }
            fragment.binding.rvFonts.scrollToPosition(selectedFontIndex)
            fragment.binding.etText.typeface = selectedFont.typeface
        }
    }
}
