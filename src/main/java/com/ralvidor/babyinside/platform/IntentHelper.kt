package com.ralvidor.babyinside.platform

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Starts the system screens the app hands its files to.
 */
class IntentHelper(private val context: Context) {

    /**
     * Opens the share chooser for an image file of the app; the receiving app is allowed to read
     * it through the app's file provider.
     */
    fun shareFile(filePath: String) {
        // getUriForFile throws when the path is outside the folders the provider shares.
        val uri = FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER_SUFFIX, File(filePath))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app cannot open the content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets the chooser start from a context that is not an activity.
        context.startActivity(
            Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        /**
         * The provider's authority is the package name with this suffix (see the manifest).
         */
        const val FILE_PROVIDER_SUFFIX = ".fileprovider"
    }
}
