/*
 * Looks up the requested class as an exact key in the injected map and returns whatever that key's
 * provider gives.
 */
package com.ralvidor.babyinside.di.module.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the view models bound in ViewModelModule, each through its own provider.
 */
class ViewModelFactory @Inject constructor(
    private val viewModelProviderMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class missing from the map, including a subclass of a bound class, fails at once
        // instead of returning null.
        val provider = viewModelProviderMap[modelClass]
            ?: throw IllegalArgumentException("No view model bound for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
