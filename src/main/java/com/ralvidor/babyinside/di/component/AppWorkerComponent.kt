/*
 * Declares a singleton-scoped Dagger component that injects App from a reduced graph: Android
 * support injection, worker bindings, repositories, network and the base module. Its Factory takes
 * the App instance as the root of that graph.
 */
package com.ralvidor.babyinside.di.component

import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.di.module.BaseModule
import com.ralvidor.babyinside.di.module.NetworkModule
import com.ralvidor.babyinside.di.module.RepositoryModule
import com.ralvidor.babyinside.di.module.WorkerBindingModule

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, WorkerBindingModule::class,
    RepositoryModule::class, NetworkModule::class, BaseModule::class])
interface AppWorkerComponent : AndroidInjector<App> {


    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<App>
}
