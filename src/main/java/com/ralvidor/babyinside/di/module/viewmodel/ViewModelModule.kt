/*
 * Binds the app's ViewModelProvider.Factory and collects ViewModels into a Dagger map keyed by
 * class. Each screen's ViewModel needs an entry here before the factory can build it.
 */
package com.ralvidor.babyinside.di.module.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralvidor.babyinside.ui.babyinfo.BabyInfoViewModel
import com.ralvidor.babyinside.ui.babyinfo.info.AboutSummaryViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
interface ViewModelModule {

    @Binds
    @Singleton
    fun bindViewModelProviderFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AboutSummaryViewModel::class)
    fun bindAboutSummaryViewModel(viewModel: AboutSummaryViewModel): ViewModel

    /**
     * Despite the method name, this entry binds BabyInfoViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BabyInfoViewModel::class)
    fun bindMyViewModel(viewModel: BabyInfoViewModel): ViewModel
}
