package com.ralvidor.babyinside.data.model

import android.graphics.Typeface
import com.ralvidor.babyinside.data.model.stickers.TypefaceModel
import com.ralvidor.babyinside.presentation.view.sticker.TextSticker
import java.io.Serializable

/**
 * A text sticker as the text editor returns it. The typeface is not serializable and is left out
 * when the model is written to a parcel; fontName names its file in assets/fonts.
 */
data class StickerTextModel(
    val text: String,
    @Transient val typeface: Typeface,
    val fontName: String,
    val color: Int
) : Serializable {

    /**
     * Uses the typeface held in memory; on a copy read back from serialization the transient field
     * is null.
     */
    fun toTypefaceModel() = TypefaceModel(fontName, typeface)

    /**
     * Whether a sticker on the collage shows this model: the same text, colour and typeface.
     */
    fun equalsWithSticker(sticker: TextSticker): Boolean =
        text == sticker.text && color == sticker.textColor && typeface == sticker.typeface
}
