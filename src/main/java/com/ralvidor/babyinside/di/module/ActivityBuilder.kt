/*
 * Registers MainActivity, SplashActivity and DebugScopeActivity with Dagger-Android. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent, so that activity can be
 * member-injected from the application graph.
 */
package com.ralvidor.babyinside.di.module

import com.ralvidor.babyinside.presentation.activity.DebugScopeActivity
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.activity.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityBuilder {

    @ContributesAndroidInjector
    fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    fun bindSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    fun bindDebugActivity(): DebugScopeActivity
}
