/*
 * Declares the app-wide singleton Dagger graph that injects App, combining the listed modules for
 * workers, activities, fragments, broadcasts, presenters, repositories, database, network and
 * navigation.
 */
package com.ralvidor.babyinside.di

import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.di.module.ActivityBuilder
import com.ralvidor.babyinside.di.module.BaseModule
import com.ralvidor.babyinside.di.module.BroadcastModule
import com.ralvidor.babyinside.di.module.DbModule
import com.ralvidor.babyinside.di.module.FragmentBuilder
import com.ralvidor.babyinside.di.module.NavigationModule
import com.ralvidor.babyinside.di.module.NetworkModule
import com.ralvidor.babyinside.di.module.PresenterModule
import com.ralvidor.babyinside.di.module.RepositoryModule
import com.ralvidor.babyinside.di.module.WorkerBindingModule

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * Singleton-scoped bindings such as AppWorkerFactory exist once per component instance.
 */
@Singleton
@Component(
    modules = arrayOf(
        AndroidSupportInjectionModule::class,
        WorkerBindingModule::class,
        ActivityBuilder::class,
        FragmentBuilder::class,
        BroadcastModule::class,
        BaseModule::class,
        PresenterModule::class,
        RepositoryModule::class,
        DbModule::class,
        NetworkModule::class,
        NavigationModule::class
    )
)
interface ApplicationComponent : AndroidInjector<App> {

    /**
     * Dagger generates this factory; its create(App) binds the App instance into the graph, so the
     * application must build the component through it before injecting.
     */
    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<App>

}
