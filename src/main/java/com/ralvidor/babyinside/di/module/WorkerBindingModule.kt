/*
 * Binds AppWorkerFactory as WorkManager's WorkerFactory and fills a Dagger map of
 * ChildWorkerFactory entries keyed by worker class. Each new worker type needs its own entry here.
 */
package com.ralvidor.babyinside.di.module

import androidx.work.WorkerFactory

import com.ralvidor.babyinside.di.factory.AppWorkerFactory
import com.ralvidor.babyinside.di.factory.ChildWorkerFactory
import com.ralvidor.babyinside.platform.work.EmptyWorker
import com.ralvidor.babyinside.platform.work.HandleNotificationWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerBindingModule {

    @Binds
    fun bindWorkerFactory(factory: AppWorkerFactory): WorkerFactory

    /**
     * WorkerKey supplies the map key; two entries with the same key make Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @WorkerKey(EmptyWorker::class)
    fun bindEmptyWorker(factory: EmptyWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(HandleNotificationWorker::class)
    fun bindHandleNotificationWorker(factory: HandleNotificationWorker.Factory): ChildWorkerFactory

}
