/*
 * Supplies one application-wide Api, a Retrofit-style adapter's generated implementation wrapped
 * in ApiProxy, both configured from preferences.
 */
package com.ralvidor.babyinside.di.module

import android.content.Context

import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.ApiProxy
import com.ralvidor.babyinside.data.network.RestApiFactory
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideClient(
        context: Context,
        repositoryPreferences: RepositoryPreferences
    ): Api {
        val adapter = RestApiFactory.builder(context, repositoryPreferences).build()
        // Callers receive the ApiProxy, never the bare generated client.
        return ApiProxy(adapter.create(Api::class.java), repositoryPreferences)
    }
}
