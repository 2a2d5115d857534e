/*
 * Reads a named file from the logger folder in the app cache and turns each pipe-separated line
 * into a DebugLog, sorted with the newest entry first.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import com.ralvidor.babyinside.data.model.debug.DebugLog
import com.ralvidor.babyinside.platform.DateUtil
import java.io.File

internal class DebugLogsRepositoryImpl(
    private val context: Context
) : DebugLogsRepository {

    override suspend fun getLogs(logFileName: String): List<DebugLog> {
        val dir = File(context.cacheDir.absolutePath, "logger")
        val logs = if (dir.exists() && dir.isDirectory) {
            // A missing folder, a folder that cannot be listed, or a file that is not found all
            // give an empty string, which produces an empty list.
            dir.listFiles()
                ?.firstOrNull { it.name == logFileName }
                ?.readText()
                .orEmpty()
        } else {
            ""
        }

        // For example, "1700000000000|D|net|sent" yields timestamp 1700000000000, level D and log
        // "sent"; any fields between the second and the last are dropped.
        return logs.split("\n")
            .map { line ->
                val parts = line.split("|")
                // Lines with fewer than three fields are skipped, including the blank line left
                // after a trailing newline.
                if (parts.size < 3) {
                    null
                } else {
                    val timeStamp = parts[0].toLong()
                    DebugLog(
                        timestamp = timeStamp,
                        readableDate = DateUtil.getDateWithTime(timeStamp),
                        level = parts[1],
                        log = parts.last()
                    )
                }
            }
            .filterNotNull()
            .sortedByDescending { it.timestamp }
    }

}
