/*
 * Contract for loading parsed debug entries from a named log file.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.debug.DebugLog

interface DebugLogsRepository {

    suspend fun getLogs(logFileName: String): List<DebugLog>

}
