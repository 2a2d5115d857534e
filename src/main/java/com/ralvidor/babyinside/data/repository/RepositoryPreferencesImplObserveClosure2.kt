package com.ralvidor.babyinside.data.repository

/**
 * Ignores the emitted key and re-reads the current value.
 */
internal class RepositoryPreferencesImplObserveClosure2(
    private val getValue: () -> Any
) : (String) -> Any by { getValue() }
