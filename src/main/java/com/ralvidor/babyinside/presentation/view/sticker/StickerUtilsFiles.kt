package com.ralvidor.babyinside.presentation.view.sticker

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a finished collage to a file as a JPEG (the collage editor's save). Kept beside
 * StickerUtils, which holds the gallery side.
 */
fun StickerUtils.saveBitmapToFile(file: File, bitmap: Bitmap) {
    FileOutputStream(file).use { output ->
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, COLLAGE_QUALITY, output)) {
            throw IllegalStateException("Could not write $file")
        }
    }
}

private const val COLLAGE_QUALITY = 90
