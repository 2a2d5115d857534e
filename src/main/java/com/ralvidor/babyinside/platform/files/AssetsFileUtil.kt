package com.ralvidor.babyinside.platform.files

import android.content.Context

object AssetsFileUtil {

    /**
     * Reads a whole text file of the app's assets as UTF-8, line endings as they are.
     */
    @JvmStatic
    fun readStringFromAssets(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
