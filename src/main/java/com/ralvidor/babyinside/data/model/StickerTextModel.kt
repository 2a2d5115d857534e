package com.ralvidor.babyinside.data.model

import android.graphics.Typeface
import com.ralvidor.babyinside.data.model.stickers.TypefaceModel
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

    fun toTypefaceModel() = TypefaceModel(fontName, typeface)
}
