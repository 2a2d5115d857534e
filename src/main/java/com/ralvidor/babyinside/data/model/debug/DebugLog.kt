/*
 * A debug log entry: timestamp, readable date, level and message.
 */
package com.ralvidor.babyinside.data.model.debug

import com.ralvidor.babyinside.platform.DateUtil

data class DebugLog(
    val timestamp: Long,
    val readableDate: String,
    val level: String,
    val log: String
) {
    /**
     * Formatted from timestamp once, when the object is built.
     */
    val timeOnly: String = DateUtil.getDateWithTime(timestamp)
}
