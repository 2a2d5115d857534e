/*
 * Lets WorkManager create workers through Dagger. createWorker turns the requested class name into
 * a Class and finds a map entry whose key that class is assignable from. It then has that entry's
 * ChildWorkerFactory build the worker. Which workers are covered depends entirely on the injected
 * map.
 */
package com.ralvidor.babyinside.di.factory

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.ralvidor.babyinside.platform.work.EmptyWorker

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AppWorkerFactory @Inject constructor(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {

        val workerClass: Class<*>
        try {
            workerClass = Class.forName(workerClassName)
        } catch (e: ClassNotFoundException) {
            return null
        }

        // Matching uses isAssignableFrom, not equality. A key FooWorker matches a request for
        // FooWorker and also a request for any supertype of FooWorker. When several keys match,
        // the first in map iteration order wins.
        val factoryEntry: Map.Entry<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>? =
                workerFactories.entries.firstOrNull {workerClass.isAssignableFrom(it.key) }
        if (factoryEntry != null) {
            val factoryProvider = factoryEntry.value
            if (factoryProvider != null) {
                // The child factory is obtained from its Provider on each call rather than held by
                // this class.
                val cf = factoryProvider.get()
                return cf.create(appContext, workerParameters)
            }
        }

        // Unknown worker classes get null, so WorkManager falls
        // back to reflection for them.
        return null
    }
}
