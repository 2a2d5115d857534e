/*
 * Declares the full singleton-scoped Dagger graph for App. It combines activity and fragment
 * injector builders, broadcast, presenter, repository, database, network, navigation, view-model
 * and worker-binding modules. The nested Factory receives the App instance, which is why module
 * providers can take App as a parameter.
 */
package com.ralvidor.babyinside.di.component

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
import com.ralvidor.babyinside.di.module.viewmodel.ViewModelModule

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, WorkerBindingModule::class, ActivityBuilder::class,
    FragmentBuilder::class, BroadcastModule::class, BaseModule::class,
    PresenterModule::class, RepositoryModule::class, DbModule::class, NetworkModule::class,
    NavigationModule::class, ViewModelModule::class])
interface ApplicationComponent : AndroidInjector<App> {


    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<App>
}
