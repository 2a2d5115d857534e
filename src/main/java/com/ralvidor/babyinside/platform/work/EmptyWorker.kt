package com.ralvidor.babyinside.platform.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvidor.babyinside.di.factory.ChildWorkerFactory
import javax.inject.Inject

/**
 * Worker that does nothing and succeeds; it is bound in the app's worker factory under its own
 * class.
 */
class EmptyWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * It succeeds at once and never reads its input, so every run of it ends as completed.
     */
    override fun doWork(): Result = Result.success()

    /**
     * It has no dependencies to pass; the factory lets it be built through ChildWorkerFactory like
     * the other workers.
     */
    class Factory @Inject constructor() : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            EmptyWorker(appContext, params)
    }
}
