/*
 * Builds one worker type from the app context and WorkManager parameters, for AppWorkerFactory's
 * lookup.
 */
package com.ralvidor.babyinside.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
