package com.ralvidor.babyinside.platform.files

import android.content.Context

/**
 * Reads files bundled in the app's assets.
 */
object AssetsFileUtil {

    /**
     * The whole text of an asset file, read as UTF-8.
     */
    @JvmStatic
    fun readStringFromAssets(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
