package com.ralvidor.babyinside.di.factory

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Связывание рабочих пуля с рабочим классом
 */
interface ChildWorkerFactory {
    /**
     * Called once per run; must return a new worker built with the given params.
     */
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
