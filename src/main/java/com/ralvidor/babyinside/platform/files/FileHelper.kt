package com.ralvidor.babyinside.platform.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Files the app reads, sends and deletes.
 */
class FileHelper(private val context: Context) {

    /**
     * The extension of a file name without the dot, for example "png" for "photo.png"; empty when
     * the name has none.
     */
    fun getFileExtension(fileName: String): String = fileName.substringAfterLast('.', "")

    /**
     * A path of the file behind a uri: a file uri is read where it is, a content uri (a picked
     * image) is first copied into the app's cache under its own name.
     */
    fun getFilePathFromUri(uri: Uri): String {
        // A uri with no scheme is treated as a plain path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path ?: ""
        }
        val dir = File(context.cacheDir, UPLOADS_DIR).apply { mkdirs() }
        // Only the last path segment is kept and dot names are refused, so the copy lands inside
        // the uploads folder.
        val name = getDisplayName(uri)?.substringAfterLast('/')?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        // Without a usable name, the copy is named by the current time, as a JPEG.
        val file = File(dir, name ?: "${System.currentTimeMillis()}.jpg")
        // If the resolver gives no stream, nothing is copied but the path is still returned. A
        // copy with the same name is overwritten.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    /**
     * A new empty file in the app's cache, for example the picture the camera takes.
     */
    fun createTempFile(prefix: String, suffix: String): File = File.createTempFile(prefix, suffix, context.cacheDir)

    /**
     * Deletes one file of the app, for example a saved collage.
     */
    fun deleteFilesFile(filePath: String): Boolean = File(filePath).delete()

    private fun getDisplayName(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    private companion object {
        const val UPLOADS_DIR = "uploads"
    }
}
