package com.ralvidor.babyinside.platform.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Makes smaller copies of images before they are uploaded.
 */
class CompressHelper(
    private val context: Context,
    private val fileHelper: FileHelper
) {

    /**
     * Scales the image down, keeping its proportions, until it fits maxWidth by maxHeight (an
     * image already inside the bounds keeps its size), writes it as a JPEG into the app's cache and
     * returns the new file's path.
     */
    fun compressImage(uri: Uri, maxWidth: Float, maxHeight: Float): String {
        val sourcePath = fileHelper.getFilePathFromUri(uri)

        // The first pass reads only the size and decodes no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(sourcePath, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        require(width > 0 && height > 0) { "Not an image: $uri" }

        // For example, 4000x3000 into 1280x1280 gives a scale of 0.32 and a target of 1280x960.
        // The 1f cap keeps small images from being enlarged.
        val scale = minOf(1f, maxWidth / width, maxHeight / height)
        val targetWidth = maxOf(1, (width * scale).toInt())
        val targetHeight = maxOf(1, (height * scale).toInt())

        // Decoding at a power-of-two fraction first keeps a large photo from filling the memory.
        var sampleSize = 1
        // Doubles while half the size still covers the target. For 4000x3000 to 1280x960 it stops
        // at 2, so 2000x1500 is decoded.
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(sourcePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalArgumentException("Not an image: $uri")
        // The exact final size, after the rough sampled decode.
        val scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)

        val dir = File(context.cacheDir, COMPRESSED_DIR).apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file.absolutePath
    }

    private companion object {
        const val COMPRESSED_DIR = "compressed"
        const val JPEG_QUALITY = 85
    }
}
