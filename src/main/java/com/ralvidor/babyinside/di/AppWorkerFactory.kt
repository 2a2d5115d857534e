/*
 * Creates WorkManager workers through injected per-class factories: the worker class name is
 * resolved, matched against the map's keys, and the matching provider supplies a
 * ChildWorkerFactory that builds the worker.
 */
package com.ralvidor.babyinside.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AppWorkerFactory @Inject constructor(
        private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards
        Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters:
        WorkerParameters): ListenableWorker? {
        val workerClass =
                try {
            Class.forName(workerClassName)
        }
        catch (e: ClassNotFoundException) {
            // Returning null here, and for an unmatched class, lets WorkManager fall back to its
            // default worker creation.
            return null
        }
        val foundEntry = workerFactories.entries.find { workerClass.isAssignableFrom(it.key) }
        val factoryProvider = foundEntry?.value ?: return null
        return factoryProvider.get().create(appContext, workerParameters)
    }
}
