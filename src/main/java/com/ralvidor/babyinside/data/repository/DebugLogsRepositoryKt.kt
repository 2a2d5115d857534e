/*
 * Factory that hides the internal implementation behind the DebugLogsRepository interface.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context

fun DebugLogsRepository(
    context: Context
): DebugLogsRepository = DebugLogsRepositoryImpl(context)
