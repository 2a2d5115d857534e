/*
 * Ignores the incoming String and returns a fresh getValue() result on each call.
 */
package com.ralvidor.babyinside.data.repository

internal class RepositoryPreferencesImplObserveClosure2<T>(
    private val getValue: () -> T
) : (String) -> T by { getValue() }
